/*
 * Parses a backend error body; code becomes null when it cannot be read as an integer.
 */
package app.network;

import org.json.JSONObject;
import util.JsonUtils;

/** The backend's error body: {"code":..,"message":..}. */
public final class ErrorResponse {
    public final Integer code;
    public final String message;

    public ErrorResponse(JSONObject json) {
        Integer value;
        // Any exception while reading code is swallowed, so message is still read.
        try {
            value = JsonUtils.getInteger(json, "code");
        } catch (Exception notNumeric) {
            value = null;
        }
        code = value;
        message = JsonUtils.getString(json, "message");
    }
}
