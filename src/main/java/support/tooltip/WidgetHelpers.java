/*
 * Static helpers for views: clearing a cached resource table by reflection, filling an empty
 * editor hint from an enclosing view, and setting tooltips with a fallback below API 26. The
 * reflective lookups are cached in static flag/result pairs shared by every call. As a result,
 * each class or field lookup is attempted at most once, and after a failed lookup later calls
 * return at once.
 */
package support.tooltip;

import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import support.tooltip.widget.HintProvider;
import support.tooltip.widget.TooltipHandler;

import java.lang.reflect.Field;

public final class WidgetHelpers {
    public static boolean cacheFieldLookedUp;
    public static Field cacheField;
    public static boolean drawableCacheFieldLookedUp;
    public static Field drawableCacheField;
    public static boolean themedResourceCacheClassLookedUp;
    public static Class<?> themedResourceCacheClass;
    public static boolean unthemedEntriesFieldLookedUp;
    public static Field unthemedEntriesField;

    /**
     * The argument must be an instance of the ThemedResourceCache class, since mUnthemedEntries is
     * read from it; any lookup or access failure makes the call do nothing.
     */
    public static void clearUnthemedCache(Object resources) {
        if (!themedResourceCacheClassLookedUp) {
            try {
                WidgetHelpers.themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch(ClassNotFoundException ignore) {
            }
            // The flag is set even when the class is missing, so the forName lookup is never
            // retried.
            themedResourceCacheClassLookedUp = true;
        }

        if (WidgetHelpers.themedResourceCacheClass == null) {
            return;
        }

        if (!unthemedEntriesFieldLookedUp) {
            unthemedEntriesFieldLookedUp = true;

            try {
                unthemedEntriesField = WidgetHelpers.themedResourceCacheClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField.setAccessible(true);
            } catch(NoSuchFieldException ignore) {
            }
        }

        if (unthemedEntriesField == null) {
            return;
        }

        LongSparseArray<?> cache = null;

        try {
            cache = (LongSparseArray)unthemedEntriesField.get(resources);
        } catch(IllegalAccessException ignore) {
        }

        if (cache != null) {
            cache.clear();
        }
    }

    public static InputConnection copyHintFromParent(InputConnection ic, EditorInfo ei, View v) {
        // A null connection, or an editor that already has a hint, is returned untouched, so an
        // existing hint is never overwritten.
        if (ic == null || ei.hintText != null) {
            return ic;
        }

        ViewParent parent = v.getParent();
        // The walk stops at the first parent that is not a View, and the nearest HintProvider
        // wins.
        while (parent instanceof View) {
            if (parent instanceof HintProvider) {
                ei.hintText = ((HintProvider) parent).getHint();
                return ic;
            }

            parent = parent.getParent();
        }

        return ic; // No parent is HintProvider
    }

    public static void setTooltipText(View v, CharSequence text) {
        // From API 26 the platform tooltip is used; below it, TooltipHandler's static pending and
        // active handlers are used instead.
        if (Build.VERSION.SDK_INT >= 26) {
            v.setTooltipText(text);
        } else {
            TooltipHandler hoverPopup = TooltipHandler.pendingHandler;
            // A pending handler anchored on this view is cleared first, whichever branch follows.
            if (hoverPopup != null && hoverPopup.anchor == v) {
                TooltipHandler.setPendingHandler(null);
            }

            // Empty or null text removes the tooltip: an active one on this view is hidden, and
            // the long-click and hover listeners are detached.
            if (TextUtils.isEmpty(text)) {
                TooltipHandler tooltip = TooltipHandler.activeHandler;
                if (tooltip != null && tooltip.anchor == v) {
                    tooltip.hide();
                }
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                v.setOnHoverListener(null);
            } else {
                // The new handler is not stored here; only its constructor's use of v and text
                // takes effect.
                new TooltipHandler(v, text);
            }
        }
    }
}
