// Stand-in for libGDX ScaleToAction: animates the actor's scale o_2, p_2 to endX, endY.
package i.d.a.p.a.j;

public class j_2 extends m_2 {
    public float endX, endY;
    float startX, startY;

    @Override
    protected void begin() {
        startX = a_4.o_2;
        startY = a_4.p_2;
    }

    @Override
    public void f(float percent) {
        a_4.o_2 = startX + (endX - startX) * percent;
        a_4.p_2 = startY + (endY - startY) * percent;
    }
}
