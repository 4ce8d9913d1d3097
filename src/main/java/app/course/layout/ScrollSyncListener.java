/*
 * A RecyclerView scroll listener whose branch is chosen by a mode fixed at construction. Modes 0-3
 * move header views by each scroll delta and keep the running offset in the activity's savedOffset
 * field, so the next callback starts where the last one ended. The default branch decides whether
 * vertical and horizontal bars are needed and computes thumb centre and length from scroll offset,
 * range and viewport size. It then moves the scroller's state.
 */
package app.course.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.sylafen.mypo.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

// Modes 0-3 move header buttons of a screen along with the list; any other mode updates a scroller's thumbs.
public final class ScrollSyncListener extends RecyclerView.OnScrollListener {

   /**
    * Modes 0-3 expect a BaseActivity as the target; any other mode expects a FastScrollerMembers, and the cast
    * fails otherwise.
    */
   public final Object target;
   /**
    * Read on every callback; the same listener never switches branch.
    */
   public final int mode;

   public ScrollSyncListener(Object target, int mode) {
      super();
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      switch (this.mode) {
         case 0: {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            BaseActivity activity = (BaseActivity)this.target;
            View header = activity.findViewById(R.id.btnHeaderStart);
            int offset = activity.savedOffset;
            // The old offset is read before dy is subtracted. For example, with savedOffset 0 and
            // dy 20 the header moves from 0 to -20, and savedOffset then becomes -20.
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            activity.savedOffset -= dy;
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            BaseActivity activity = (BaseActivity)this.target;
            View header = activity.findViewById(R.id.btnHeaderBack);
            int offset = activity.savedOffset;
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            activity.savedOffset -= dy;
            return;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            BaseActivity activity = (BaseActivity)this.target;
            View header = activity.findViewById(R.id.btnHeaderBack);
            int offset = activity.savedOffset;
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            // Both headers get the same start and end values, because savedOffset only changes
            // after both moves. This keeps the two buttons aligned.
            header = activity.findViewById(R.id.btnHeaderEndSecondary);
            offset = activity.savedOffset;
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            activity.savedOffset -= dy;
            return;
         }
         // Same steps as mode 2.
         case 3: {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            BaseActivity activity = (BaseActivity)this.target;
            View header = activity.findViewById(R.id.btnHeaderBack);
            int offset = activity.savedOffset;
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            header = activity.findViewById(R.id.btnHeaderEndSecondary);
            offset = activity.savedOffset;
            ViewUtils.translateVertically(header, offset, offset - dy, 0, 0, -1);
            activity.savedOffset -= dy;
            return;
         }
         default:
            FastScrollerMembers scroller = (FastScrollerMembers)this.target;
            int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
            int verticalOffset = recyclerView.computeVerticalScrollOffset();
            int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
            int viewHeight = scroller.recyclerViewHeight;
            int minSize = scroller.scrollbarMinimumRange;
            // A bar is needed only when content exceeds the viewport and the viewport reaches the
            // minimum range. With height 1000 and minimum 48, a range of 1200 gives true and a
            // range of 1000 gives false.
            scroller.needVerticalScrollbar = verticalRange - viewHeight > 0 && viewHeight >= minSize;
            int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
            int viewWidth = scroller.recyclerViewWidth;
            scroller.needHorizontalScrollbar = horizontalRange - viewWidth > 0 && viewWidth >= minSize;
            // With neither bar needed, the state is reset to 0 unless it already is, and the thumb
            // fields keep their old values.
            if (!scroller.needVerticalScrollbar) {
               if (!scroller.needHorizontalScrollbar) {
                  if (scroller.state != 0) {
                     scroller.setState(0);
                     return;
                  }

                  return;
               }
            }

            if (scroller.needVerticalScrollbar) {
               float height = (float)viewHeight;
               // needVerticalScrollbar is true only when verticalRange exceeds viewHeight, so the
               // division has a positive range. For example, with viewHeight 1000, verticalRange 4000 and offset
               // 0, the centre is 500 * 1000 / 4000 = 125 and the length is 250.
               scroller.verticalThumbCenterY = (int)((height / 2.0F + (float)verticalOffset) * height / (float)verticalRange);
               // Integer arithmetic capped at the viewport size. With height 1000 and range 4000
               // this gives 1000 * 1000 / 4000 = 250.
               scroller.verticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
            }

            if (scroller.needHorizontalScrollbar) {
               float width = (float)viewWidth;
               // With width 500, range 1500 and offset 250, the centre is (250 + 250) * 500 / 1500
               // = 166, and the width below is 500 * 500 / 1500 = 166.
               scroller.horizontalThumbCenterX = (int)((width / 2.0F + (float)horizontalOffset) * width / (float)horizontalRange);
               scroller.horizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
            }

            int state = scroller.state;
            // States 0 and 1 become 1, with setState called even when the state is already 1. Any
            // other state is left unchanged.
            if (state != 0 && state != 1) {
               return;
            }

            scroller.setState(1);
            return;
      }
   }
}
