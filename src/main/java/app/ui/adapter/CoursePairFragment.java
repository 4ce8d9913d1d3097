/*
 * Shows a pair of course cards in one fragment. The caller must set cardsModel and the four
 * display flags before the view is created, because createView reads them once when it binds. Both
 * cards receive the same four flags.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.course.layout.BaseScreenFragment;
import app.course.CoursePair;
import app.misc.CompatHelper;

import kotlin.jvm.internal.Intrinsics;

import com.sylafen.mypo.R;

public final class CoursePairFragment extends BaseScreenFragment {
    public static final int DEFAULT_ZERO = 0;
    public CoursePair cardsModel;
    public boolean showProgress;
    public boolean showBadge;
    public boolean showLocked;
    public boolean showCheck;
    public View rootView;

    // Inflates the two-card layout and binds both cards when a model is set.
    @Override
    public final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent, the root element's own layout_ attributes are not applied at
        // inflation; the root is kept in rootView for the card lookups below.
        this.rootView = inflater.inflate(R.layout.item_cards, (ViewGroup)null);
        if (this.cardsModel != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            final FragmentActivity p = requireActivity();
            final View rootView = this.rootView;
            Intrinsics.checkNotNull(rootView);
            // The lookup result is checked, so item_cards must contain card1 and card2 or binding
            // fails with a NullPointerException.
            final View viewById = rootView.findViewById(R.id.card1);
            Intrinsics.checkNotNullExpressionValue(viewById, "rootView!!.findViewById(R.id.card1)");
            final CoursePair cardsModel = this.cardsModel;
            Intrinsics.checkNotNull(cardsModel);
            CompatHelper.bindCard(p, viewById, cardsModel.first, this.showProgress, this.showBadge, this.showLocked, this.showCheck);
            final FragmentActivity p2 = requireActivity();
            final View rootView2 = this.rootView;
            Intrinsics.checkNotNull(rootView2);
            final View viewById2 = rootView2.findViewById(R.id.card2);
            Intrinsics.checkNotNullExpressionValue(viewById2, "rootView!!.findViewById(R.id.card2)");
            final CoursePair cardsModel2 = this.cardsModel;
            Intrinsics.checkNotNull(cardsModel2);
            CompatHelper.bindCard(p2, viewById2, cardsModel2.second, this.showProgress, this.showBadge, this.showLocked, this.showCheck);
        }
        return this.rootView;
    }
    
    /**
     * Only delegates to the base class.
     */
    @Override
    public final void afterActivityCreated(final Bundle savedInstanceState) {
        super.afterActivityCreated(savedInstanceState);
    }
}
