package audio;

import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/** Where a served file is (url) and, for audio, how long it plays (time, as text). */
public final class AudioSource implements Serializable {
    public final String url;
    public final String time;

    public AudioSource(JSONObject json) {
        url = JsonUtils.getString(json, "url");
        time = JsonUtils.getString(json, "time");
    }
}
