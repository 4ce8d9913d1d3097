/*
 * Serves a list of fragments to a pager, one page each: getItem picks the fragment at a position
 * and getCount reports the list size. Only the page on screen is resumed.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import java.util.ArrayList;

/** Pages of an onboarding pager, one fragment each. */
public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<? extends Fragment> pages;

    public OnboardingPagerAdapter(FragmentManager manager, ArrayList<? extends Fragment> pages) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
