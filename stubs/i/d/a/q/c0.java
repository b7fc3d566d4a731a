// Stand-in for libGDX Scaling: how an Image fits its drawable into its bounds.
package i.d.a.q;

public enum c0 {
    fit, fill, stretch
}
