package app.config2;

import app.course2.CourseStoreHolder;
import app.course3.CourseLookup;
import app.course3.CourseParserBase;
import app.course4.CourseParserHolder;
import app.course4.CourseUtilsHolder;
import app.courses.Repositories;
import app.defaults.DefaultsHolder;
import app.session.ActivityHolder;
import app.session.SessionHolder;
import app.session.TokenHolder;
import app.user.UserStorageHolder;
import home.HomeConstants;
import kotlin.jvm.functions.Function0;
import model.AppConfigParser;
import onboarding.OnboardingParser;
import onboarding.OnboardingSetParser;

/**
 * The initializers of the app's lazy singletons: invoke() gives the instance each one stands for.
 */
public final class ConfigType implements Function0<Object> {
    public static final ConfigType TYPE_11 = new ConfigType(11);
    public static final ConfigType TYPE_12 = new ConfigType(12);
    public static final ConfigType TYPE_13 = new ConfigType(13);
    public static final ConfigType TYPE_14 = new ConfigType(14);
    public static final ConfigType TYPE_15 = new ConfigType(15);
    public static final ConfigType TYPE_16 = new ConfigType(16);
    public static final ConfigType TYPE_17 = new ConfigType(17);
    public static final ConfigType TYPE_18 = new ConfigType(18);
    public static final ConfigType TYPE_21 = new ConfigType(21);
    public static final ConfigType TYPE_22 = new ConfigType(22);
    public static final ConfigType TYPE_23 = new ConfigType(23);
    public static final ConfigType TYPE_24 = new ConfigType(24);
    public static final ConfigType TYPE_25 = new ConfigType(25);
    public static final ConfigType TYPE_26 = new ConfigType(26);
    public static final ConfigType TYPE_27 = new ConfigType(27);
    public static final ConfigType TYPE_28 = new ConfigType(28);

    public final int type;

    private ConfigType(int type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 11:
                return SessionHolder.manager;
            case 12:
                return TokenHolder.auth;
            case 13:
                return ActivityHolder.activity;
            case 14:
                return CourseUtilsHolder.utils;
            case 15:
                return CourseStoreHolder.store;
            case 16:
                return CourseParserBase.parser;
            case 17:
                return new CourseLookup();
            case 18:
                return new CourseParserHolder();
            case 21:
                return new HomeConstants();
            case 22:
                return new DefaultsHolder();
            case 23:
                return new OnboardingParser();
            case 25:
                return new OnboardingSetParser();
            case 26:
                return new AppConfigParser();
            case 27:
                return Repositories.repository;
            case 28:
                return UserStorageHolder.storage;
            default:
                return toString();
        }
    }

    @Override
    public String toString() {
        return "TYPE_" + type;
    }
}
