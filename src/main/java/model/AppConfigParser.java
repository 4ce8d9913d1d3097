package model;

import app.config2.ConfigType;
import util.result.Lazy;

/** Reader of the app configuration, created on first use. */
public final class AppConfigParser {
    public static final Lazy parserFactory = new Lazy(ConfigType.TYPE_26);
}
