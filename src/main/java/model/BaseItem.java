package model;

import java.io.Serializable;
import org.json.JSONObject;
import util.JsonUtils;

/**
 * Base of the backend's entities: the id and title every item carries. A missing or
 * non-numeric id reads as null.
 */
public class BaseItem implements Serializable {
    public Integer id;
    public final String title;

    public BaseItem(JSONObject json) {
        Integer value;
        try {
            value = JsonUtils.getInteger(json, "id");
        } catch (Exception notNumeric) {
            value = null;
        }
        id = value;
        title = JsonUtils.getString(json, "title");
    }
}
