package app.course.layout;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylafen.mypo.R;
import app.util.ViewUtils;

public final class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final View trailView;
   public final int percent;
   public final View progressView;
   public final View fillView;

   public ProgressLayoutListener(View progressView, View fillView, int percent, View trailView) {
      this.progressView = progressView;
      this.fillView = fillView;
      this.percent = percent;
      this.trailView = trailView;
   }

   @Override
   public final void onGlobalLayout() {
      View progress = this.progressView;
      ViewTreeObserver observer = progress.getViewTreeObserver();
      if (observer != null) {
         // Removing itself makes this run only once, after the first layout pass.
         observer.removeOnGlobalLayoutListener(this);
      }

      View fill = this.fillView;
      // Width of the bar as the given percentage of the full width
      int width = (int)(fill.getWidth() * this.percent / 100.0F);
      // The fully rounded background is used only when the bar fills the whole width. For example,
      // 40 percent of 300 gives 120 and the left-rounded background.
      if (width == fill.getWidth()) {
         if (progress != null) {
            progress.setBackgroundResource(R.drawable.bg_progress_bar_green_full_rounded);
         }
      } else if (progress != null) {
         progress.setBackgroundResource(R.drawable.bg_progress_bar_green_left_rounded);
      }

      // The bar keeps its current height, and only its width is set.
      ViewUtils.setSize(progress, width, progress.getHeight());
      (new Handler(Looper.getMainLooper())).postDelayed(new ShowRowRunnable(17, this.trailView, progress), 250L);
   }
}
