package com.sylafen.mypo.application;

import android.app.Application;

/** The app. Premium access starts closed: only the backend or a purchase opens it. */
public class BaseApplication extends Application {
    /** Grants premium without a check; nothing sets it. */
    public static boolean bypassPremium = false;
}
