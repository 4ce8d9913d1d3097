/*
 * Checks the static session helpers against the Robolectric application's stored preferences:
 * saving and clearing tokens, the rule that decides premium, and the language segment of the API
 * address. The third test changes the process-wide default locale, so the value captured at
 * construction is restored after every test.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    /**
     * Field initialisers run once per test instance, before any test body, so locale holds the
     * default from before that test changed it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void tokensAreSavedAndTheSessionCleared() {
        // The first save stores a client token; the second, which carries a user_id, replaces the
        // access token and stores the id as the string "42".
        SessionManager.saveToken(context, "{\"access_token\":\"client-1\",\"expires_in\":3600}", false);
        assertEquals("client-1", AuthTokens.getAccessToken(context));
        SessionManager.saveToken(context, "{\"access_token\":\"user-1\",\"user_id\":\"42\"}", true);
        // User data is written by hand so that clearSession has a stored profile to remove.
        AppPreferences.putString(context, "KEY_USER_DATA", "{\"item\":{\"id\":42,\"email\":\"a@b.c\",\"sessions\":0,\"wellnessMinutes\":0,\"completedCourses\":0}}");

        assertEquals("user-1", AuthTokens.getAccessToken(context));
        assertEquals("42", AuthTokens.getUserId(context));

        SessionManager.clearSession(context);
        // After clearing, the access token reads back as an empty string, not null.
        assertEquals("", AuthTokens.getAccessToken(context));
        assertFalse(AppPreferences.contains(context, "KEY_USER_DATA"));
    }

    @Test
    public void premiumNeedsTheServersFlagOrAStorePurchase() {
        // The %s slot sets isPremium to false or true while the other fields stay the same.
        String user = "{\"item\":{\"id\":42,\"isPremium\":%s,\"sessions\":0,\"wellnessMinutes\":0,\"completedCourses\":0}}";
        AppPreferences.putString(context, "KEY_USER_DATA", String.format(user, "false"));
        assertFalse(SessionManager.isUserPremium(context));

        // The store purchase flag alone is enough for premium even though the server's flag is
        // false.
        AppPreferences.putBoolean(context, "KEY_USER_PREMIUM_GOOGLE_PLAY", true);
        assertTrue(SessionManager.isUserPremium(context));

        // The store flag is removed first, so the last check depends only on the server's flag.
        AppPreferences.remove(context, "KEY_USER_PREMIUM_GOOGLE_PLAY");
        AppPreferences.putString(context, "KEY_USER_DATA", String.format(user, "true"));
        assertTrue(SessionManager.isUserPremium(context));
    }

    @Test
    public void apiUrlCarriesOneOfFourLanguagesElseEnglish() {
        String base = api.ApiConfig.API_URL;
        Locale.setDefault(new Locale("de", "AT"));
        // Only the language is used: de-AT gives "/de/"; the country part is ignored.
        assertEquals(base + "/de/", ActivityApi.buildApiUrl(true));
        Locale.setDefault(new Locale("pt", "BR"));
        // Portuguese is not among the four supported languages, so the address falls back to
        // "/en/".
        assertEquals(base + "/en/", ActivityApi.buildApiUrl(true));
        // With false, no language segment is added and only the trailing slash follows the base
        // address.
        assertEquals(base + "/", ActivityApi.buildApiUrl(false));
    }
}
