/*
 * Builds one dot ImageView per page inside container and marks the current one with selectedRes.
 * setup stores the count and both drawables, creates the dots, then selects position 0; container
 * must be set beforehand, since createIndicators reads its resources and context.
 */
package indicator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/** The dots under a pager: one per page, the current page's dot drawn with selectedRes. */
public final class IndicatorHelper {
    public LinearLayout container;
    public List<View> indicators;
    public int count;
    public int selectedRes;
    public int unselectedRes;

    /**
     * The kind argument is not used.
     */
    public IndicatorHelper(int kind) {
    }

    public void setup(int count, int selectedRes, int unselectedRes) {
        this.count = count;
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        createIndicators();
        select(0, selectedRes, unselectedRes);
    }

    public void createIndicators() {
        indicators = new ArrayList<>();
        // 4 dp in pixels, truncated: density 2.625 gives 10.5, stored as 10.
        int margin = (int) (4 * container.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(container.getContext());
            dot.setImageResource(unselectedRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
            indicators.add(dot);
        }
    }

    /**
     * Uses its own resource arguments, not the fields; a position outside 0 to count-1 leaves
     * every dot unselected.
     */
    public void select(int position, int selectedRes, int unselectedRes) {
        for (int i = 0; i < indicators.size(); i++) {
            ((ImageView) indicators.get(i)).setImageResource(i == position ? selectedRes : unselectedRes);
        }
    }
}
