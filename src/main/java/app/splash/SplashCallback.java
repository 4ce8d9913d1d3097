/*
 * Handles the splash screen's network replies, selected by mode. The token reply (mode 1) starts
 * the app config request with a new callback in mode 0. The app config reply may show the update
 * dialog, or else set the shared ApiConfig URLs and navigate on. Any other mode stores the
 * onboarding data. On error, modes 0 and 1 show a network error, while other modes start a token
 * refresh on the presenter only for auth errors. All view access goes through the presenter passed
 * in.
 */
package app.splash;

import android.content.Context;
import app.account.AccountPresenter;
import app.device.AppVersion;
import app.session.AppConfigClient;
import app.session.ResultListener;
import app.session.SessionManager;
import com.androidnetworking.error.ANError;
import di.AppComponent;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import storage.AppPreferences;
import util.JsonUtils;
import org.json.JSONObject;
import model.AppConfigItem;
import model.AppConfigParser;
import logging.Logger;

public final class SplashCallback implements ResultListener {
    // 0: app config response, 1: token response, otherwise: onboarding data response
    public final int mode;
    /**
     * The presenter whose view, context and tag every branch uses.
     */
    public final SplashPresenter screen;

    @Override
    public final void onError(ANError err) {
        int mode = this.mode;
        SplashPresenter screen = this.screen;
        switch (mode) {
            case 0:
            case 1:
                String str = screen.tag;
                Intrinsics.checkNotNullExpressionValue(str, "tag");
                Logger.debug(str, "-> getAppConfigToken onNetworkError");
                screen.splashView.showNetworkError();
                return;
            default:
                screen.getClass();
                // Only auth errors lead to a refresh; any other error in this mode is dropped
                // without a message.
                if (AccountPresenter.isAuthError(err)) {
                    // Code 5 is the event that SplashPresenter.dispatchEvent answers by requesting
                    // onboardings again.
                    screen.refreshUserToken(screen.getContext(), 5, null);
                }
        }
    }

    @Override
    public final void onResponse(String body) {
        int i = this.mode;
        SplashPresenter screen = this.screen;
        Object result = null;
        // i2 starts at 1 and is reused below as the flag for a non-empty preUrl; it drops to 0
        // when preUrl is empty.
        int i2 = 1;
        switch (i) {
            case 0: {
                screen.getClass();
                // Stays false only when the update dialog was shown
                boolean proceed = false;
                // Leaving this labelled block with break skips proceed = true, so navigateToRoot
                // below is not called after the update dialog.
                updateCheck:
                {
                    if (body != null) {
                        try {
                            AppConfigParser appConfigParser = (AppConfigParser) AppConfigParser.parserFactory.getValue();
                            JSONObject jSONObject = new JSONObject(body);
                            // The config is accepted either wrapped under "item" or as the
                            // top-level object.
                            AppConfigItem parse = jSONObject.has("item") ? new AppConfigItem(JsonUtils.getObject(jSONObject, "item")) : new AppConfigItem(jSONObject);
                            String str = parse.url;
                            if (str != null) {
                                // versionCode is text. A non-numeric value makes parseInt throw,
                                // and a null one with a URL present makes checkNotNull throw. Both
                                // exceptions are caught below, so navigation still follows.
                                Integer parseInt = parse.versionCode != null ? Integer.parseInt(parse.versionCode) : null;
                                Intrinsics.checkNotNull(parseInt);
                                int intValue = parseInt.intValue();
                                // When the remote version code is above the installed one, the
                                // update dialog is shown and neither URL is updated.
                                if (intValue > AppVersion.versionCode(screen.getContext())) {
                                    screen.showUpdateDialog(parse);
                                    break updateCheck;
                                } else if (str.length() > 0) {
                                    api.ApiConfig.API_URL = str;
                                    String str2 = screen.tag;
                                    Intrinsics.checkNotNullExpressionValue(str2, "tag");
                                    Logger.debug(str2, "-> API_URL from AppConfig = " + api.ApiConfig.API_URL);
                                }
                            }
                            String str3 = parse.preUrl;
                            if (str3 != null) {
                                // An empty preUrl leaves API_URL_PRE as it was.
                                if (str3.length() <= 0) {
                                    i2 = 0;
                                }
                                if (i2 != 0) {
                                    api.ApiConfig.API_URL_PRE = str3;
                                    String str4 = screen.tag;
                                    Intrinsics.checkNotNullExpressionValue(str4, "tag");
                                    Logger.debug(str4, "-> API_URL PRE from AppConfig = " + api.ApiConfig.API_URL_PRE);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; control then reaches proceed =
                            // true, so the app still navigates on.
                            e.printStackTrace();
                        }
                    }
                    proceed = true;
                }
                if (proceed) {
                    screen.splashView.navigateToRoot();
                }
                // This runs after either the navigation or the update dialog. If a pre URL is
                // stored for this context, API_URL is overwritten with API_URL_PRE.
                SessionManager apiClient = AppComponent.getSessionManager();
                Context context = screen.getContext();
                apiClient.getClass();
                if (SessionManager.hasPreUrl(context)) {
                    api.ApiConfig.API_URL = api.ApiConfig.API_URL_PRE;
                }
                return;
            }
            case 1:
                try {
                    // With a null body, result stays null and the network error is shown below.
                    if (body != null) {
                        AppConfigClient appConfigClient = AppComponent.getSessionManager();
                        JSONObject jSONObject2 = new JSONObject(body);
                        // Only the access token is passed on; the other token fields are read but
                        // not kept.
                        String optString = JsonUtils.getString(jSONObject2, "access_token");
                        JsonUtils.getInt(jSONObject2, "expires_in");
                        JsonUtils.getString(jSONObject2, "token_type");
                        JsonUtils.getString(jSONObject2, "user_id");
                        JsonUtils.getString(jSONObject2, "scope");
                        JsonUtils.getString(jSONObject2, "refresh_token");
                        String packageName = screen.splashView.getApplicationContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "splashScreenView.applicationContext.packageName");
                        String language = Locale.getDefault().getLanguage();
                        // Only language codes starting with es, fr, it or de, in any case, are
                        // kept. So "de" stays "de", while "pt" becomes "en".
                        if (StringsKt.startsWith(language, "es", true) || StringsKt.startsWith(language, "fr", true) || StringsKt.startsWith(language, "it", true) || StringsKt.startsWith(language, "de", true)) {
                            Intrinsics.checkNotNullExpressionValue(language, "languageCode");
                        } else {
                            language = "en";
                        }
                        // The reply to this request comes back to a new callback in mode 0.
                        appConfigClient.fetchAppConfig(optString, packageName, language, new SplashCallback(screen, 0));
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        screen.splashView.showNetworkError();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    // Any failure here, JSON parsing included, ends on the network error screen.
                    e2.printStackTrace();
                    screen.splashView.showNetworkError();
                    return;
                }
            default:
                try {
                    SessionManager appConfigClient2 = AppComponent.getSessionManager();
                    Context context = screen.getContext();
                    appConfigClient2.getClass();
                    if (body != null) {
                        // The raw body is stored as is under KEY_APP_ONBOARDING_DATA; a null body
                        // stores nothing.
                        AppPreferences.putString(context, "KEY_APP_ONBOARDING_DATA", body);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Failures while storing are only printed, with nothing shown to the user.
                    e3.printStackTrace();
                    return;
                }
        }
    }

    public SplashCallback(SplashPresenter splashPresenter, int i) {
        this.mode = i;
        this.screen = splashPresenter;
    }
}
