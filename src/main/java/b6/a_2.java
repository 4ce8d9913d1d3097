package b6;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's runtime checks under the short names the code calls, and the API base URL.
 */
public final class a_2 {
    /** API base URL, no trailing slash: the system property api.url, else the production host. */
    public static String e = System.getProperty("api.url", "https://cms.app.example/api");

    /** Base URL of the pre-production API. */
    public static String API_URL_PRE = "https://staging.app.example/api";

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void j(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void Q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String P(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static void a(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
