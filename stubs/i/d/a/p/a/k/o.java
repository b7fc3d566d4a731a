// Stand-in for libGDX scene2d.ui Table: rows of cells, laid out top-down and left to right (simple and deterministic).
package i.d.a.p.a.k;

import app.ui.colors.u;

import java.util.ArrayList;
import java.util.List;

public class o extends w {
    /** Cell defaults, copied into each new cell. */
    public final b G = new b();
    public boolean J = true;
    public float O, P;
    /** Pads bottom W, top X, left Y, right Z; null takes the background's inset. */
    public u W, X, Y, Z;
    public int a0 = 1;
    public i.d.a.p.a.l.g_2 background;
    final List<b> cells = new ArrayList<>();
    final List<List<b>> rows = new ArrayList<>();
    float[] columnWidth = {}, rowHeight = {};
    boolean[] expandColumn = {}, expandRow = {};

    /** add. */
    public b n0(i.d.a.p.a.b actor) {
        b cell = G.copy();
        cell.B = this;
        cell.w = actor;
        cells.add(cell);
        if (actor != null) W(actor);
        d();
        return cell;
    }

    /** row: the last cell ends its row. */
    public b z0() {
        if (!cells.isEmpty()) cells.get(cells.size() - 1).endRow = true;
        d();
        return G;
    }

    public void A0(i.d.a.p.a.l.g_2 drawable) {
        background = drawable;
        d();
    }

    /** clear: children, cells, actions and listeners. */
    public void a0() {
        b0();
        e.clear();
        c_3.clear();
        d.clear();
    }

    /** clearChildren. */
    public void b0() {
        cells.clear();
        clearChildren();
        d();
    }

    @Override
    public boolean removeActor(i.d.a.p.a.b actor) {
        if (!super.removeActor(actor)) return false;
        b cell = v0(actor);
        if (cell != null) cell.w = null;
        return true;
    }

    /** getCell. */
    public b v0(i.d.a.p.a.b actor) {
        for (b cell : cells) {
            if (cell.w == actor) return cell;
        }
        return null;
    }

    public float w0() { return pad(Y, background == null ? 0 : background.l()); }

    public float x0() { return pad(W, background == null ? 0 : background.f()); }

    float padTop() { return pad(X, background == null ? 0 : background.j()); }

    float padRight() { return pad(Z, background == null ? 0 : background.e()); }

    float pad(u value, float fallback) { return value == null ? fallback : value.get(this); }

    @Override
    public void l0() {
        super.l0();
        J = true;
    }

    @Override
    public float f() {
        if (J) p0();
        return O;
    }

    @Override
    public float c() {
        if (J) p0();
        return P;
    }

    /** computeSize: column widths and row heights from the cells' preferred sizes, into O and P. */
    public void p0() {
        J = false;
        rows.clear();
        List<b> row = new ArrayList<>();
        for (b cell : cells) {
            row.add(cell);
            if (cell.endRow) {
                rows.add(row);
                row = new ArrayList<>();
            }
        }
        if (!row.isEmpty()) rows.add(row);
        int columns = 0;
        for (List<b> r : rows) {
            int n = 0;
            for (b cell : r) n += cell.colspan;
            columns = Math.max(columns, n);
        }
        columnWidth = new float[columns];
        expandColumn = new boolean[columns];
        rowHeight = new float[rows.size()];
        expandRow = new boolean[rows.size()];
        for (int pass = 0; pass < 2; pass++) {
            for (int r = 0; r < rows.size(); r++) {
                int column = 0;
                for (b cell : rows.get(r)) {
                    float width = cell.prefWidth() + cell.padLeft() + cell.padRight();
                    if (pass == 0) {
                        rowHeight[r] = Math.max(rowHeight[r], cell.prefHeight() + cell.padTop() + cell.padBottom());
                        if (cell.s != null && cell.s > 0) expandRow[r] = true;
                        if (cell.colspan == 1) {
                            columnWidth[column] = Math.max(columnWidth[column], width);
                            if (cell.r != null && cell.r > 0) expandColumn[column] = true;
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
        O = sum(columnWidth, 0, columns) + w0() + padRight();
        P = sum(rowHeight, 0, rowHeight.length) + padTop() + x0();
        if (background != null) {
            O = Math.max(O, background.a());
            P = Math.max(P, background.b());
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
        if (count == 0 || extra <= 0) return extra;
        for (int i = 0; i < sizes.length; i++) if (expand[i]) sizes[i] += extra / count;
        return 0;
    }

    @Override
    public void layout() {
        p0();
        float extraWidth = grow(columnWidth, expandColumn, k - O);
        float extraHeight = grow(rowHeight, expandRow, l_3 - P);
        float left = w0() + ((a0 & 8) != 0 ? 0 : (a0 & 16) != 0 ? extraWidth : extraWidth / 2);
        float top = l_3 - padTop() - ((a0 & 2) != 0 ? 0 : (a0 & 4) != 0 ? extraHeight : extraHeight / 2);
        for (int r = 0; r < rows.size(); r++) {
            float x = left;
            int column = 0;
            for (b cell : rows.get(r)) {
                float width = sum(columnWidth, column, cell.colspan);
                if (cell.w != null) place(cell, x, top, width, rowHeight[r]);
                x += width;
                column += cell.colspan;
            }
            top -= rowHeight[r];
        }
    }

    static void place(b cell, float x, float top, float width, float height) {
        float areaX = x + cell.padLeft(), areaWidth = width - cell.padLeft() - cell.padRight();
        float areaTop = top - cell.padTop(), areaHeight = height - cell.padTop() - cell.padBottom();
        float w = Math.max(0, cell.o != null && cell.o > 0 ? areaWidth * cell.o : Math.min(cell.prefWidth(), areaWidth));
        float h = Math.max(0, cell.p != null && cell.p > 0 ? areaHeight * cell.p : Math.min(cell.prefHeight(), areaHeight));
        int align = cell.q == null ? 1 : cell.q;
        float ax = (align & 8) != 0 ? areaX : (align & 16) != 0 ? areaX + areaWidth - w : areaX + (areaWidth - w) / 2;
        float ay = (align & 2) != 0 ? areaTop - h : (align & 4) != 0 ? areaTop - areaHeight : areaTop - (areaHeight + h) / 2;
        cell.w.F(ax, ay, w, h);
        if (cell.w instanceof Layout) ((Layout) cell.w).g();
    }

    @Override
    public void q(i.d.a.l.q.b batch, float parentAlpha) {
        if (background != null) background.i(batch, i_3, j_3, k, l_3);
        super.q(batch, parentAlpha);
    }
}
