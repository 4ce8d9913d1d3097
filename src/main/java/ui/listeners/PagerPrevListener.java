/*
 * Moves a ViewPager back one page on each click and stops at the first page. Both action branches
 * carry out the same step.
 */
package ui.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;


import com.sylafen.mypo.view.shop.SubscriptionView;
import kotlin.jvm.internal.Intrinsics;

public final class PagerPrevListener implements View.OnClickListener {
    public final ViewPager viewPager;
    public final int action;

    /**
     * Any action other than 0 takes the default branch.
     */
    public PagerPrevListener(ViewPager viewPager, int action) {
        this.action = action;
        this.viewPager = viewPager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        final ViewPager viewPager = this.viewPager;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
                // At item 0 nothing happens, so the index never drops below 0; from item 3 the
                // pager moves to item 2.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    return;
                }
                return;
            default:
                int initialPage = SubscriptionView.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    return;
                }
                return;
        }
    }
}
