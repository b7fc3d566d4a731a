// Stand-in for libGDX PixmapIO; nested PNG is its writer (pure Java).
package com.badlogic.gdx.graphics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * PNG writes every row with filter type 0 in buffer order, where libGDX filters rows and by
 * default flips them vertically, and it writes RGB888 as a colour-type-2 image instead of
 * converting to RGBA.
 */
public class PixmapIO {
    public static class PNG {
        public final Deflater deflater = new Deflater();

        public PNG(int initialBufferSize) {
        }

        public void write(com.badlogic.gdx.files.FileHandle file, Pixmap pixmap) throws IOException {
            int width = pixmap.pixmap.width;
            int height = pixmap.pixmap.height;
            int bpp = pixmap.format == Pixmap.Format.RGB888 ? 3 : 4;
            byte[] raw = new byte[height * (1 + width * bpp)];
            ByteBuffer pixels = pixmap.getPixels().duplicate();
            pixels.rewind();
            for (int y = 0, at = 0; y < height; y++) {
                at++;
                pixels.get(raw, at, width * bpp);
                at += width * bpp;
            }
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            this.deflater.reset();
            DeflaterOutputStream deflater = new DeflaterOutputStream(packed, this.deflater);
            deflater.write(raw);
            deflater.finish();
            try (OutputStream out = file.write(false)) {
                DataOutputStream png = new DataOutputStream(out);
                png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                        .put((byte) 8).put((byte) (bpp == 4 ? 6 : 2)).put((byte) 0).put((byte) 0).put((byte) 0).array());
                chunk(png, "IDAT", packed.toByteArray());
                chunk(png, "IEND", new byte[0]);
                png.flush();
            }
        }

        static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
            byte[] name = type.getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(name);
            crc.update(data);
            out.writeInt(data.length);
            out.write(name);
            out.write(data);
            out.writeInt((int) crc.getValue());
        }
    }
}
