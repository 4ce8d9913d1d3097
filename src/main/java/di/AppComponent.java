/*
 * Gives static access to four shared services, each read through getValue on a holder field of
 * that service's class and cast to the service type.
 */
package di;

import app.course.CourseUtils;
import app.session.ActivityApi;
import app.session.SessionManager;
import app.user.UserStorage;

/** Hands out the app's shared services, each created on first use. */
public final class AppComponent {
    private static final AppComponent INSTANCE = new AppComponent();

    private AppComponent() {
    }

    public static AppComponent getInstance() {
        return INSTANCE;
    }

    public static SessionManager getSessionManager() {
        // The cast is checked only at run time; a holder yielding another type throws
        // ClassCastException here.
        return (SessionManager) SessionManager.lazyInstance.getValue();
    }

    public static ActivityApi getActivityApi() {
        return (ActivityApi) ActivityApi.lazyInstance.getValue();
    }

    public static UserStorage getUserStorage() {
        return (UserStorage) UserStorage.provider.getValue();
    }

    public static CourseUtils getCourseUtils() {
        return (CourseUtils) CourseUtils.instance.getValue();
    }
}
