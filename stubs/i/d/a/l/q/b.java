// Stand-in for libGDX Batch.
package i.d.a.l.q;

public interface b {
}
