// Stand-in for libGDX TextureRegionDrawable: m = setRegion, min size of the region.
package i.d.a.p.a.l;

import i.d.a.l.q.n;

public class m_2 extends c {
    public n region;

    public m_2() {
    }

    public m_2(n region) { m(region); }

    public void m(n region) {
        this.region = region;
        if (region != null) {
            f = region.f;
            g = region.g;
        }
    }
}
