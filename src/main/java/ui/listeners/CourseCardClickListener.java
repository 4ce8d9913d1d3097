/*
 * Handles a tap on a course card. It opens the course pack unless the user is not premium, the
 * course is locked and allowDialog is set, in which case it shows the subscription prompt instead.
 * The context given at construction must be a BaseActivity.
 */
package ui.listeners;

import android.content.Context;
import android.view.View;

import di.AppComponent;
import app.course.layout.BaseActivity;
import app.course.Course;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class CourseCardClickListener implements View.OnClickListener {

    public final boolean allowDialog;
    public final Context context;
    public final Course course;
    public final boolean showDialog;

    public CourseCardClickListener(Context context, Course course, boolean showDialog, boolean allowDialog) {
        this.context = context;
        this.course = course;
        this.showDialog = showDialog;
        this.allowDialog = allowDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Throws ClassCastException if the context is not a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) context;
        Course course = this.course;
        // A null course makes the tap do nothing.
        if (course != null) {
            AppComponent component = AppComponent.getInstance();
            component.getClass();
            // Premium users and unlocked courses always go through; with allowDialog false, even a
            // locked course opens.
            if (!SessionManager.isUserPremium(baseActivity) && !course.unlocked && this.allowDialog) {
                baseActivity.showSubscriptionNeededAlert();
                return;
            }
            // Only showDialog comes from the caller; the other two flags are fixed false.
            baseActivity.openCoursePack(course, false, this.showDialog, false);
        }
    }
}
