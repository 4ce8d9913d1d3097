package courses;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import coursepart.CoursePart;
import model.AudioTrack;
import util.JsonUtils;

/**
 * Reading the fields, each "parts" element becomes one CoursePart, in array order.
 */
public final class Course extends AudioTrack {

    public Course(JSONObject object) {
        super(object);
        try {
            JsonUtils.getString(object, "course");
            JsonUtils.getString(object, "title");
            JsonUtils.getString(object, "subtitle");
            JsonUtils.getString(object, "description");
            JsonUtils.getString(object, "order");
            final JSONArray array = JsonUtils.getArray(object, "parts");
            final ArrayList content = new ArrayList();
            // An empty parts array gives no items; an element that is not a JSON object makes
            // getJSONObject throw.
            for (int i = 0; i < array.length(); i++) {
                final JSONObject get = array.getJSONObject(i);
                b6.a_2.h(get, "jsonArray.getJSONObject(i)");
                content.add(new CoursePart(get));
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor as the same exception,
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
