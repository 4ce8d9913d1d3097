/*
 * Turns a JSON array of page objects into OnboardingItem objects in array order and gives each one
 * an id scoped by its set. parserFactory wraps the ONBOARDING_PARSER initializer in a Lazy, and
 * OnboardingSet calls its getValue before it calls parse. Any throwable raised in the loop is
 * rethrown unchanged, so a JSONException escapes without a throws clause.
 */
package onboarding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingParser extends AppPreferences {
    public static final Lazy parserFactory = new Lazy(SingletonInitializer.ONBOARDING_PARSER);

    public static ArrayList<OnboardingItem> parse(String slug, String version, JSONArray jsonArray) {
        try {
            ArrayList<OnboardingItem> list = new ArrayList<>();
            for(int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject itemJson = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(itemJson, "jsonArray.getJSONObject(i)");
                OnboardingItem onboarding = new OnboardingItem(itemJson);
                // Null parts still give an id: a null slug is replaced by
                // SingletonInitializer.TYPE_24 and a null version by "".
                Object id1 = slug == null ? SingletonInitializer.TYPE_24 : slug;
                String id2 = version == null ? "" : version;
                Integer id3 = onboarding.entityId;
                // For slug "intro", version null and entityId 5, the id is "ONBOARDING_intro__5";
                // a null entityId appears as "null".
                onboarding.id = "ONBOARDING_"+id1+"_"+id2+"_"+id3;
                list.add(onboarding);
            }

            return list;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only ends the catch
            // block for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
