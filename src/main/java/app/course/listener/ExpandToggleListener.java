/*
 * Toggles whether a course part is shown expanded. Each click flips the expanded flag stored on
 * the CoursePart model, then hands that model and four views (expand icon, part container,
 * separator and hidden content) to CoursePackView.setExpandedState, which gets the new flag
 * through the model. Because the flag lives on the model rather than in the listener, any other
 * code reading coursePart.expanded sees the same state.
 */
package app.course.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import com.sylafen.mypo.view.course.CoursePackView;

import coursepart.CoursePart;

public final class ExpandToggleListener implements View.OnClickListener {
    public final CoursePart coursePart;
    public final CoursePackView view;
    public final ImageView expandIcon;
    public final RelativeLayout contentContainer;
    public final View separator;
    public final LinearLayout hiddenContent;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        final CoursePart coursePart = this.coursePart;
        // XOR with true inverts the flag: false becomes true and true becomes false.
        coursePart.expanded ^= true;
        final ImageView expandIcon = this.expandIcon;
        // The string argument is only the label used in the exception message if the view is null.
        Intrinsics.checkNotNullExpressionValue(expandIcon, "imgCoursePartExpanse");
        final RelativeLayout contentContainer = this.contentContainer;
        Intrinsics.checkNotNullExpressionValue(contentContainer, "viewCoursePartContainer");
        final View separator = this.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "viewSeparatorHiddenContent");
        final LinearLayout hiddenContent = this.hiddenContent;
        Intrinsics.checkNotNullExpressionValue(hiddenContent, "viewCourseParteHiddenContent");
        CoursePackView.setExpandedState(coursePart, expandIcon, contentContainer, separator, hiddenContent);
    }

    public ExpandToggleListener(final CoursePart coursePart, final CoursePackView view, final ImageView expandIcon, final RelativeLayout contentContainer, final View separator, final LinearLayout hiddenContent) {
        this.coursePart = coursePart;
        this.view = view;
        this.expandIcon = expandIcon;
        this.contentContainer = contentContainer;
        this.separator = separator;
        this.hiddenContent = hiddenContent;
    }
}
