/*
 * Builds an immutable user from a JSON object. BaseItem receives the root first, then JsonUtils
 * reads the email, name, premium flag, profile image and three activity counters.
 */
package app.user;

import org.json.JSONObject;

import app.media.MediaFile;
import model.BaseItem;
import util.JsonUtils;

public class User extends BaseItem {
    public final String email;

    /** The name the user gave; shown on the profile and the fingerprint login. */
    public final String name;

    public final boolean premium;

    public final MediaFile image;

    /** Where the user's picture is, or null. */
    public final String avatarUrl;

    public final int sessions;
    public final int wellnessMinutes;
    public final int completedCourses;

    /**
     * Expects the inner user object, which UserStorage takes from the stored JSON under the key
     * "item".
     */
    public User(JSONObject root) {
        super(root);
        email = JsonUtils.getString(root, "email");
        name = JsonUtils.getString(root, "name");
        JsonUtils.getString(root, "password");
        JsonUtils.getString(root, "location");
        JsonUtils.getString(root, "latitude");
        JsonUtils.getString(root, "longitude");
        JsonUtils.getString(root, "gender");
        JsonUtils.getString(root, "enterprise");
        JsonUtils.getString(root, "birthdate");
        JsonUtils.getString(root, "facebook");
        JsonUtils.getString(root, "twitter");
        JsonUtils.getString(root, "instagram");
        JsonUtils.getString(root, "premiumType");
        JsonUtils.getString(root, "premiumEndDate");
        // The flag is stored under the key "isPremium", not "premium".
        premium = JsonUtils.getBoolean(root, "isPremium");
        JsonUtils.getString(root, "questionCountdown");
        JsonUtils.getString(root, "commitment");
        // The nested "image" object is wrapped as a MediaFile, and avatarUrl below is taken from
        // its source.
        image = new MediaFile(JsonUtils.getObject(root, "image"));
        // If the MediaFile has no source, avatarUrl is null instead of throwing.
        avatarUrl = image.source != null ? image.source.url : null;
        JsonUtils.getString(root, "facebookToken");
        JsonUtils.getString(root, "googleToken");
        JsonUtils.getString(root, "appleToken");
        JsonUtils.getString(root, "newsletter");
        JsonUtils.getString(root, "enterpriseTxt");
        JsonUtils.getString(root, "status");
        // Sessions, wellness minutes and completed courses are read as ints by JsonUtils.getInt.
        sessions = JsonUtils.getInt(root, "sessions");
        wellnessMinutes = JsonUtils.getInt(root, "wellnessMinutes");
        completedCourses = JsonUtils.getInt(root, "completedCourses");
    }
}
