package provider;

import android.content.Context;

/** The application context, for code that runs outside any screen. */
public final class ContextProvider {
    public static Context context;

    private ContextProvider() {
    }

    public static Context get() {
        return context;
    }
}
