/*
 * Copies a RoomConfigBuilder's settings into final fields: the three listeners, the description,
 * the variant, the auto-match criteria and the invited player ids, which become an array.
 */
package app.multiplayer.realtime;

import android.os.Bundle;

public final class RoomConfigImpl extends RoomConfig {
    @Deprecated
    public final RealTimeMessageListener messageListener;
    @Deprecated
    public final RoomEventListener roomEventListener;
    @Deprecated
    public final RoomUpdateListener roomUpdateListener;
    public final String description;
    public final int variant;
    public final String[] invitedPlayerIds;
    public final Bundle autoMatchCriteria;


    public RoomConfigImpl(RoomConfigBuilder builder) {
        this.roomUpdateListener = builder.roomUpdateListener;
        this.roomEventListener = builder.roomEventListener;
        this.messageListener = builder.messageListener;
        this.description = builder.description;
        this.variant = builder.variant;
        this.autoMatchCriteria = builder.autoMatchCriteria;
        // The array is sized to the list's length so toArray fills it in place; a null
        // invitedPlayerIds list on the builder throws here.
        int size = builder.invitedPlayerIds.size();
        this.invitedPlayerIds = builder.invitedPlayerIds.toArray(new String[size]);
        // This check runs only after every field is assigned, and only the message listener is
        // required; the room update and room event listeners are stored without checks and may be
        // null.
        if (messageListener == null) {
            throw new NullPointerException("Must specify a message listener");
        }
    }
}
