/*
 * Handles a tap on one audio of a course part. An unlocked audio may first log a course-start
 * analytics event and is then opened with progress; a locked one shows an alert built from string
 * resources instead. The audio is looked up by position in coursePart.audios on both paths, so
 * that list must be non-null and position in range, or get throws IndexOutOfBoundsException.
 */
package app.course.listener;

import android.view.View;

import app.account.AccountPresenter;
import app.audio.CourseAudio;
import app.course.Course;

import kotlin.jvm.internal.Intrinsics;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.CoursePackView;

import coursepart.CoursePart;


import java.util.ArrayList;

public final class CourseAudioListener implements View.OnClickListener {
    public final CoursePart coursePart;
    public final int position;
    public final int sectionIndex;
    public final Course course;
    public final CoursePackView view;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        final CoursePart coursePart = this.coursePart;
        final ArrayList audios = coursePart.audios;
        Intrinsics.checkNotNull(audios);
        final int position = this.position;
        if (((CourseAudio)audios.get(position)).unLocked) {
            // Only the first audio of the first section logs an event, so later audios never log.
            if (this.sectionIndex == 0 && position == 0) {
                final Course course = this.course;
                String s;
                // A null course leaves s null and the next check throws, so this branch needs a
                // course.
                if (course != null) {
                    s = course.price;
                }
                else {
                    s = null;
                }
                Intrinsics.checkNotNull(s);
                final AccountPresenter presenter;
                final String courseId;
                final String event;
                // The free-start event is sent only when both price and pricePromo are empty;
                // price "" with pricePromo "4.99", or any non-empty price, sends "inicia_curso".
                if (s.length() == 0) {
                    final String promo = course.pricePromo;
                    Intrinsics.checkNotNull(promo);
                    if (promo.length() == 0) {
                        presenter = this.view.presenter;
                        courseId = String.valueOf(course.id);
                        event = "inicio_curso_gratis";
                    }
                    else {
                        presenter = this.view.presenter;
                        courseId = String.valueOf(course.id);
                        event = "inicia_curso";
                    }
                }
                else {
                    presenter = this.view.presenter;
                    courseId = String.valueOf(course.id);
                    event = "inicia_curso";
                }
                presenter.logEvent(event, courseId);
            }
            final ArrayList audios2 = coursePart.audios;
            Intrinsics.checkNotNull(audios2);
            this.view.openAudioWithProgress((CourseAudio)audios2.get(position), false, false);
        }
        else {
            // The title string is not null-checked, while the message and button label are;
            // showAlert then receives null, -1 and null as its last three arguments.
            final String string = this.view.getString(R.string.ooops);
            final String string2 = this.view.getString(R.string.lockedAudioAlert);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lockedAudioAlert)");
            final String string3 = this.view.getString(R.string.alright);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alright)");
            this.view.showAlert(string, string2, string3, null, -1, null);
        }
    }

    public CourseAudioListener(final CoursePart coursePart, final int position, final int sectionIndex, final Course course, final CoursePackView view) {
        this.coursePart = coursePart;
        this.position = position;
        this.sectionIndex = sectionIndex;
        this.course = course;
        this.view = view;
    }
}
