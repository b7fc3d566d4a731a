/*
 * Holds partially received multi-part messages as arrays of parts under string keys; Chunk pairs a
 * type byte with an assembled payload.
 */
package app.multiplayer;

import java.util.HashMap;
import java.util.Map;

public class MessageAssembler {

    public final Map<String, byte[][]> buffers = new HashMap<>();

    public static class Chunk {
        public final byte type;
        public final byte[] payload;
        public Chunk(byte type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }
    }
}
