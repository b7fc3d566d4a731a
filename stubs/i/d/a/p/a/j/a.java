// Stand-in for libGDX AlphaAction: animates the actor's alpha r.d to j.
package i.d.a.p.a.j;

public class a extends m_2 {
    public float j;
    float start;

    @Override
    protected void begin() { start = a_4.r.d; }

    @Override
    public void f(float percent) { a_4.r.d = start + (j - start) * percent; }
}
