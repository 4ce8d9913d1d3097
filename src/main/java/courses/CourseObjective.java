/*
 * Builds a course objective from a JSON object: the base item reads its shared fields first, then
 * course, subtitle, description and order are read as strings and the parts array becomes a list.
 * Any failure while reading leaves the constructor unchanged.
 */
package courses;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import coursepart.CoursePart;
import model.BaseItem;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reading the fields, each "parts" element becomes one CoursePart, in array order.
 */
public final class CourseObjective extends BaseItem {
    public final String course;
    public final String subtitle;
    public final String description;
    public final String order;
    public final ArrayList<CoursePart> parts;

    public CourseObjective(JSONObject object) {
        super(object);
        try {
            course = JsonUtils.getString(object, "course");
            JsonUtils.getString(object, "title");
            subtitle = JsonUtils.getString(object, "subtitle");
            description = JsonUtils.getString(object, "description");
            order = JsonUtils.getString(object, "order");
            final JSONArray array = JsonUtils.getArray(object, "parts");
            final ArrayList<CoursePart> content = new ArrayList<>();
            // Each parts element must be a JSON object; otherwise getJSONObject throws
            // JSONException, which reaches the caller unwrapped through rethrow.
            for (int i = 0; i < array.length(); i++) {
                final JSONObject get = array.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(get, "jsonArray.getJSONObject(i)");
                content.add(new CoursePart(get));
            }
            // The list is assigned only after every element has parsed, so a failing third element
            // stops construction before parts is set.
            parts = content;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
