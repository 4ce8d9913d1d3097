package app.course3;

import org.json.JSONObject;
import util.JsonUtils;

public final class BooleanUnlockAudio extends CourseAudio {
    public BooleanUnlockAudio(JSONObject jsonObject) {
        super(jsonObject);

        // Reads unLocked again as a boolean but discards it. The fields set by CourseAudio stay
        // unchanged.
        JsonUtils.getBoolean(jsonObject, "unLocked");
        JsonUtils.getString(jsonObject, "unLockedTime");
    }
}
