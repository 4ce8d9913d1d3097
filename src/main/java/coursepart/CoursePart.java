/*
 * Builds one course part from a JSON object: the four texts by key, the image wrapped as a
 * MediaFile, the completed flag, then every element of audios and of activities, in array order,
 * as a CourseAudio or CourseActivity. expanded is never set by the constructor, so it starts
 * false.
 */
package coursepart;

import app.audio.CourseAudio;
import app.media.MediaFile;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.JsonUtils;

/** One part of a course: its texts, video, image, audios and activities. */
public final class CoursePart implements Serializable {
    public final String title;
    public final String body;
    public final String latObjText;
    public final String video;
    public final MediaFile image;
    public final ArrayList<CourseAudio> audios = new ArrayList<>();
    public final ArrayList<CourseActivity> activities = new ArrayList<>();
    public boolean expanded;
    public boolean completed;

    public CoursePart(JSONObject json) throws JSONException {
        title = JsonUtils.getString(json, "title");
        body = JsonUtils.getString(json, "body");
        latObjText = JsonUtils.getString(json, "latObjText");
        video = JsonUtils.getString(json, "video");
        image = new MediaFile(JsonUtils.getObject(json, "image"));
        completed = JsonUtils.getBoolean(json, "completed");
        JSONArray audioArray = JsonUtils.getArray(json, "audios");
        for (int i = 0; i < audioArray.length(); i++) {
            // An element that is not a JSON object makes getJSONObject throw JSONException, which
            // the constructor passes on, so one bad element fails the whole part.
            audios.add(new CourseAudio(audioArray.getJSONObject(i)));
        }
        JSONArray activityArray = JsonUtils.getArray(json, "activities");
        for (int i = 0; i < activityArray.length(); i++) {
            activities.add(new CourseActivity(activityArray.getJSONObject(i)));
        }
    }
}
