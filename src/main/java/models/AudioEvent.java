/*
 * Reads one finished-audio record from a JSONObject, setting each field once in the constructor so
 * every field stays final.
 */
package models;

import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/** A finished audio kept until the backend has it; stored with Gson. */
public final class AudioEvent implements Serializable {
    public final String audioId;
    public final String courseId;
    public final String playerTime;
    public final long timestamp;
    public final boolean alreadySent;

    public AudioEvent(JSONObject json) {
        audioId = JsonUtils.getString(json, "audioId");
        courseId = JsonUtils.getString(json, "courseId");
        playerTime = JsonUtils.getString(json, "playerTime");
        // optLong gives 0 when the key is absent or its value can't be read as a number.
        timestamp = json.optLong("timestamp");
        alreadySent = JsonUtils.getBoolean(json, "alreadySent");
    }
}
