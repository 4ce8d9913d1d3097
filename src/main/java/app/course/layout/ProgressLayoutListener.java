/*
 * After layout, sizes a progress view to a percentage of a track view's width and picks its
 * rounded background. It then posts a ShowRowRunnable with code 17 for the bar container to the
 * main thread, 250 ms later.
 */
package app.course.layout;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylafen.mypo.R;
import app.util.ViewUtils;

public final class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final View barContainer;
   public final int percent;
   public final View progressView;
   public final View trackView;

   public ProgressLayoutListener(View progressView, View trackView, int percent, View barContainer) {
      this.progressView = progressView;
      this.trackView = trackView;
      this.percent = percent;
      this.barContainer = barContainer;
   }

   @Override
   public final void onGlobalLayout() {
      View progress = this.progressView;
      ViewTreeObserver observer = progress.getViewTreeObserver();
      if (observer != null) {
         // Unregistering first makes the resize happen once; later layout passes would otherwise
         // repeat it.
         observer.removeOnGlobalLayoutListener(this);
      }

      View fill = this.trackView;
      // Width of the bar as the given percentage of the full width
      int width = (int)(fill.getWidth() * this.percent / 100.0F);
      // With a 300 px track, 100 percent gives 300 and the fully rounded shape, while 50 percent
      // gives 150 and the left-rounded one.
      if (width == fill.getWidth()) {
         if (progress != null) {
            progress.setBackgroundResource(R.drawable.bg_progress_bar_green_full_rounded);
         }
      } else if (progress != null) {
         progress.setBackgroundResource(R.drawable.bg_progress_bar_green_left_rounded);
      }

      ViewUtils.setSize(progress, width, progress.getHeight());
      (new Handler(Looper.getMainLooper())).postDelayed(new ShowRowRunnable(17, this.barContainer, progress), 250L);
   }
}
