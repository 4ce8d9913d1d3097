package com.sylafen.mypo.application;

import android.app.Application;
import android.graphics.Typeface;
import provider.ContextProvider;

/**
 * The app: shared typefaces and the premium state. Premium starts closed; only the backend's
 * user data or a store purchase opens it. The API base URL is the system property api.url (api.ApiConfig).
 */
public class BaseApplication extends Application {
    /** Grants premium without a check; nothing sets it. */
    public static boolean bypassPremium = false;
    /** The user has premium access: set from the backend's user or a store subscription. */
    public static boolean proVersion = false;

    public static Typeface highlightTypeface;
    public static Typeface menuTypeface;
    public static Typeface boldTypeface;
    public static Typeface regularTypeface;
    public static Typeface lightTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.context = this;
        highlightTypeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
        menuTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        regularTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
