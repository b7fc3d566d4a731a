/*
 * Records where a view sits on screen and sends it to the games service as a connection hint.
 * Attach and layout events call updateViewHint, which fills ViewHintData, and sendHintIfReady
 * pushes that data through setConnectionHint. While no window token exists, the send is put off
 * through pendingUpdate and retried on the next update.
 */
package games.client.rpc;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import lib.play.services.sdk.base.client.ApiClient;
import lib.support.data.parcel.ParcelUtil;

public final class ViewHintTracker implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * Set when a send was asked for before any window token existed; updateViewHint checks it to
    * try again.
    */
   public boolean pendingUpdate = false;
   public GamesCallbacks client;
   public WeakReference<View> viewRef;
   public ViewHintData hint;

   public ViewHintTracker(GamesCallbacks client, int mode) {
      this.client = client;
      this.hint = new ViewHintData(mode, null);
   }

   @TargetApi(17)
   public final void updateViewHint(View view) {
      // Stays -1 below API 17 or when the view has no display, since View.getDisplay needs API 17.
      int displayId = -1;
      if (ParcelUtil.isJellyBeanMr1OrLater()) {
         Display display = view.getDisplay();
         if (display != null) {
            displayId = display.getDisplayId();
         }
      }

      IBinder windowToken = view.getWindowToken();
      int[] location = new int[2];
      view.getLocationInWindow(location);
      int width = view.getWidth();
      int height = view.getHeight();
      this.hint.displayId = displayId;
      this.hint.windowToken = windowToken;
      this.hint.left = location[0];
      this.hint.top = location[1];
      // For example, a view at (10, 20) in its window, 100 wide and 50 tall, gives right 110 and
      // bottom 70.
      this.hint.right = location[0] + width;
      this.hint.bottom = location[1] + height;
      if (this.pendingUpdate) {
         this.sendHintIfReady();
      }

   }

   public final Bundle getHint() {
      return this.hint.toBundle();
   }

   public final void sendHintIfReady() {
      ViewHintData hintData = this.hint;
      IBinder windowToken = hintData.windowToken;
      if (windowToken == null) {
         this.pendingUpdate = true;
         return;
      }

      ApiClient apiClient = this.client;
      Bundle bundle = hintData.toBundle();
      // When the client is not connected, nothing is sent, and pendingUpdate is still cleared
      // below.
      if (apiClient.isConnected()) {
         try {
            // the service call declares no RemoteException; this keeps the handler below legal
            if (false) {
               throw (RemoteException) null;
            }
            ((GamesService) apiClient.getService()).setConnectionHint(windowToken, bundle);
         } catch (RemoteException e) {
            GamesCallbacks.handleRemoteException(e);
         }
      }

      this.pendingUpdate = false;
   }

   public final void onViewAttachedToWindow(View view) {
      this.updateViewHint(view);
   }

   public final void onViewDetachedFromWindow(View view) {
      this.client.release();
      view.removeOnAttachStateChangeListener(this);
   }

   /**
    * Does nothing until viewRef is set, or once the weakly held view has been collected.
    */
   public final void onGlobalLayout() {
      if (this.viewRef != null) {
         View view = this.viewRef.get();
         if (view != null) {
            this.updateViewHint(view);
         }
      }

   }
}
