/*
 * Click listener whose kind picks the action: kinds 0 to 10 drive a BaseActivity's tab navigation
 * and alert dialog, and any other kind pages a ViewPager forward. The same index field is read as
 * the current tab position, as an alert answer, or as a page count, depending on kind.
 */
package app.course.layout;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sylafen.mypo.view.shop.SubscriptionView;

import navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

	public final int kind;
    public final int index;
    public final KeyEvent.Callback target;

    /**
     * Used for the tab and alert kinds; target is stored as a BaseActivity, which the casts in
     * kinds 0 to 10 need.
     */
    public ItemClickListener(final int index, final BaseActivity target, final int kind) {
		this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
		// Kinds 0 to 7 are tab buttons, with 4 to 7 repeating 0 to 3. A click does nothing when
		// index already equals the tab's own position: home 0, shop 1, my courses 2, playlists 3.
		switch (kind) {
        case 0:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 0) {
                ((BaseActivity)target).openHome();
            }
            return;

        case 1:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 1) {
                ((BaseActivity)target).openShop();
            }
            return;

        case 2:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 2) {
                Navigator.openMyCourses((BaseActivity)target);
            }
            return;

		case 3:
		    Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 3) {
                ((BaseActivity)target).openPlaylist(null);
            }
            return;

        case 4:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 0) {
                ((BaseActivity)target).openHome();
            }
            return;

        case 5:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 1) {
                ((BaseActivity)target).openShop();
            }
            return;

        case 6:
            Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 2) {
                Navigator.openMyCourses((BaseActivity)target);
            }
            return;

		case 7:
		    Intrinsics.checkNotNullParameter(target, "this$0");
            if (index != 3) {
                ((BaseActivity)target).openPlaylist(null);
            }
            return;

		// Kinds 8 and 9 both hand index to onAlertResult unchanged, so the answer a button reports
		// is fixed when the listener is built.
		case 8:
		    Intrinsics.checkNotNullParameter(target, "this$0");
            ((BaseActivity)target).onAlertResult(index);
            return;

		case 9:
		    Intrinsics.checkNotNullParameter(target, "this$0");
            ((BaseActivity)target).onAlertResult(index);
            return;

		// Closes the alert without calling onAlertResult.
		case 10:
		    Intrinsics.checkNotNullParameter(target, "this$0");
            ((BaseActivity)target).hideAlertDialog();
            return;

		default:
		    // Any other kind treats target as a ViewPager and index as its page count, so this
		    // cast throws if a BaseActivity was passed.
		    final ViewPager viewPager = (ViewPager)target;
            final int initialPage = SubscriptionView.INITIAL_PAGE;
            Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
            // Advance to the next page unless already on the last one.
            if (viewPager.getCurrentItem() < index - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            return;
		}
    }

    /**
     * Same fields, different argument order; it takes any KeyEvent.Callback so a ViewPager can be
     * the target for the paging kind.
     */
    public ItemClickListener(final KeyEvent.Callback target, final int index, final int kind) {
        this.kind = kind;
		this.target = target;
        this.index = index;
    }
}
