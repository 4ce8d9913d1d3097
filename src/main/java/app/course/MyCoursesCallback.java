/*
 * Receives the my-courses response for the presenter. Auth errors start a token refresh with
 * request code 27 and no arguments, and other errors go to the screen controller. On success the
 * body is parsed into CourseLists, falling back to lists built from an empty JSON object when the
 * body is null or fails to parse. If the presenter already holds lists, their four ArrayLists are
 * refilled in place and each section is redrawn. Otherwise the parsed lists become the presenter's
 * lists and the whole view is shown at once.
 */
package app.course;

import android.view.View;

import app.account.AccountPresenter;
import app.session.ResultListener;
import com.androidnetworking.error.ANError;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.MyCoursesView;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MyCoursesCallback implements ResultListener {
   public final MyCoursesPresenter presenter;

   public MyCoursesCallback(MyCoursesPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onError(ANError response) {
      MyCoursesPresenter pres = this.presenter;
      if (AccountPresenter.isAuthError(response)) {
         pres.refreshUserToken(pres.getContext(), 27, null);
      } else {
         pres.screenController.handleEvent(response, 27);
      }

   }

   @Override
   public final void onResponse(String result) {
      MyCoursesPresenter pres = this.presenter;
      MyCoursesView view = pres.view;
      // Null means the presenter had no lists yet. It is set to Unit only after the in-place
      // refresh, so the first-load branch below runs only when no lists existed.
      Unit updateMyCoursesExecuted = null;
      if (pres.myCourses != null) {
         CourseListsParser.instance.getValue();
         CourseLists current = pres.myCourses;
         CourseLists parsed = null;
         if (result != null) {
            try {
               parsed = new CourseLists(new JSONObject(result));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         // Reached when result is null or the JSONObject or CourseLists constructor threw. The
         // lists are then built from an empty JSONObject, so the code below always has a non-null
         // parsed value.
         if (parsed == null) {
            parsed = new CourseLists(new JSONObject());
         }

         // Refresh the existing lists in place with the freshly parsed ones
         if (current != null) {
            // Clearing and refilling keeps the same ArrayList objects, so every holder of these
            // references sees the new contents. A list that is null in the current object stays
            // null.
            ArrayList inProgress = current.inProgressCourses;
            if (inProgress != null) {
               inProgress.clear();
               inProgress.addAll(parsed.inProgressCourses);
            }
            ArrayList owned = current.ownedCourses;
            if (owned != null) {
               owned.clear();
               owned.addAll(parsed.ownedCourses);
            }
            ArrayList completed = current.completedCourseList;
            if (completed != null) {
               completed.clear();
               completed.addAll(parsed.completedCourseList);
            }
            ArrayList mayInterest = current.mayInterestCourses;
            if (mayInterest != null) {
               mayInterest.clear();
               mayInterest.addAll(parsed.mayInterestCourses);
            }
         }

         // This is the same object as current, now refreshed. The null check only enforces the
         // Kotlin non-null contract.
         CourseLists courses = pres.myCourses;
         Intrinsics.checkNotNull(courses);
         View inProgressView = view.findViewById(R.id.viewCoursesInProgress);
         Intrinsics.checkNotNullExpressionValue(inProgressView, "findViewById(R.id.viewCoursesInProgress)");
         ArrayList inProgressCourses = courses.inProgressCourses;
         String inProgressTitle = view.getString(R.string.coursesInProgress);
         Intrinsics.checkNotNullExpressionValue(inProgressTitle, "getString(R.string.coursesInProgress)");
         // Each section repeats the same steps: find its container view, take its list, load its
         // title string, and pass all three to a show method. Three of these methods are static,
         // and the may-interest one is called on the view instance.
         MyCoursesView.showInProgressCourses(inProgressView, inProgressCourses, inProgressTitle);
         View ownedView = view.findViewById(R.id.viewCoursesOwned);
         Intrinsics.checkNotNullExpressionValue(ownedView, "findViewById(R.id.viewCoursesOwned)");
         ArrayList ownedCourses = courses.ownedCourses;
         String ownedTitle = view.getString(R.string.coursesOwned);
         Intrinsics.checkNotNullExpressionValue(ownedTitle, "getString(R.string.coursesOwned)");
         MyCoursesView.showOwnedCourses(ownedView, ownedCourses, ownedTitle);
         View completedView = view.findViewById(R.id.viewCoursesCompleted);
         Intrinsics.checkNotNullExpressionValue(completedView, "findViewById(R.id.viewCoursesCompleted)");
         ArrayList completedCourses = courses.completedCourseList;
         String completedTitle = view.getString(R.string.coursesCompleted);
         Intrinsics.checkNotNullExpressionValue(completedTitle, "getString(R.string.coursesCompleted)");
         MyCoursesView.showCompletedCourses(completedView, completedCourses, completedTitle);
         View mayInterestView = view.findViewById(R.id.viewMayInterest);
         Intrinsics.checkNotNullExpressionValue(mayInterestView, "findViewById(R.id.viewMayInterest)");
         ArrayList mayInterestCourses = courses.mayInterestCourses;
         String mayInterestTitle = view.getString(R.string.mayInterest);
         Intrinsics.checkNotNullExpressionValue(mayInterestTitle, "getString(R.string.mayInterest)");
         view.showMayInterestCourses(mayInterestView, mayInterestCourses, mayInterestTitle);
         // Progress is hidden only after all four sections are drawn.
         view.hideProgress();
         updateMyCoursesExecuted = Unit.INSTANCE;
      }

      if (updateMyCoursesExecuted == null) {
         CourseListsParser.instance.getValue();
         CourseLists parsed = null;
         if (result != null) {
            try {
               parsed = new CourseLists(new JSONObject(result));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         if (parsed == null) {
            parsed = new CourseLists(new JSONObject());
         }
         // On first load the parsed lists are kept, so the next response takes the in-place
         // refresh path. showCourses gets the lists first and null second, while the offline path
         // in the presenter passes null first and a list second.
         pres.myCourses = parsed;
         view.showCourses(parsed, null);
      }

   }
}
