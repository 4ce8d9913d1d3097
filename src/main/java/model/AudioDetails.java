package model;

import audio.AudioSource;
import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/**
 * An audio file or document of a course: where it is (url, or baseUrl + path + "/" + fileName for
 * downloads, category + folder + "/" + fileName for streaming) and its length in seconds.
 */
public final class AudioDetails implements Serializable {
    public final String url;
    public final String baseUrl;
    public final String path;
    public final String fileName;
    public final String category;
    public final String folder;
    public final Integer duration;
    public final AudioSource track;
    public final AudioSource source;

    public AudioDetails(JSONObject json) {
        url = JsonUtils.getString(json, "url");
        baseUrl = JsonUtils.getString(json, "baseUrl");
        path = JsonUtils.getString(json, "path");
        fileName = JsonUtils.getString(json, "fileName");
        category = JsonUtils.getString(json, "category");
        folder = JsonUtils.getString(json, "folder");
        duration = JsonUtils.getInteger(json, "duration");
        JSONObject trackJson = JsonUtils.getObject(json, "track");
        track = trackJson != null ? new AudioSource(trackJson) : null;
        JSONObject sourceJson = JsonUtils.getObject(json, "source");
        source = sourceJson != null ? new AudioSource(sourceJson) : null;
    }
}
