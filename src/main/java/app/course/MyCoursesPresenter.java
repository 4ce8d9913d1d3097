/*
 * Presenter for the my-courses screen. When offline it loads course lists from downloaded data,
 * and otherwise it loads them from the server. The online path sends an authorized GET request,
 * and its string response goes through a CallbackRouter to MyCoursesCallback. restart reloads only
 * when the update-home flag is set. dispatchEvent reloads for request code 27, the code that
 * callback uses on errors.
 */
package app.course;

import android.content.Context;

import app.account.AccountPresenter;
import di.AppComponent;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import app.session.AuthTokens;
import app.session.SessionManager;
import api.ApiUrls;

import com.sylafen.mypo.view.course.MyCoursesView;

import org.json.JSONArray;

import screen.ScreenController;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MyCoursesPresenter extends AccountPresenter {
   /**
    * Null until the first online response. MyCoursesCallback uses it to choose between first load
    * and in-place refresh.
    */
   public CourseLists myCourses;
   public final MyCoursesView view;

   public MyCoursesPresenter(ScreenController screenView) {
      super(screenView);
      Intrinsics.checkNotNullParameter(screenView, "view");
      // The cast throws ClassCastException if the controller passed in is not a MyCoursesView.
      this.view = (MyCoursesView) screenView;
      this.tag = MyCoursesPresenter.class.getSimpleName();
   }

   public final void loadCourses() {
      try {
         MyCoursesView view = this.view;
         if (view.offline) {
            AppComponent.getSessionManager();
            Context context = this.getContext();
            ArrayList list = new ArrayList<>();
            // The downloaded data is only checked for length. When it is empty, the list stays
            // empty and showCourses still receives that empty list.
            int length = SessionManager.getDownloadedCoursesData(context).length();
            if (length > 0) {
               JSONArray array = SessionManager.getDownloadedCourseList(context);
               int count = array.length();
               for (int i = 0; i < count; i++) {
                  AppComponent.getCourseUtils();
                  // Each downloaded entry is turned back into JSON text because parseCourse takes
                  // a string.
                  String json = array.getJSONObject(i).toString();
                  list.add(CourseUtils.parseCourse(json));
               }
            }
            view.showCourses(null, list);
         } else {
            SessionManager sessionManager = AppComponent.getSessionManager();
            Context context = this.getContext();
            MyCoursesCallback callback = new MyCoursesCallback(this);
            AppComponent.getActivityApi();
            String userId = AuthTokens.getUserId(context);
            String token = sessionManager.getAccessToken(context);
            // The router wraps the callback together with the session manager and code 22.
            CallbackRouter router = new CallbackRouter(callback, sessionManager, 22);
            ActivityApi.buildApiUrl(true);
            String url = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "mycourses/", userId);
            GetRequestBuilder request = new GetRequestBuilder(url);
            request.tag = "mycourses";
            request.priority = 3;
            // The access token is sent as an HTTP Bearer authorization header.
            request.addAuthorizationHeader("Bearer ".concat(token));
            new ANRequest(request).getAsString(router);
         }
      } catch (Throwable thrown) {
         // Exceptions thrown while reading downloaded JSON are rethrown unchanged instead of being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void restart() {
      super.restart();
      AppComponent.getSessionManager();
      Context context = this.getContext();
      // The flag is removed before reloading, so later restarts skip the reload until the flag is
      // set again.
      if (SessionManager.isUpdateHomeSet(context)) {
         AppComponent.getSessionManager();
         Context flagContext = this.getContext();
         SessionManager.removeUpdateHomeFlag(flagContext);
         this.view.resetCourses();
         this.loadCourses();
      }

   }

   @Override
   public final void dispatchEvent(int requestCode, List args) {
      // Any other request code is ignored.
      if (requestCode == 27) {
         this.loadCourses();
      }
   }

   // Rethrows checked JSON exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
