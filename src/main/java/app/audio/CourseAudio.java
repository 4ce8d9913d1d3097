/*
 * Builds one course audio entry from a JSON object. The superclass constructor reads the base item
 * fields first. Each remaining field is then read from its key through JsonUtils, and the nested
 * "audio" and "image" objects become AudioDetails and MediaFile. Finally the "onboardings" array
 * goes to OnboardingParser, keyed by the course id and part number read earlier.
 */
package app.audio;

import onboarding.OnboardingParser;
import app.media.MediaFile;
import java.util.ArrayList;
import org.json.JSONObject;
import util.JsonUtils;
import model.AudioDetails;
import model.BaseItem;

public class CourseAudio extends BaseItem {
    public final AudioDetails audio;
    public final String courseTitle;
    public final Integer courseId;
    public final ArrayList<onboarding.OnboardingItem> onboardings;
    public final float progress;
    public final MediaFile image;
    public final String inspirational;
    public final boolean listened;
    public final boolean hasQuestion;
    public final String type;
    public final boolean courseUnlocked;
    public final Integer partNumber;
    public final boolean lastAudio;
    /**
     * unLocked and faved are the only non-final fields, so they can still change after parsing.
     */
    public boolean unLocked;
    public boolean faved;

    public CourseAudio(JSONObject jsonObject) {
        super(jsonObject);
        partNumber = JsonUtils.getInteger(jsonObject, "part");
        // A failure while reading "isolated" is swallowed, so a malformed value there does not
        // stop construction.
        try {
            JsonUtils.getInteger(jsonObject, "isolated");
        } catch (Exception ignore) {
        }

        audio = new AudioDetails(JsonUtils.getObject(jsonObject, "audio"));
        listened = JsonUtils.getBoolean(jsonObject, "listened");
        JsonUtils.getBoolean(jsonObject, "lastListenTime");
        JsonUtils.getString(jsonObject, "firstListenTime");
        faved = JsonUtils.getBoolean(jsonObject, "faved");
        hasQuestion = JsonUtils.getBoolean(jsonObject, "hasQuestion");
        image = new MediaFile(JsonUtils.getObject(jsonObject, "image"));
        courseTitle = JsonUtils.getString(jsonObject, "courseTitle");
        courseUnlocked = JsonUtils.getBoolean(jsonObject, "courseUnlocked");
        JsonUtils.getString(jsonObject, "unLockedTime");
        unLocked = JsonUtils.getBoolean(jsonObject, "unLocked");

        type = JsonUtils.getString(jsonObject, "type");
        JsonUtils.getInteger(jsonObject, "totalAudios");
        JsonUtils.getString(jsonObject, "position");
        JsonUtils.getString(jsonObject, "courseCategory");

        JsonUtils.getBoolean(jsonObject, "premium");
        courseId = JsonUtils.getInteger(jsonObject, "courseId");

        JsonUtils.getBoolean(jsonObject, "pendingSelection");

        // If "progress" is missing or not a number, getDouble throws and progress keeps 0; a value
        // of 0.75 becomes 0.75f.
        float p = 0;
        try {
            p = (float) jsonObject.getDouble("progress");
        } catch (Exception ignore) {
        }
        progress = p;
        inspirational = JsonUtils.getString(jsonObject, "inspirational");
        lastAudio = JsonUtils.getBoolean(jsonObject, "isLastAudio");
        // The onboarding parser factory is fetched first, before parse is called on the next line.
        OnboardingParser.parserFactory.getValue();
        // courseId and partNumber are passed as text through String.valueOf, so a null Integer
        // arrives as the string "null"; the parsed result becomes the onboardings list.
        onboardings = OnboardingParser.parse(String.valueOf(courseId), String.valueOf(partNumber), JsonUtils.getArray(jsonObject, "onboardings"));

    }
}
