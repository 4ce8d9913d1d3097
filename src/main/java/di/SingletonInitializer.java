/*
 * Maps each numeric type code to the object it supplies: invoke switches on the code fixed at
 * construction. Eight codes return whatever a holder's static field holds at call time, seven
 * construct a new object on every call, and a code with no case returns its toString text. The
 * constructor is private, so only the sixteen constants here exist.
 */
package di;

import app.course2.CourseStoreHolder;
import app.audio.RitualLookup;
import app.audio.AudioParserHolder;
import app.course.CourseListsParser;
import app.course.CourseUtilsHolder;
import app.courses.CourseRepositoryHolder;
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
public final class SingletonInitializer implements Function0<Object> {
    public static final SingletonInitializer SESSION_MANAGER = new SingletonInitializer(11);
    public static final SingletonInitializer AUTH_TOKENS = new SingletonInitializer(12);
    public static final SingletonInitializer ACTIVITY_API = new SingletonInitializer(13);
    public static final SingletonInitializer COURSE_UTILS = new SingletonInitializer(14);
    public static final SingletonInitializer COURSE_STORE = new SingletonInitializer(15);
    public static final SingletonInitializer AUDIO_PARSER = new SingletonInitializer(16);
    public static final SingletonInitializer RITUAL_LOOKUP = new SingletonInitializer(17);
    public static final SingletonInitializer COURSE_LISTS_PARSER = new SingletonInitializer(18);
    public static final SingletonInitializer HOME_CONSTANTS = new SingletonInitializer(21);
    public static final SingletonInitializer DEFAULTS_HOLDER = new SingletonInitializer(22);
    public static final SingletonInitializer ONBOARDING_PARSER = new SingletonInitializer(23);
    /**
     * Code 24 has no case in invoke, so this constant's invoke returns the string "TYPE_24".
     */
    public static final SingletonInitializer TYPE_24 = new SingletonInitializer(24);
    public static final SingletonInitializer ONBOARDING_SET_PARSER = new SingletonInitializer(25);
    public static final SingletonInitializer APP_CONFIG_PARSER = new SingletonInitializer(26);
    public static final SingletonInitializer COURSE_REPOSITORY = new SingletonInitializer(27);
    public static final SingletonInitializer USER_STORAGE = new SingletonInitializer(28);

    /**
     * Codes skip 19 and 20; the switch in invoke must keep a case for each code that should supply
     * an object.
     */
    public final int type;

    private SingletonInitializer(int type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 11:
                // Cases 11 to 16, 27 and 28 return the holder field's current value, so repeated
                // calls share one object as long as that field is unchanged.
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
                return AudioParserHolder.parser;
            case 17:
                // Cases 17, 18, 21 to 23, 25 and 26 construct a fresh object each call, so any
                // caching is left to whoever calls invoke.
                return new RitualLookup();
            case 18:
                return new CourseListsParser();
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
                return CourseRepositoryHolder.repository;
            case 28:
                return UserStorageHolder.storage;
            default:
                return toString();
        }
    }

    @Override
    public String toString() {
        // Concatenation gives, for example, "TYPE_11" for SESSION_MANAGER; invoke's default case
        // returns this same text.
        return "TYPE_" + type;
    }
}
