// Stand-in for the libGDX Android backend's sound: no audio output, counts its plays.
package i.d.a.j.a;

public class AndroidSound implements i.d.a.i.b {
    public final String name;
    public int plays;
    public float lastVolume;

    public AndroidSound(String name) { this.name = name; }

    @Override
    public long e(float volume) {
        lastVolume = volume;
        return ++plays;
    }
}
