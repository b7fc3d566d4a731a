// Stand-in for libGDX scene2d.ui Label: text with a style; preferred size from the font's fixed metrics.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Widget {
    public final LabelStyle style;
    final StringBuilder text = new StringBuilder();
    public int labelAlign = 8;
    public boolean wrap;

    public Label(CharSequence text, LabelStyle style) {
        if (style.font == null) throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        if (text != null) this.text.append(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public CharSequence getText() { return text; }

    /** setText. */
    public void setText(CharSequence newText) {
        if (newText == null) newText = "";
        if (text.toString().contentEquals(newText)) return;
        text.setLength(0);
        text.append(newText);
        invalidateHierarchy();
    }

    /** setAlignment. */
    public void setAlignment(int alignment) {
        labelAlign = alignment;
        needsLayout = true;
    }

    @Override
    public float getPrefWidth() {
        // Wrap is ignored here; libGDX gives a wrapping label a preferred width of 0.
        int longest = 0;
        for (String line : text.toString().split("\n", -1)) longest = Math.max(longest, line.length());
        float width = longest * style.font.charWidth;
        return style.background == null ? width : width + style.background.getLeftWidth() + style.background.getRightWidth();
    }

    @Override
    public float getPrefHeight() {
        float height = text.toString().split("\n", -1).length * style.font.lineHeight;
        return style.background == null ? height : height + style.background.getTopHeight() + style.background.getBottomHeight();
    }

    /** LabelStyle: font, font colour, background. */
    public static class LabelStyle {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public com.badlogic.gdx.graphics.Color fontColor;
        public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    }
}
