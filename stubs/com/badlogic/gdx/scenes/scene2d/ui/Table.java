// Stand-in for libGDX scene2d.ui Table: rows of cells, laid out top-down and left to right (simple and deterministic).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.ArrayList;
import java.util.List;

public class Table extends WidgetGroup {
    /** Cell defaults, copied into each new cell. */
    public final Cell cellDefaults = new Cell();
    public boolean sizeInvalid = true;
    public float tablePrefWidth, tablePrefHeight;
    /** Pads; null takes the background's inset. */
    public Value padBottom, padTop, padLeft, padRight;
    public int align = 1;
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    final List<Cell> cells = new ArrayList<>();
    final List<List<Cell>> rows = new ArrayList<>();
    float[] columnWidth = {}, rowHeight = {};
    boolean[] expandColumn = {}, expandRow = {};

    /** add. */
    public Cell add(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        Cell cell = cellDefaults.copy();
        cell.table = this;
        cell.actor = actor;
        cells.add(cell);
        if (actor != null) addActor(actor);
        invalidateHierarchy();
        return cell;
    }

    /** row: the last cell ends its row. */
    public Cell row() {
        if (!cells.isEmpty()) cells.get(cells.size() - 1).endRow = true;
        invalidateHierarchy();
        // This returns the table-wide defaults, so a change applies to every later cell; libGDX
        // returns row defaults that apply only to the cells of the next row.
        return cellDefaults;
    }

    public void setBackground(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) {
        background = drawable;
        invalidateHierarchy();
    }

    /** clear: children, cells, actions and listeners. */
    public void clear() {
        clearCellsAndChildren();
        actions.clear();
        listeners.clear();
        captureListeners.clear();
    }

    /** clearChildren. */
    public void clearCellsAndChildren() {
        cells.clear();
        clearChildren();
        invalidateHierarchy();
    }

