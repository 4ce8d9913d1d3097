package model;

import di.SingletonInitializer;
import util.result.Lazy;

/** Reader of the app configuration, created on first use. */
public final class AppConfigParser {
    public static final Lazy parserFactory = new Lazy(SingletonInitializer.APP_CONFIG_PARSER);
}
