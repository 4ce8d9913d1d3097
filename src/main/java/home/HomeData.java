/*
 * Parses the home-screen JSON object into a User plus lists of rituals, course sections and packs,
 * and the next audio item. The superclass reads the same object first, then each section is read
 * from its own key: rituals item by item into RitualAudio, the course sections through
 * CourseUtils.parseCourseList, and packs through CourseUtils.parseCourses.
 */
package home;

import java.util.ArrayList;

import app.audio.NextAudio;
import app.audio.RitualLookup;
import app.audio.RitualAudio;
import util.JsonUtils;
import app.course.CourseUtils;
import di.AppComponent;
import app.user.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeData extends User {

    public final ArrayList<RitualAudio> rituals;
    /**
     * The only field left non-final, so the next audio item can be replaced after parsing.
     */
    public NextAudio nextAudio;
    public final ArrayList whereToStart;
    public final ArrayList myCourses;
    public final ArrayList featuredCourses;
    public final ArrayList mayInterestCourses;
    public final ArrayList packs;
               
    public HomeData(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        JsonUtils.getString(jSONObject, "homeTitle");
        RitualLookup courseLookup = (RitualLookup) RitualLookup.instance.getValue();
        JSONArray jSONArray = JsonUtils.getArray(jSONObject, "rituals");
        courseLookup.getClass();
        ArrayList<RitualAudio> arrayList2 = new ArrayList<>();
        // Every element of rituals must be a JSON object; getJSONObject throws JSONException
        // otherwise, which the constructor passes on. An empty array gives an empty list.
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonArray.getJSONObject(i)");
            arrayList2.add(new RitualAudio(jSONObject2));
        }
        this.rituals = arrayList2;
        JSONObject jsonObject = JsonUtils.getObject(jSONObject, "nextAudio");
        this.nextAudio = new NextAudio(jsonObject);
        // Each course section fetches CourseUtils from AppComponent again and parses its array
        // into its own list, in the order whereToStart, myCourses, featuredCourses,
        // mayInterestCourses.
        CourseUtils whereToStart = AppComponent.getCourseUtils();
        JSONArray jsonArray = JsonUtils.getArray(jSONObject, "whereToStart");
        this.whereToStart = CourseUtils.parseCourseList(whereToStart, jsonArray);
        CourseUtils courseUtils = AppComponent.getCourseUtils();
        // myCourses holds the user's own courses, shown under My courses.
        JSONArray jsonArray2 = JsonUtils.getArray(jSONObject, "myCourses");
        this.myCourses = CourseUtils.parseCourseList(courseUtils, jsonArray2);
        CourseUtils courseUtils2 = AppComponent.getCourseUtils();
        JSONArray jsonArray3 = JsonUtils.getArray(jSONObject, "featuredCourses");
        this.featuredCourses = CourseUtils.parseCourseList(courseUtils2, jsonArray3);
        CourseUtils courseUtils3 = AppComponent.getCourseUtils();
        JSONArray jsonArray4 = JsonUtils.getArray(jSONObject, "mayInterestCourses");
        this.mayInterestCourses = CourseUtils.parseCourseList(courseUtils3, jsonArray4);
        CourseUtils courseUtils4 = AppComponent.getCourseUtils();
        JSONArray jsonArray5 = JsonUtils.getArray(jSONObject, "packs");
        courseUtils4.getClass();
        // Packs go through parseCourses with true rather than parseCourseList.
        this.packs = CourseUtils.parseCourses(jsonArray5, true);        
    }    
}
