/*
 * Handles taps on a course in one of two ways, chosen by the order of the constructor arguments.
 * With (context, course) the tap opens the course pack through CourseNavigation. With (course,
 * context) it starts a purchase, but only for a locked course. The action field records the
 * choice, and onClick switches on it.
 */
package ui.listeners;

import android.content.Context;
import android.view.View;

import app.course.layout.BaseActivity;
import app.course.layout.ToolbarListener;
import app.course.Course;


import navigation.CourseNavigation;
import kotlin.jvm.internal.Intrinsics;

public final class CourseClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final Course course;

    /**
     * The (course, context) order selects action 1, the purchase path.
     */
    public CourseClickListener(Course course, Context context) {
        this.action = 1;
        this.course = course;
        this.context = context;
    }

    /**
     * The (context, course) order selects action 0, the navigation path.
     */
    public CourseClickListener(Context context, Course course) {
        action = 0;
        this.context = context;
        this.course = course;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final Course course = this.course;
        int action = this.action;
        final Context context = this.context;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                // The context must implement ToolbarListener, or the cast throws.
                CourseNavigation.openCoursePack((ToolbarListener) context, course);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                String str = null;
                // Unlocked courses do nothing on this path.
                if (!course.unlocked) {
                    // Featured courses are bought as a pack, all others as a course.
                    String type = (course.featured ? "pack" : "course");
                    String pricePromo = course.pricePromo;
                    // pricePromo must be non-null even when empty; an empty value selects the
                    // regular price, which must then be non-null too.
                    Intrinsics.checkNotNull(pricePromo);
                    BaseActivity baseActivity = (BaseActivity) context;
                    // The promotional price wins when one is set.
                    if (pricePromo.length() > 0) {
                        str = course.pricePromo;
                    } else {
                        str = course.price;
                        Intrinsics.checkNotNull(str);
                    }
                    Integer id2 = course.id;
                    Intrinsics.checkNotNull(id2);
                    // For example, a featured course with id 7, an empty pricePromo and price
                    // "9.99" leads to startPurchase(7, "9.99", "pack").
                    baseActivity.startPurchase(id2, str, type);
                    return;
                }
                return;
        }
    }
}
