package app.course;

import di.AppComponent;
import java.util.ArrayList;
import app.user.User;
import org.json.JSONObject;
import util.JsonUtils;

/**
 * Parses the four course lists of a user payload. Each list goes through parseCourseList, so
 * featured is never set here; the JSON key "completedCourses" fills completedCourseList.
 */
public final class CourseLists extends User {
    public final ArrayList inProgressCourses;
    public final ArrayList ownedCourses;
    public final ArrayList completedCourseList;
    public final ArrayList mayInterestCourses;

    public CourseLists(JSONObject json) {
        super(json);
        this.inProgressCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(json, "inProgressCourses"));
        this.ownedCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(json, "ownedCourses"));
        this.completedCourseList = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(json, "completedCourses"));
        this.mayInterestCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(json, "mayInterestCourses"));
    }
}
