// Stand-in for the state object of libGDX AndroidVisibilityListener.
package app.engine;

public class VisibilityState {
}
