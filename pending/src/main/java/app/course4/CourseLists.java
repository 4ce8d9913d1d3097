package app.course4;

import di.AppComponent;
import java.util.ArrayList;
import jsonutil.JsonUtils;
import org.json.JSONObject;
import user.User;

/**
 * Parses the four course lists of a user payload. Each list goes through parseCourseList, so
 * featured is never set here; the JSON key "completedCourses" fills completedCourses2.
 */
public final class CourseLists extends User {
    public final ArrayList inProgressCourses;
    public final ArrayList ownedCourses;
    public final ArrayList completedCourses2;
    public final ArrayList mayInterestCourses;

    public CourseLists(JSONObject json) {
        super(json);
        rc.f_2 courseParser$delegate = CourseUtils.courseParser$delegate;
        this.inProgressCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getJSONArray(json, "inProgressCourses"));
        this.ownedCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getJSONArray(json, "ownedCourses"));
        this.completedCourses2 = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getJSONArray(json, "completedCourses"));
        this.mayInterestCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getJSONArray(json, "mayInterestCourses"));
    }
}
