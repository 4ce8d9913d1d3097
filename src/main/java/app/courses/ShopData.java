/*
 * Parses a shop JSON payload into five public lists: new releases, free courses and promo courses
 * through CourseUtils.parseCourseList, categories as CategoryItem objects, and packs through
 * CourseUtils.parseCourses with its flag set to true. The keys are read in a fixed order, and
 * every list is filled inside the constructor.
 */
package app.courses;

import java.util.ArrayList;

import app.course.CourseUtils;
import di.AppComponent;
import model.BaseItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShopData extends BaseItem {
   public final ArrayList newReleases;
   public final ArrayList categories;
   public final ArrayList freeCourses;
   public final ArrayList promoCourses;
   public final ArrayList packs;

   public ShopData(JSONObject jsonObject) throws JSONException {
      super(jsonObject);
      // Each list is parsed in turn, and any JSONException stops construction, leaving no partial
      // ShopData.
      this.newReleases = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(jsonObject, "newReleases"));
      CourseRepository repository = (CourseRepository)CourseRepository.instance.getValue();
      JSONArray categoriesJson = JsonUtils.getArray(jsonObject, "categories");
      JSONArray jsonArray = categoriesJson;
      ArrayList categories = new ArrayList();
      byte start = 0;
      int length = jsonArray.length();

      // Elements are visited in array order, so categories keeps the server's ordering, and an
      // empty array gives an empty list.
      for(int i = start; i < length; ++i) {
         // getJSONObject throws JSONException if an element is not an object, for example a bare
         // string at index 0, which ends construction.
         JSONObject it = jsonArray.getJSONObject(i);
         Intrinsics.checkNotNullExpressionValue(it, "jsonArray.getJSONObject(i)");
         categories.add(new CategoryItem(it));
      }
      this.categories = categories;

      this.freeCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(jsonObject, "freeCourses"));
      this.promoCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(jsonObject, "promoCourses"));
      CourseUtils courseUtils = AppComponent.getCourseUtils();
      JSONArray packsJson = JsonUtils.getArray(jsonObject, "packs");
      // Unlike the three other course lists, packs goes through parseCourses with its boolean
      // argument set to true rather than through parseCourseList.
      this.packs = CourseUtils.parseCourses(packsJson, true);
   }
}
