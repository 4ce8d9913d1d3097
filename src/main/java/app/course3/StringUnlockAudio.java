package app.course3;

import org.json.JSONObject;
import util.JsonUtils;

public final class StringUnlockAudio extends CourseAudio {
    public StringUnlockAudio(JSONObject jsonObject) {
        super(jsonObject);

        // Reads unLocked as a string and discards it. The inherited boolean field keeps its value.
        JsonUtils.getString(jsonObject, "unLocked");
        JsonUtils.getString(jsonObject, "unLockedTime");
    }
}
