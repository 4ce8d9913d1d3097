// Compile-only: kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion (a = sdkVersion).
package yc;

public final class a_2 {
    public static Integer a;
}
