/*
 * Builds a read-only course activity record from a JSON object. BaseItem takes the object first,
 * and then this class reads the title, body, completion flag, video string and three nested
 * objects from it.
 */
package coursepart;

import org.json.JSONObject;

import app.media.MediaFile;
import model.AudioDetails;
import model.BaseItem;
import util.JsonUtils;

public final class CourseActivity extends BaseItem {
    public final String body;
    public final String courseTitle;
    public final boolean done;
    public final AudioDetails document;
    public final MediaFile courseImage;
    public final MediaFile videoPreview;
    public final String video;

    /**
     * Reads its own keys from the same JSON object the BaseItem constructor received, after that
     * constructor has run.
     */
    public CourseActivity(JSONObject jSONObject) {
        super(jSONObject);
        // Each nested key is turned into its own wrapper: courseImage and videoPreview become
        // MediaFile, and document becomes AudioDetails.
        this.courseImage = new MediaFile(JsonUtils.getObject(jSONObject, "courseImage"));
        this.document = new AudioDetails(JsonUtils.getObject(jSONObject, "document"));
        // Every JSON key read here has the same name as the field it fills, so renaming a field
        // means changing its key string as well.
        this.courseTitle = JsonUtils.getString(jSONObject, "courseTitle");
        this.body = JsonUtils.getString(jSONObject, "body");
        this.done = JsonUtils.getBoolean(jSONObject, "done");
        this.video = JsonUtils.getString(jSONObject, "video");
        this.videoPreview = new MediaFile(JsonUtils.getObject(jSONObject, "videoPreview"));
    }
}
