package onboarding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;
import model.BaseItem;

public final class OnboardingSet extends BaseItem {

    public final String slug;
    public final String version;
    public final ArrayList<OnboardingItem> onboardings;

    /**
     * Reads slug, version and the appOnboardings array. Every element must be an object, or the
     * constructor throws JSONException.
     */
    public OnboardingSet(JSONObject json) throws JSONException {
        super(json);

        slug = JsonUtils.getString(json, "slug");
        version = JsonUtils.getString(json, "version");
        // initializes the shared parser instance
        OnboardingParser.parserFactory.getValue();
        JSONArray jsonArray = JsonUtils.getArray(json, "appOnboardings");
        // The parser gives each item its id scoped by slug and version. It returns only after
        // every item has parsed, so one bad element fails the whole set.
        onboardings = OnboardingParser.parse(slug, version, jsonArray);
    }
}
