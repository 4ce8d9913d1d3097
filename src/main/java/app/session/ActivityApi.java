package app.session;

import app.config2.BaseConfigProvider;
import app.config2.ConfigType;

import java.util.Locale;

import api.ApiUrls;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.result.Lazy;

public final class ActivityApi extends BaseConfigProvider {
    public static final Lazy activityLogger = new Lazy(ConfigType.TYPE_13);

    public static void postActivity(String objectType, String objectId, String logType, String value, Long timestamp, String accessToken, CallbackRouter callbackRouter) {
        buildApiUrl(true);
        String url = ApiUrls.withPath(buildApiUrl(true), "activities");
        b2.f_2 builder = new b2.f_2(url);
        builder.d = "activities";
        builder.a = 3;
        builder.b("Bearer ".concat(accessToken));
        builder.a("objectType", objectType);
        builder.a("objectId", objectId);
        builder.a("logType", logType);
        if (timestamp != null) {
            builder.a("timestamp", String.valueOf(timestamp.longValue()));
        }
        if (value != null) {
            builder.a("value", value);
        }
        new b2.g_2(builder).e(callbackRouter);
    }

    public static String buildApiUrl(boolean withLanguage) {
        if (!withLanguage) {
            return api.ApiConfig.API_URL.concat("/");
        }
        String baseUrl = api.ApiConfig.API_URL;
        String language = Locale.getDefault().getLanguage();
        if (!StringsKt.startsWith(language, "es", true) && !StringsKt.startsWith(language, "fr", true) && !StringsKt.startsWith(language, "it", true) && !StringsKt.startsWith(language, "de", true)) {
            language = "en";
        } else {
            Intrinsics.checkNotNullExpressionValue(language, "languageCode");
        }
        return baseUrl + "/" + language + "/";
    }
}