    @Override
    public boolean removeActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        if (!super.removeActor(actor)) return false;
        Cell cell = getCell(actor);
        if (cell != null) cell.actor = null;
        return true;
    }

    /** getCell. */
    public Cell getCell(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        for (Cell cell : cells) {
            if (cell.actor == actor) return cell;
        }
        return null;
    }

    public float getPadLeft() { return pad(padLeft, background == null ? 0 : background.getLeftWidth()); }

    public float getPadBottom() { return pad(padBottom, background == null ? 0 : background.getBottomHeight()); }

    float padTop() { return pad(padTop, background == null ? 0 : background.getTopHeight()); }

    float padRight() { return pad(padRight, background == null ? 0 : background.getRightWidth()); }

    float pad(Value value, float fallback) { return value == null ? fallback : value.get(this); }

    @Override
    public void invalidate() {
        super.invalidate();
        sizeInvalid = true;
    }

    @Override
    public float getPrefWidth() {
        if (sizeInvalid) computeSize();
        return tablePrefWidth;
    }

    @Override
    public float getPrefHeight() {
        if (sizeInvalid) computeSize();
        return tablePrefHeight;
    }

    /** computeSize: column widths and row heights from the cells' preferred sizes, into tablePrefWidth and tablePrefHeight. */
    public void computeSize() {
        sizeInvalid = false;
        rows.clear();
        List<Cell> row = new ArrayList<>();
        for (Cell cell : cells) {
            row.add(cell);
            if (cell.endRow) {
                rows.add(row);
                row = new ArrayList<>();
            }
        }
        if (!row.isEmpty()) rows.add(row);
        int columns = 0;
        for (List<Cell> r : rows) {
            int n = 0;
            for (Cell cell : r) n += cell.colspan;
            columns = Math.max(columns, n);
        }
        columnWidth = new float[columns];
        expandColumn = new boolean[columns];
        rowHeight = new float[rows.size()];
        expandRow = new boolean[rows.size()];
        for (int pass = 0; pass < 2; pass++) {
            for (int r = 0; r < rows.size(); r++) {
                int column = 0;
                for (Cell cell : rows.get(r)) {
                    float width = cell.prefWidth() + cell.padLeft() + cell.padRight();
                    if (pass == 0) {
                        rowHeight[r] = Math.max(rowHeight[r], cell.prefHeight() + cell.padTop() + cell.padBottom());
                        if (cell.expandY != null && cell.expandY > 0) expandRow[r] = true;
                        if (cell.colspan == 1) {
                            columnWidth[column] = Math.max(columnWidth[column], width);
                            if (cell.expandX != null && cell.expandX > 0) expandColumn[column] = true;
                        }
                    } else if (cell.colspan > 1) {
                        float spanned = sum(columnWidth, column, cell.colspan);
                        for (int i = column; i < column + cell.colspan && width > spanned; i++) {
                            columnWidth[i] += (width - spanned) / cell.colspan;
                        }
                    }
                    column += cell.colspan;
                }
            }
        }
        tablePrefWidth = sum(columnWidth, 0, columns) + getPadLeft() + padRight();
        tablePrefHeight = sum(rowHeight, 0, rowHeight.length) + padTop() + getPadBottom();
        if (background != null) {
            tablePrefWidth = Math.max(tablePrefWidth, background.getMinWidth());
            tablePrefHeight = Math.max(tablePrefHeight, background.getMinHeight());
        }
    }

    static float sum(float[] values, int from, int count) {
        float total = 0;
        for (int i = from; i < from + count && i < values.length; i++) total += values[i];
        return total;
    }

    static float grow(float[] sizes, boolean[] expand, float extra) {
        int count = 0;
        for (boolean e : expand) if (e) count++;
        // When the table is smaller than its preferred size, extra is negative and comes back
        // unchanged, so cells keep their preferred sizes and overflow; libGDX shrinks columns
        // toward their minimum sizes.
        if (count == 0 || extra <= 0) return extra;
        // Extra goes in equal shares to the expanding columns or rows, with expand weights
        // ignored; libGDX shares it in proportion to each expand value.
        for (int i = 0; i < sizes.length; i++) if (expand[i]) sizes[i] += extra / count;
        return 0;
    }

    @Override
    public void layout() {
        computeSize();
        float extraWidth = grow(columnWidth, expandColumn, this.width - tablePrefWidth);
        float extraHeight = grow(rowHeight, expandRow, height - tablePrefHeight);
        float left = getPadLeft() + ((align & 8) != 0 ? 0 : (align & 16) != 0 ? extraWidth : extraWidth / 2);
        float top = height - padTop() - ((align & 2) != 0 ? 0 : (align & 4) != 0 ? extraHeight : extraHeight / 2);
        for (int r = 0; r < rows.size(); r++) {
            float x = left;
            int column = 0;
            for (Cell cell : rows.get(r)) {
                float width = sum(columnWidth, column, cell.colspan);
                if (cell.actor != null) place(cell, x, top, width, rowHeight[r]);
                x += width;
                column += cell.colspan;
            }
            top -= rowHeight[r];
        }
    }

    static void place(Cell cell, float x, float top, float width, float height) {
        float areaX = x + cell.padLeft(), areaWidth = width - cell.padLeft() - cell.padRight();
        float areaTop = top - cell.padTop(), areaHeight = height - cell.padTop() - cell.padBottom();
        float w = Math.max(0, cell.fillX != null && cell.fillX > 0 ? areaWidth * cell.fillX : Math.min(cell.prefWidth(), areaWidth));
        float h = Math.max(0, cell.fillY != null && cell.fillY > 0 ? areaHeight * cell.fillY : Math.min(cell.prefHeight(), areaHeight));
        int align = cell.align == null ? 1 : cell.align;
        float ax = (align & 8) != 0 ? areaX : (align & 16) != 0 ? areaX + areaWidth - w : areaX + (areaWidth - w) / 2;
        float ay = (align & 2) != 0 ? areaTop - h : (align & 4) != 0 ? areaTop - areaHeight : areaTop - (areaHeight + h) / 2;
        cell.actor.setBounds(ax, ay, w, h);
        if (cell.actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout) ((com.badlogic.gdx.scenes.scene2d.utils.Layout) cell.actor).validate();
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The background is drawn without the table's colour or the parent alpha, unlike libGDX.
        if (background != null) background.draw(batch, x, y, width, height);
        super.draw(batch, parentAlpha);
    }
}
