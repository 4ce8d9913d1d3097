/*
 * Runnable that reports player state changes from a YouTubePlayerBridge to its
 * YouTubePlayerWebView owner, with the branch chosen by kind. Kind 0 calls b on each c_2 listener,
 * kind 1 passes the player to its init callback, and any other kind calls e on each listener. Each
 * listener receives the player instance.
 */
package app.player.events;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import f9.c_2;
public final class StateNotifier implements Runnable {

   public final int kind;
   public final YouTubePlayerBridge wrapper;

   public StateNotifier(YouTubePlayerBridge wrapper, int kind) {
      this.kind = kind;
      this.wrapper = wrapper;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      YouTubePlayerBridge wrapper = this.wrapper;
      YouTubePlayerWebView player;
      Iterator listeners;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(wrapper, "this$0");
         // The owner is cast to YouTubePlayerWebView, so an owner of another type throws
         // ClassCastException.
         player = (YouTubePlayerWebView)wrapper.youTubePlayerOwner;
         listeners = player.getListeners().iterator();

         while(listeners.hasNext()) {
            ((c_2)listeners.next()).b(player.getInstance());
         }

         return;
      case 1:
         Intrinsics.checkNotNullParameter(wrapper, "this$0");
         player = (YouTubePlayerWebView)wrapper.youTubePlayerOwner;
         // The init callback is a single optional function, not one of the listeners, and it
         // receives the web view itself rather than getInstance().
         Function1 initListener = player.youTubePlayerInitListener;
         if(initListener != null) {
            initListener.invoke(player);
            return;
         } else {
            // When no init listener is set, this helper throws
            // UninitializedPropertyAccessException naming youTubePlayerInitListener, so this
            // branch never returns normally.
            Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
            throw null;
         }
      // Every kind other than 0 and 1 falls here, including negative values.
      default:
         Intrinsics.checkNotNullParameter(wrapper, "this$0");
         player = (YouTubePlayerWebView)wrapper.youTubePlayerOwner;
         listeners = player.getListeners().iterator();

         while(listeners.hasNext()) {
            ((c_2)listeners.next()).e(player.getInstance());
         }
      }

   }
}
