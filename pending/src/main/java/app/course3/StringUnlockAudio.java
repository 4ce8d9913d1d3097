package app.course3;

import org.json.JSONObject;
import data.JsonHelper;

public final class StringUnlockAudio extends CourseAudio {
    public StringUnlockAudio(JSONObject jsonObject) {
        super(jsonObject);

        // Reads unLocked as a string and discards it. The inherited boolean field keeps its value.
        JsonHelper.optString(jsonObject, "unLocked");
        JsonHelper.optString(jsonObject, "unLockedTime");
    }
}
