/*
 * Parses a playlist from JSON: id and name as strings, then each element of audios, in order, as a
 * CourseAudio appended to items.
 */
package data;

import app.audio.CourseAudio;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.JsonUtils;

/** A user's playlist and its audios. */
public final class Playlist implements Serializable {
    public final String id;
    public final String name;
    public final ArrayList<CourseAudio> items = new ArrayList<>();

    public Playlist(JSONObject json) throws JSONException {
        id = JsonUtils.getString(json, "id");
        name = JsonUtils.getString(json, "name");
        JSONArray audios = JsonUtils.getArray(json, "audios");
        for (int i = 0; i < audios.length(); i++) {
            // A non-object element throws JSONException out of the constructor.
            items.add(new CourseAudio(audios.getJSONObject(i)));
        }
    }
}
