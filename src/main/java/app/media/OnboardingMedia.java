package app.media;

import audio.AudioSource;
import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/** An image or file the backend serves; source.url is where it is. */
public class OnboardingMedia implements Serializable {
    public final AudioSource source;

    public OnboardingMedia(JSONObject json) {
        JSONObject sourceJson = JsonUtils.getObject(json, "source");
        source = sourceJson != null ? new AudioSource(sourceJson) : null;
    }
}
