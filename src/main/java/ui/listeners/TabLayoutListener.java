/*
 * Keeps a ViewPager's page events in step with either an IndicatorHelper or a TabLayout. For the
 * TabLayout kind, onPageScrollStateChanged records the last two scroll states, and onPageScrolled
 * and onPageSelected read them to decide whether the tab indicator moves. The selection and scroll
 * events therefore act on whatever states have arrived before them.
 */
package ui.listeners;

import indicator.IndicatorHelper;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

// Kinds 0 and 1 forward page selection to a callback; kind 2 drives a TabLayout held weakly.
public final class TabLayoutListener implements ViewPager.OnPageChangeListener {
    /**
     * Holds the IndicatorHelper callback for kinds 0 and 1, and a WeakReference to the TabLayout for kind 2;
     * every cast relies on this pairing.
     */
    public final Object target;
    public final int kind;
    /**
     * previousState and scrollState hold ViewPager scroll states: 0 idle, 1 dragging, 2 settling.
     */
    public int previousState;
    public int scrollState;

    /**
     * The kind given here must be 0 or 1, because target becomes the callback; kind 2 would make
     * the WeakReference casts throw.
     */
    public TabLayoutListener(IndicatorHelper callback, int previousState, int scrollState, int kind) {
        this.kind = kind;
        this.target = callback;
        this.previousState = previousState;
        this.scrollState = scrollState;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                // Shifts the history before storing the new state, so the two fields always hold
                // the latest pair.
                this.previousState = this.scrollState;
                this.scrollState = state;
                TabLayout tabLayout = (TabLayout) ((WeakReference) target).get();
                if (tabLayout != null) {
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout;
        boolean updateIndicator;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((IndicatorHelper) target).select(position, this.previousState, this.scrollState);
                return;
            case 1:
                ((IndicatorHelper) target).select(position, this.previousState, this.scrollState);
                return;
            default:
                tabLayout = (TabLayout) ((WeakReference) target).get();
                // Skips the step when the TabLayout is gone, the tab is already selected, or the
                // position is past the last tab.
                if (tabLayout == null || tabLayout.getSelectedTabPosition() == position || position >= tabLayout.getTabCount()) {
                    return;
                }
                int state = this.scrollState;
                // For example, settling (2) after dragging (1) gives false, while settling after
                // idle (0) or any idle state gives true.
                updateIndicator = state == 0 || (state == 2 && this.previousState == 0);
                tabLayout.selectTab((position < 0 || position >= tabLayout.getTabCount()) ? null : tabLayout.getTabAt(position), updateIndicator);
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                TabLayout tabLayout = (TabLayout) ((WeakReference) this.target).get();
                if (tabLayout != null) {
                    int state = this.scrollState;
                    // While idle, while dragging, or while settling after a drag, both flags are
                    // true; while settling after idle, both are false.
                    tabLayout.setScrollPosition(position, offset, state != 2 || this.previousState == 1, (state == 2 && this.previousState == 0) ? false : true);
                    return;
                }
                return;
        }
    }

    /**
     * Leaves both scroll states at 0, idle, and holds the TabLayout weakly so that this listener
     * does not keep it alive.
     */
    public TabLayoutListener(TabLayout tabLayout) {
        this.kind = 2;
        this.target = new WeakReference(tabLayout);
    }
}
