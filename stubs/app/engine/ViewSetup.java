// Stand-in for libGDX AndroidAudio: no audio device; sounds only count their plays.
package app.engine;

import android.content.Context;

public class ViewSetup {
    public ViewSetup(Context context, LayoutOptions options) {
    }
}
