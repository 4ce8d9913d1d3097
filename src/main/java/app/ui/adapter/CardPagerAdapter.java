/*
 * Feeds a fragment pager from a list of course pairs. getCount follows the list size, and getItem
 * builds a fresh page fragment, sets the four display flags on it and appends it to fragments.
 * Every page is reported as changed, so a data change rebuilds all pages instead of reusing them.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import screen.LifecycleFragment;

import app.course.CoursePair;

import java.util.ArrayList;

import indicator.IndicatorHelper;

/**
 * Builds one CoursePairFragment per CoursePair, passing the same display flags to every page.
 */
public final class CardPagerAdapter extends FragmentStatePagerAdapter {
    public IndicatorHelper pageState;
    public final FragmentManager fragmentManager;
    public final ArrayList<CoursePair> cards;
    public final ArrayList<LifecycleFragment > fragments;
    public final boolean showSubtitle;
    public final boolean showBadge;
    public final boolean showDivider;
    public final boolean showHeader;

    public CardPagerAdapter(FragmentManager fragmentManager,
                            ArrayList<CoursePair> array,
                            boolean showSubtitle,
                            boolean showBadge,
                            boolean showDivider,
                            boolean showHeader) {
        // With this behavior only the page in view is resumed, and other created pages stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.cards = array;
        this.showSubtitle = showSubtitle;
        this.showBadge = showBadge;
        this.showDivider = showDivider;
        this.showHeader = showHeader;
        this.fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and rebuild all
        // pages, so changes to cards show up.
        return POSITION_NONE;
    }

    @Override
    public final LifecycleFragment getItem(int position) {
        int v = CoursePairFragment.DEFAULT_ZERO;
        CoursePair item = this.cards.get(position);
        CoursePairFragment f = new CoursePairFragment();
        f.cardsModel = item;
        // The constructor flags map onto differently named fragment fields: showSubtitle to
        // showProgress, showDivider to showLocked and showHeader to showCheck. showBadge keeps its
        // name.
        f.showProgress = this.showSubtitle;
        f.showBadge = this.showBadge;
        f.showLocked = this.showDivider;
        f.showCheck = this.showHeader;
        ArrayList fragments = this.fragments;
        // Each call appends, including rebuilds after POSITION_NONE, so fragments can hold more
        // entries than there are cards.
        fragments.add(f);
        return f;
    }
}
