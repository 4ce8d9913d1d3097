/*
 * Opens one course activity item on tap: it takes the item at index from coursePart.activities,
 * starts a new CoursePackView screen carrying the course and that item as the extras "course" and
 * "courseActivity", then runs the slide-in transition on the current screen.
 */
package app.course.listener;

import android.content.Intent;
import android.view.View;

import coursepart.CourseActivity;
import app.course.Course;

import kotlin.jvm.internal.Intrinsics;

import com.sylafen.mypo.view.course.CoursePackView;

import app.transition.ActivityTransitions;

import coursepart.CoursePart;

import java.util.ArrayList;

public final class CourseOpenListener implements View.OnClickListener {
    public final CoursePackView view;
    public final Course course;
    public final CoursePart coursePart;
    public final int index;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        final ArrayList activities = this.coursePart.activities;
        Intrinsics.checkNotNull(activities);
        // The activities list must be non-null and index within its bounds, or the click throws
        // before any screen starts.
        final CourseActivity item = (CourseActivity) activities.get(this.index);
        final Intent intent = new Intent(this.view, CoursePackView.class);
        intent.putExtra("course", this.course);
        intent.putExtra("courseActivity", item);
        this.view.startActivity(intent);
        ActivityTransitions.slideIn(this.view);
    }

    public CourseOpenListener(final CoursePackView view, final Course course, final CoursePart coursePart, final int index) {
        this.view = view;
        this.course = course;
        this.coursePart = coursePart;
        this.index = index;
    }
}
