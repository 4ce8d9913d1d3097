package help;

import java.io.Serializable;

import org.json.JSONObject;

import util.JsonUtils;

/** One row of the FAQ and about lists: a title and its HTML text, shown open or closed. */
public final class HelpItem implements Serializable {
    public String title;
    public String description;
    public boolean expanded;

    public HelpItem(JSONObject json) {
        title = JsonUtils.getString(json, "title");
        description = JsonUtils.getString(json, "body");
    }
}
