package app.user;

import org.json.JSONObject;

import app.model.AudioTrack;
import app.model.OnboardingMedia;
import app.util.JsonHelper;

public class User extends AudioTrack {
    public final String email;

    public final boolean premium;

    public final OnboardingMedia image;

    public final int sessions;
    public final int wellnessMinutes;
    public final int completedCourses;

    /**
     * Builds a user from one JSON object; the parent class reads the same object first, and only
     * the final fields below are kept.
     */
    public User(JSONObject root) {
        super(root);
        email = JsonHelper.getString(root, "email");
        JsonHelper.getString(root, "password");
        JsonHelper.getString(root, "location");
        JsonHelper.getString(root, "latitude");
        JsonHelper.getString(root, "longitude");
        JsonHelper.getString(root, "gender");
        JsonHelper.getString(root, "enterprise");
        JsonHelper.getString(root, "birthdate");
        JsonHelper.getString(root, "facebook");
        JsonHelper.getString(root, "twitter");
        JsonHelper.getString(root, "instagram");
        JsonHelper.getString(root, "premiumType");
        JsonHelper.getString(root, "premiumEndDate");
        // Premium status comes from the "isPremium" boolean alone.
        premium = JsonHelper.getBoolean(root, "isPremium");
        JsonHelper.getString(root, "questionCountdown");
        JsonHelper.getString(root, "commitment");
        // The image is built from the nested "image" object, not from a string field.
        image = new OnboardingMedia(JsonHelper.getObject(root, "image"));
        JsonHelper.getString(root, "facebookToken");
        JsonHelper.getString(root, "googleToken");
        JsonHelper.getString(root, "appleToken");
        JsonHelper.getString(root, "newsletter");
        JsonHelper.getString(root, "enterpriseTxt");
        JsonHelper.getString(root, "status");
        sessions = JsonHelper.getInt(root, "sessions");
        wellnessMinutes = JsonHelper.getInt(root, "wellnessMinutes");
        completedCourses = JsonHelper.getInt(root, "completedCourses");
    }
}
