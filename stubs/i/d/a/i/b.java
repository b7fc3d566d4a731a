// Stand-in for libGDX Sound: e = play(volume).
package i.d.a.i;

public interface b {
    long e(float volume);
}
