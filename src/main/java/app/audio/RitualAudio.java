/*
 * A CourseAudio built from the same JSON, adding no fields of its own.
 */
package app.audio;

import org.json.JSONObject;
import util.JsonUtils;
public final class RitualAudio extends CourseAudio {
    public RitualAudio(JSONObject jsonObject) {
        super(jsonObject);

        JsonUtils.getString(jsonObject, "unLocked");
        JsonUtils.getString(jsonObject, "unLockedTime");
    }
}
