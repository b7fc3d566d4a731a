// Stand-in for libGDX AndroidApplicationConfiguration: data only; a null sizeStrategy means fill.
package app.engine;

import app.engine.surface.SizeStrategy;

public class LayoutOptions {
    public boolean enableCompass = true;
    public boolean enableAccelerometer = true;
    public SizeStrategy sizeStrategy;
}
