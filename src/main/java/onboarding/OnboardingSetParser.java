/*
 * Reads the "items" array of a response object and builds one OnboardingSet per element, in array
 * order. Each set parses its own pages, so a JSONException from any element ends the parse and no
 * partial list is returned.
 */
package onboarding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.JsonUtils;
import util.result.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSetParser extends AppPreferences {
    public static final Lazy parserFactory = new Lazy(SingletonInitializer.ONBOARDING_SET_PARSER);

    public static ArrayList<OnboardingSet> parse(JSONObject json) throws JSONException {
        ArrayList<OnboardingSet> list = new ArrayList<>();
        JSONArray jsonArray = JsonUtils.getArray(json, "items");
        for(int i = 0, len = jsonArray.length(); i < len; i++) {
            JSONObject itemJson = jsonArray.getJSONObject(i);
            // In org.json, getJSONObject throws when an element is not an object, so this null
            // check is a guard that does not change the result.
            Intrinsics.checkNotNullExpressionValue(itemJson, "jsonArray.getJSONObject(i)");
            OnboardingSet onboardingSet = new OnboardingSet(itemJson);
            list.add(onboardingSet);
        }

        return list;
    }
}
