package app.course.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTranslateListener extends RecyclerView.OnScrollListener {

   public final View targetView;
   public final BaseActivity owner;

   public ScrollTranslateListener(View targetView, BaseActivity owner) {
      this.targetView = targetView;
      this.owner = owner;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      View view = this.targetView;
      BaseActivity activity = this.owner;
      int offset = activity.listTopOffset;
      // The view moves against the list's scroll, from -listTopOffset to -(listTopOffset + dy). The
      // old value is read before dy is added.
      ViewUtils.translateVertically(view, -offset, -offset - dy, 0, 0, -1);
      activity.listTopOffset += dy;
   }
}
