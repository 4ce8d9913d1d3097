package app.audio;

import org.json.JSONObject;
import util.JsonUtils;
public final class NextAudio extends CourseAudio {
    /** The next-audio banner's lines: the audio's title, its course's title, and its image. */
    public final String bigTitle;
    public final String smallTitle;
    public final String imageUrl;

    public NextAudio(JSONObject jsonObject) {
        super(jsonObject);

        // Reads unLocked again as a boolean but discards it. The fields set by CourseAudio stay
        // unchanged.
        JsonUtils.getBoolean(jsonObject, "unLocked");
        JsonUtils.getString(jsonObject, "unLockedTime");
        bigTitle = title;
        smallTitle = courseTitle;
        imageUrl = image.source != null ? image.source.url : null;
    }
}
