// Stand-in for libGDX scene2d Touchable.
package i.d.a.p.a;

public enum i_2 {
    enabled, disabled, childrenOnly
}
