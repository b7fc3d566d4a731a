// Stand-in for appcompat's tooltip handler, used below API 26: a long click on the anchor, or a
// hover resting on it, shows the text in a popup under the anchor.
package support.tooltip.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, Runnable {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;

    public final View anchor;
    public final CharSequence text;
    public PopupWindow popup;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    /** The pending handler shows its tooltip after a short hover; a new one replaces it. */
    public static void setPendingHandler(TooltipHandler handler) {
        if (pendingHandler != null) {
            pendingHandler.anchor.removeCallbacks(pendingHandler);
        }
        pendingHandler = handler;
        if (handler != null) {
            handler.anchor.postDelayed(handler, 500);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        run();
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            setPendingHandler(this);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            if (pendingHandler == this) {
                setPendingHandler(null);
            }
            hide();
        }
        return false;
    }

    /** Shows the tooltip, hiding the one shown before. */
    @Override
    public void run() {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        TextView view = new TextView(anchor.getContext());
        view.setText(text);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
        activeHandler = this;
    }

    public void hide() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        if (activeHandler == this) {
            activeHandler = null;
        }
    }
}
