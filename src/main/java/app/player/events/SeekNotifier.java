/*
 * Runnable that uses its kind to either forward a float value to every listener of a
 * YouTubePlayerWebView or send a seek command to that view. Kinds 0, 1 and 2 reach the web view
 * through the youTubePlayerOwner of a YouTubePlayerBridge and call f, i or h on each c_2 listener,
 * passing the player instance and the value. Any other kind treats the wrapper as the web view
 * itself and loads a JavaScript seekTo call.
 */
package app.player.events;

import java.util.Iterator;

import android.webkit.WebView;
import f9.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class SeekNotifier implements Runnable {

   /**
    * Selects the branch in run: 0, 1 and 2 notify listeners, and every other value seeks.
    */
   public final int kind;
   public final Object wrapper;
   public final float value;

   /**
    * The wrapper type must match kind: YouTubePlayerBridge for kinds 0 to 2, YouTubePlayerWebView otherwise, or run throws
    * ClassCastException.
    */
   public SeekNotifier(Object wrapper, float value, int kind) {
      this.kind = kind;
      this.wrapper = wrapper;
      this.value = value;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      float value = this.value;
      Object target = this.wrapper;
      YouTubePlayerWebView player;
      Iterator listeners;
      switch(kind) {
      case 0:
         YouTubePlayerBridge bridge = (YouTubePlayerBridge)target;
         Intrinsics.checkNotNullParameter(bridge, "this$0");
         // The bridge's owner is cast to YouTubePlayerWebView, so an owner of another type throws
         // ClassCastException before any listener is called.
         player = (YouTubePlayerWebView)bridge.youTubePlayerOwner;
         listeners = player.getListeners().iterator();

         // Each listener gets the same player instance and value, in the order the listener
         // collection iterates.
         while(listeners.hasNext()) {
            ((c_2)listeners.next()).f(player.getInstance(), value);
         }

         return;
      case 1:
         bridge = (YouTubePlayerBridge)target;
         Intrinsics.checkNotNullParameter(bridge, "this$0");
         player = (YouTubePlayerWebView)bridge.youTubePlayerOwner;
         listeners = player.getListeners().iterator();

         while(listeners.hasNext()) {
            ((c_2)listeners.next()).i(player.getInstance(), value);
         }

         return;
      case 2:
         bridge = (YouTubePlayerBridge)target;
         Intrinsics.checkNotNullParameter(bridge, "this$0");
         player = (YouTubePlayerWebView)bridge.youTubePlayerOwner;
         listeners = player.getListeners().iterator();

         while(listeners.hasNext()) {
            ((c_2)listeners.next()).h(player.getInstance(), value);
         }

         return;
      default:
         // For any kind other than 0 to 2, the wrapper itself must be the web view.
         WebView view = (YouTubePlayerWebView)target;
         Intrinsics.checkNotNullParameter(view, "this$0");
         // The float is concatenated straight into the script, so 12.5f produces
         // "javascript:seekTo(12.5)" and 3f produces "javascript:seekTo(3.0)".
         view.loadUrl("javascript:seekTo(" + value + ")");
      }

   }
}
