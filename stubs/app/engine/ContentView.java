// Stand-in for the libGDX Android backend's graphics (AndroidGraphics), over com.badlogic.gdx.AbstractGraphics.
package app.engine;

import android.app.Activity;

import app.engine.surface.SizeStrategy;

public class ContentView extends com.badlogic.gdx.AbstractGraphics {
    public ContentView(Activity activity, LayoutOptions options, SizeStrategy sizeStrategy) {
        super(activity, sizeStrategy);
    }
}
