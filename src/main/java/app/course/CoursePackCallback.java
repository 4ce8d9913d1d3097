/*
 * Handles the result of a course pack request for one presenter and pack id. An auth error starts
 * a token refresh that carries the pack id and request code 8, and any other error goes to the
 * screen controller. On success, progress is merged into the pack already loaded, or the pack is
 * parsed fresh. The view then shows either the full parts or, for a locked pack without pro
 * access, a preview set of sections.
 */
package app.course;

import app.account.AccountPresenter;
import app.session.ResultListener;
import di.AppComponent;
import com.androidnetworking.error.ANError;

import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.course.CoursePackView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoursePackCallback implements ResultListener {
   public final CoursePackPresenter coursePack;
   public final String packId;

   public CoursePackCallback(CoursePackPresenter coursePack, String packId) {
      this.coursePack = coursePack;
      this.packId = packId;
   }

   @Override
   public final void onError(ANError response) {
      CoursePackPresenter pres = this.coursePack;
      if (AccountPresenter.isAuthError(response)) {
         // The pack id goes in a one-element list with code 8, the same code the non-auth error
         // path hands to the screen controller.
         pres.refreshUserToken(pres.getContext(), 8, CollectionsKt.listOf(this.packId));
      } else {
         pres.screenController.handleEvent(response, 8);
      }

   }

   @Override
   public final void onResponse(final String result) {
      CoursePackPresenter pres = this.coursePack;
      // The raw response body is kept as courseJson before any parsing.
      pres.courseJson = result;
      // Works as a flag. It stays null only when no pack was loaded yet, and that sends control to
      // the parse branch below.
      Unit mergeProgressExecuted = null;

      Course course;
      if (pres.lastPack != null) {
         course = pres.lastPack;
         AppComponent.getCourseUtils();
         CourseUtils.mergeProgress(course, result);
         mergeProgressExecuted = Unit.INSTANCE;
      }

      if (mergeProgressExecuted == null) {
         AppComponent.getCourseUtils();
         pres.lastPack = CourseUtils.parseCourse(result);
      }

      CoursePackView packView = pres.packView;
      // Without full access, a locked pack shows its preview instead of the parts
      if (!BaseApplication.proVersion) {
         // Throws a NullPointerException if lastPack is still null at this point.
         Intrinsics.checkNotNull(pres.lastPack);
         if (pres.lastPack.unlocked) {
            packView.bindCourseParts(pres.lastPack);
         } else {
            course = pres.lastPack;
            if (course != null) {
               packView.bindCourseHeader(course);
               packView.bindVideoPreview(course);
               packView.bindCourseStats(course);
               packView.bindCourseInfo(course, true);
               packView.bindBuyButton(course);
            }

            // The progress indicator is hidden explicitly only on this locked preview path.
            packView.hideProgress();
         }
      } else {
         packView.bindCourseParts(pres.lastPack);
      }

   }
}
