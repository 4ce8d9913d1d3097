package app.course.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t0_2;

import ui.ViewExtensions;

public final class ScrollTranslateListener extends t0_2 {

   public final View targetView;
   public final BaseActivity owner;

   public ScrollTranslateListener(View targetView, BaseActivity owner) {
      this.targetView = targetView;
      this.owner = owner;
   }

   @Override
   public final void b(int dx, int dy, RecyclerView recyclerView) {
      b6.a_2.i(recyclerView, "recyclerView");
      View view = this.targetView;
      BaseActivity activity = this.owner;
      int offset = activity.scrollState;
      // The view moves against the list's scroll, from -scrollState to -(scrollState + dy). The
      // old value is read before dy is added.
      ViewExtensions.translateY(view, -offset, -offset - dy, 0, 0, -1);
      activity.scrollState += dy;
   }
}
