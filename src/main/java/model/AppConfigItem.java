package model;

import org.json.JSONObject;
import util.JsonUtils;

/** The app's configuration from the backend: API URLs, the newest version code and its message. */
public final class AppConfigItem {
    public final String url;
    public final String versionCode;
    public final String preUrl;
    public final String message;

    public AppConfigItem(JSONObject json) {
        url = JsonUtils.getString(json, "url");
        versionCode = JsonUtils.getString(json, "versionCode");
        preUrl = JsonUtils.getString(json, "preUrl");
        message = JsonUtils.getString(json, "message");
    }
}
