/*
 * Handles a tap on a course screen control by starting a purchase or opening the course video,
 * depending on the kind chosen at construction. The screen, course and kind sit in final fields
 * and are read on each click; the clicked view passed to onClick is never used.
 */
package app.course.listener;

import android.view.View;

import app.course.layout.BaseActivity;
import app.course.Course;

import kotlin.jvm.internal.Intrinsics;

import com.sylafen.mypo.view.course.CoursePackView;

import app.transition.ActivityTransitions;

import app.video.VideoExtra;

public final class CourseActionListener implements View.OnClickListener {
    public final int kind;
    public final CoursePackView view;
    public final Course course;

    public CourseActionListener(final CoursePackView view, final Course course, final int kind) {
        this.kind = kind;
        this.view = view;
        this.course = course;
    }

    // kind 0 starts a purchase; any other value opens the course video.
    @Override
    public final void onClick(final View view) {
        // The parameter named view is the clicked widget, while this.view is the course screen;
        // assigning it to a BaseActivity variable requires CoursePackView to extend BaseActivity.
        final int kind = this.kind;
        final BaseActivity view2 = this.view;
        final Course course = this.course;
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(course, "$course");
                Intrinsics.checkNotNullParameter(view2, "this$0");
                // Featured courses are bought as type "pack", all others as "course".
                final String type = course.featured ? "pack" : "course";
                String s2 = course.pricePromo;
                Intrinsics.checkNotNull(s2);
                // An empty promo price falls back to the regular price: pricePromo "" with price
                // "9.99" sends "9.99". Each checkNotNull throws if the field it checks is null.
                if (s2.length() <= 0) {
                    s2 = course.price;
                    Intrinsics.checkNotNull(s2);
                }
                final Integer courseId = course.id;
                Intrinsics.checkNotNull(courseId);
                view2.startPurchase(courseId, s2, type);
            }
            // Kind 1 and every other non-zero kind run identical steps.
            case 1 -> {
                Intrinsics.checkNotNullParameter(view2, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                final String video = course.video;
                // The player gets getVideoId's result, while getVideoName receives the raw
                // course.video.
                final String converted = ActivityTransitions.getVideoId(video);
                ActivityTransitions.getVideoName(video);
                view2.openVideoPlayer(new VideoExtra(converted));
            }
            default -> {
                Intrinsics.checkNotNullParameter(view2, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                final String video2 = course.video;
                final String converted2 = ActivityTransitions.getVideoId(video2);
                ActivityTransitions.getVideoName(video2);
                view2.openVideoPlayer(new VideoExtra(converted2));
            }
        }
    }

    /**
     * This constructor fixes kind at 0, so its clicks always start a purchase.
     */
    public CourseActionListener(final Course course, final CoursePackView view) {
        this.kind = 0;
        this.course = course;
        this.view = view;
    }
}
