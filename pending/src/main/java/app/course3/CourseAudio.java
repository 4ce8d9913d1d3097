package app.course3;

import onboarding.OnboardingParser;
import java.util.ArrayList;
import org.json.JSONObject;
import data.JsonHelper;
import model.AudioDetails;
import model.AudioTrack;
import model.OnboardingMedia;

/**
 * Course audio item read from JSON once in the constructor. Only unLocked and faved can change
 * afterwards.
 */
public class CourseAudio extends AudioTrack {
    public final AudioDetails audio;
    public final String courseTitle;
    public final int courseId;
    public final ArrayList onboardings;
    public final float progress;
    public final OnboardingMedia image;
    public final String inspirational;
    public final boolean listened;
    public final boolean hasQuestion;
    public final String type;
    public final boolean courseUnlocked;
    public final Integer partNumber;
    public final boolean lastAudio;
    public boolean unLocked;
    public boolean faved;

    public CourseAudio(JSONObject jsonObject) {
        super(jsonObject);
        partNumber = JsonHelper.optInteger(jsonObject, "part");
        try {
            // The result is discarded. The catch keeps a failing read from stopping the rest of
            // the parse.
            JsonHelper.optInteger(jsonObject, "isolated");
        } catch (Exception ignore) {
        }

        audio = new AudioDetails(JsonHelper.optJsonObject(jsonObject, "audio"));
        listened = JsonHelper.optBoolean(jsonObject, "listened");
        // Several reads in this constructor discard their result. Only values assigned to fields
        // are kept.
        JsonHelper.optBoolean(jsonObject, "lastListenTime");
        JsonHelper.optString(jsonObject, "firstListenTime");
        faved = JsonHelper.optBoolean(jsonObject, "faved");
        hasQuestion = JsonHelper.optBoolean(jsonObject, "hasQuestion");
        image = new OnboardingMedia(JsonHelper.optJsonObject(jsonObject, "image"));
        courseTitle = JsonHelper.optString(jsonObject, "courseTitle");
        courseUnlocked = JsonHelper.optBoolean(jsonObject, "courseUnlocked");
        JsonHelper.optString(jsonObject, "unLockedTime");
        unLocked = JsonHelper.optBoolean(jsonObject, "unLocked");

        type = JsonHelper.optString(jsonObject, "type");
        JsonHelper.optInteger(jsonObject, "totalAudios");
        JsonHelper.optString(jsonObject, "position");
        JsonHelper.optString(jsonObject, "courseCategory");

        JsonHelper.optBoolean(jsonObject, "premium");
        courseId = JsonHelper.optInteger(jsonObject, "courseId");

        JsonHelper.optBoolean(jsonObject, "pendingSelection");

        // progress stays 0 when the key is missing or not numeric, because getDouble throws in
        // both cases.
        float p = 0;
        try {
            p = (float) jsonObject.getDouble("progress");
        } catch (Exception ignore) {
        }
        progress = p;
        inspirational = JsonHelper.optString(jsonObject, "inspirational");
        lastAudio = JsonHelper.optBoolean(jsonObject, "isLastAudio");
        // Forces the lazy parser to initialise before parse runs.
        OnboardingParser.parserLazy.getValue();
        // A null partNumber is passed on as the text "null".
        onboardings = OnboardingParser.parse(String.valueOf(courseId), String.valueOf(partNumber), JsonHelper.optJsonArray(jsonObject, "onboardings"));

    }
}
