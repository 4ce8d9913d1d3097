/*
 * Sends activity records to the server and builds the language-specific API base URL that both
 * this class and SessionManager.syncSettings use. postActivity takes the base from
 * buildApiUrl(true), adds the "activities" path through ApiUrls.withPath, fills a form POST with
 * bearer auth and the record fields, and hands the reply to a CallbackRouter.
 */
package app.session;

import di.SingletonInitializer;

import java.util.Locale;

import api.ApiUrls;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.result.Lazy;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.PostRequestBuilder;

public final class ActivityApi extends BaseConfigProvider {
    public static final Lazy lazyInstance = new Lazy(SingletonInitializer.ACTIVITY_API);

    /**
     * timestamp and value are optional: a null leaves that body parameter out, so the server then
     * gets only objectType, objectId and logType.
     */
    public static void postActivity(String objectType, String objectId, String logType, String value, Long timestamp, String accessToken, CallbackRouter callbackRouter) {
        buildApiUrl(true);
        String url = ApiUrls.withPath(buildApiUrl(true), "activities");
        PostRequestBuilder builder = new PostRequestBuilder(url);
        builder.tag = "activities";
        builder.priority = 3;
        builder.addAuthorizationHeader("Bearer ".concat(accessToken));
        builder.addBodyParameter("objectType", objectType);
        builder.addBodyParameter("objectId", objectId);
        builder.addBodyParameter("logType", logType);
        if (timestamp != null) {
            // The boxed Long goes out as plain decimal text, so 42 is sent as "42".
            builder.addBodyParameter("timestamp", String.valueOf(timestamp.longValue()));
        }
        if (value != null) {
            builder.addBodyParameter("value", value);
        }
        new ANRequest(builder).getAsString(callbackRouter);
    }

    public static String buildApiUrl(boolean withLanguage) {
        if (!withLanguage) {
            return api.ApiConfig.API_URL.concat("/");
        }
        String baseUrl = api.ApiConfig.API_URL;
        String language = Locale.getDefault().getLanguage();
        // Codes starting with es, fr, it or de, in any case, keep their own segment and any other
        // falls back to en, so "ja" yields API_URL + "/en/" and "fr" yields API_URL + "/fr/".
        if (!StringsKt.startsWith(language, "es", true) && !StringsKt.startsWith(language, "fr", true) && !StringsKt.startsWith(language, "it", true) && !StringsKt.startsWith(language, "de", true)) {
            language = "en";
        } else {
            Intrinsics.checkNotNullExpressionValue(language, "languageCode");
        }
        return baseUrl + "/" + language + "/";
    }
}
