package store;

import android.content.Context;

import errors.VersionReadException;
import storage.AppPreferences;
import storage.VersionStore;

/**
 * The version of the "appnews" onboarding the user has already seen (0 when none), and when the
 * app last checked for a new one.
 */
public final class NewsOnboardingStore implements VersionStore {
    public final Context context;

    public NewsOnboardingStore(Context context) {
        this.context = context;
    }

    @Override
    public int getSavedVersion() throws VersionReadException {
        String saved = AppPreferences.getString(context, "KEY_APP_ONBOARDING_NEWS_VIEWED_VERSION");
        if (saved.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(saved);
        } catch (NumberFormatException e) {
            throw new VersionReadException("Stored news onboarding version is not a number: " + saved, e);
        }
    }

    public void saveVersion(int version) {
        AppPreferences.putString(context, "KEY_APP_ONBOARDING_NEWS_VIEWED_VERSION", String.valueOf(version));
    }

    public void saveLastCheckTimestamp(long timestamp) {
        AppPreferences.putString(context, "KEY_APP_ONBOARDING_NEWS_LAST_CHECK", String.valueOf(timestamp));
    }
}
