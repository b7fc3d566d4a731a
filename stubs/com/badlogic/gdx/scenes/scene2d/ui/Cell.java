// Stand-in for libGDX scene2d.ui Cell: actor, table; sizes, pads, fill, expand, align and colspan for the table layout.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class Cell implements Cloneable {
    public static final Float onef = 1f;
    public static final Integer onei = 1;
    public static final Integer centeri = 1;
    public static final Integer topi = 2;

    /** min, preferred and max width and height. */
    public Value minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
    public Value padLeft, padTop, padBottom, padRight;
    public float space;
    public Float fillX, fillY;
    public Integer align, expandX, expandY;
    public int colspan = 1;
    public boolean endRow;
    public com.badlogic.gdx.scenes.scene2d.Actor actor;
    public Table table;

    /** A copy of these defaults for a new cell. */
    Cell copy() {
        try {
            return (Cell) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** pad on all sides. */
    public Cell pad(float pad) {
        padLeft = padTop = padBottom = padRight = Value.Fixed.valueOf(pad);
        return this;
    }

    /** padBottom. */
    public Cell padBottom(float pad) {
        padBottom = Value.Fixed.valueOf(pad);
        return this;
    }

    /** padRight. */
    public Cell padRight(float pad) {
        padRight = Value.Fixed.valueOf(pad);
        return this;
    }

    /** padTop. */
    public Cell padTop(float pad) {
        padTop = Value.Fixed.valueOf(pad);
        return this;
    }

    /** space around the cell. */
    public Cell space(float space) {
        this.space = space;
        return this;
    }

    /** width: min, preferred and max. */
    public Cell width(float width) {
        minWidth = prefWidth = maxWidth = Value.Fixed.valueOf(width);
        return this;
    }

    /** colspan. */
    public Cell colspan(int colspan) {
        this.colspan = colspan;
        return this;
    }

    /** expandX. */
    public Cell expandX() {
        expandX = onei;
        return this;
    }

    /** fill. */
    public Cell fill() {
        fillX = fillY = onef;
        return this;
    }

    /** expand. */
    public Cell expand() {
        expandX = expandY = onei;
        return this;
    }

    /** expandY. */
    public Cell expandY() {
        expandY = onei;
        return this;
    }

    static float value(Value value) { return value == null ? 0 : value.get(null); }

    /**
     * Each side gets half of space, outer edges included, and the halves of two neighbours add up;
     * libGDX keeps spacing per side, takes the larger of two neighbours' values and leaves table
     * edges unspaced.
     */
    float padLeft() { return value(padLeft) + space / 2; }

    float padRight() { return value(padRight) + space / 2; }

    float padTop() { return value(padTop) + space / 2; }

    float padBottom() { return value(padBottom) + space / 2; }

    float prefWidth() {
        if (prefWidth != null) return prefWidth.get(actor);
        float width = actor == null ? 0 : actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout ? ((com.badlogic.gdx.scenes.scene2d.utils.Layout) actor).getPrefWidth() : actor.width;
        if (minWidth != null) width = Math.max(width, minWidth.get(actor));
        return maxWidth == null ? width : Math.min(width, maxWidth.get(actor));
    }

    float prefHeight() {
        if (prefHeight != null) return prefHeight.get(actor);
        float height = actor == null ? 0 : actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout ? ((com.badlogic.gdx.scenes.scene2d.utils.Layout) actor).getPrefHeight() : actor.height;
        if (minHeight != null) height = Math.max(height, minHeight.get(actor));
        return maxHeight == null ? height : Math.min(height, maxHeight.get(actor));
    }
}
