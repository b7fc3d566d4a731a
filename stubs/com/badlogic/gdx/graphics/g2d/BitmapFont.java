// Stand-in for libGDX BitmapFont: fixed metrics, line height from the font file (its lineHeight=, else 32).
package com.badlogic.gdx.graphics.g2d;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike libGDX, no glyphs or page images load; charWidth is simply half the line height.
 */
public class BitmapFont {
    public final float lineHeight;
    public final float charWidth;

    public BitmapFont(com.badlogic.gdx.files.FileHandle fontFile) {
        String text;
        try (InputStream in = fontFile.read()) {
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load font: " + fontFile, e);
        }
        Matcher m = Pattern.compile("lineHeight=(\\d+)").matcher(text);
        lineHeight = m.find() ? Integer.parseInt(m.group(1)) : 32;
        charWidth = lineHeight / 2;
    }
}
