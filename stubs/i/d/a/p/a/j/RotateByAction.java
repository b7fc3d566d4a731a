// Stand-in for libGDX RotateByAction: adds amount to the actor's rotation q_2 over the duration.
package i.d.a.p.a.j;

public class RotateByAction extends m_2 {
    public float amount;
    float lastPercent;

    @Override
    protected void begin() { lastPercent = 0; }

    @Override
    public void f(float percent) {
        a_4.q_2 += amount * (percent - lastPercent);
        lastPercent = percent;
    }
}
