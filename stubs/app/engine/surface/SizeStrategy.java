// Stand-in for libGDX ResolutionStrategy: the game view's measured size.
package app.engine.surface;

public interface SizeStrategy {
    int[] measure(int widthMeasureSpec, int heightMeasureSpec);
}
