// Stand-in for libGDX SequenceAction: acts d one after another.
package i.d.a.p.a.j;

public class k_2 extends e_2 {
    int index;

    @Override
    public boolean act(float delta) {
        if (index >= d.b) return true;
        if (d.get(index).act(delta)) {
            if (a_4 == null) return true;
            index++;
        }
        return index >= d.b;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
