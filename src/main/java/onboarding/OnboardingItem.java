/*
 * Builds one onboarding page from a JSON object and keeps its text, media and owning entity. The
 * base class reads its shared fields first, then this constructor reads title, subtitle, video and
 * entityId as plain values and wraps the image JSON in a MediaFile. The object is not complete on
 * return: OnboardingParser.parse builds each item and then writes its id from the set's slug, its
 * version and this item's entityId.
 */
package onboarding;

import org.json.JSONObject;

import app.media.MediaFile;
import model.BaseItem;
import util.JsonUtils;

/**
 * Info about onboarding page
 */
public final class OnboardingItem extends BaseItem {
    /** item identifier */
    public String id;
    /** title for page */
    public final String title;
    /** text under the title */
    public final String subtitle;
    /** Image for page */
    public final MediaFile image;
    /** Video for page */
    public final String video;
    /** The entity the page belongs to */
    public final Integer entityId;

    /**
     * Reads title, image and video after the base class has read its own fields. id is not
     * assigned here and stays null until OnboardingParser.parse sets it.
     */
    public OnboardingItem(JSONObject json) {
        // Java requires the super call first, so BaseItem has read the same JSON before any field
        // of this class is set.
        super(json);

        // Both texts come through JsonUtils.getString, so a missing key gets whatever JsonUtils
        // returns for it rather than an org.json exception from this line.
        title = JsonUtils.getString(json, "title");
        subtitle = JsonUtils.getString(json, "subtitle");
        // image is always a new MediaFile, built from whatever getObject returns for
        // "image".
        image = new MediaFile(JsonUtils.getObject(json, "image"));
        // video is kept as a raw string from JSON, unlike image, which is wrapped in a MediaFile
        // object.
        video = JsonUtils.getString(json, "video");
        // entityId is an Integer, not an int, and becomes the last part of the id that
        // OnboardingParser builds, for example 7 in "ONBOARDING_intro_2_7".
        entityId = JsonUtils.getInt(json, "entityId");

        JSONObject videoPreview = JsonUtils.getObject(json, "videoPreview");
        JsonUtils.getInt(videoPreview, "id");
        JsonUtils.getInt(videoPreview, "tempId");
        JsonUtils.getString(videoPreview, "datetime_c");
        JsonUtils.getString(videoPreview, "datetime_u");
        JsonUtils.getString(videoPreview, "name");
        JsonUtils.getString(videoPreview, "user");
        JsonUtils.getString(videoPreview, "object");
        JsonUtils.getString(videoPreview, "objectId");
        JsonUtils.getString(videoPreview, "type");
        JsonUtils.getString(videoPreview, "attributeName");
        JsonUtils.getString(videoPreview, "folder");
        JsonUtils.getString(videoPreview, "titleLANG");
        JsonUtils.getString(videoPreview, "hash");
        JsonUtils.getString(videoPreview, "extension");
        JsonUtils.getInt(videoPreview, "size");
        JsonUtils.getInt(videoPreview, "height");
        JsonUtils.getInt(videoPreview, "width");
        JsonUtils.getInt(videoPreview, "duration");
        JsonUtils.getString(videoPreview, "status");
        JsonUtils.getString(videoPreview, "title");
        JsonUtils.getString(videoPreview, "titleLANG1");
        JsonUtils.getString(videoPreview, "rootPath");
        JsonUtils.getString(videoPreview, "sizeLabel");
        JsonUtils.getString(videoPreview, "mime");
        JsonUtils.getBoolean(videoPreview, "isImage");
        JsonUtils.getBoolean(videoPreview, "isDocument");
        JsonUtils.getBoolean(videoPreview, "isVideo");
        JsonUtils.getBoolean(videoPreview, "isAudio");
        JsonUtils.getString(videoPreview, "typeText");

        JSONObject versions = JsonUtils.getObject(videoPreview, "versions");
        JsonUtils.getString(versions, "SIZE_ICO");
        JsonUtils.getString(versions, "_");
        JsonUtils.getString(versions, "SIZE_S");
        JsonUtils.getString(versions, "SIZE_M");
        JsonUtils.getString(versions, "SIZE_L");

        JSONObject id3 = JsonUtils.getObject(videoPreview, "id3");
        JsonUtils.getInt(id3, "filesize");
        JsonUtils.getString(id3, "fileformat");
        JsonUtils.getString(id3, "mime_type");
        JsonUtils.getString(id3, "playtimeSeconds");
        JsonUtils.getString(id3, "bitrate");
        JsonUtils.getString(id3, "playtimeString");

        JSONObject dimensions = JsonUtils.getObject(videoPreview, "dimensions");
        JsonUtils.getInt(dimensions, "width");
        JsonUtils.getInt(dimensions, "height");
    }
}
