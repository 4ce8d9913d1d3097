package app.media;

import audio.AudioSource;
import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/** An image or file the backend serves; source.url is where it is. */
public class MediaFile implements Serializable {
    public final AudioSource source;

    public MediaFile(JSONObject json) {
        JSONObject sourceJson = JsonUtils.getObject(json, "source");
        source = sourceJson != null ? new AudioSource(sourceJson) : null;
    }
}
