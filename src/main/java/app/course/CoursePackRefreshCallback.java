/*
 * Follows the same flow as the course pack callback, with request code 30. It does not store the
 * raw body and binds the result through bindCoursePack. A newly parsed pack is marked featured,
 * while a merged pack keeps its current flag.
 */
package app.course;

import app.account.AccountPresenter;
import app.session.ResultListener;
import di.AppComponent;
import com.androidnetworking.error.ANError;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CoursePackRefreshCallback implements ResultListener {
   public final CoursePackPresenter coursePack;
   public final String packId;

   public CoursePackRefreshCallback(CoursePackPresenter coursePack, String packId) {
      this.coursePack = coursePack;
      this.packId = packId;
   }

   @Override
   public final void onError(ANError response) {
      CoursePackPresenter pres = this.coursePack;
      if (AccountPresenter.isAuthError(response)) {
         pres.refreshUserToken(pres.getContext(), 30, CollectionsKt.listOf(this.packId));
      } else {
         pres.screenController.handleEvent(response, 30);
      }

   }

   @Override
   public final void onResponse(String result) {
      CoursePackPresenter pres = this.coursePack;
      Unit mergeProgressExecuted = null;

      if (pres.lastPack != null) {
         AppComponent.getCourseUtils();
         CourseUtils.mergeProgress(pres.lastPack, result);
         mergeProgressExecuted = Unit.INSTANCE;
      }

      // Reached only when no pack was loaded yet. The fresh parse is stored and flagged featured
      // in one expression.
      if (mergeProgressExecuted == null) {
         AppComponent.getCourseUtils();
         (pres.lastPack = CourseUtils.parseCourse(result)).featured = true;
      }

      pres.packView.bindCoursePack(pres.lastPack);
   }
}
