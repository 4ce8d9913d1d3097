// Compile-only: kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion (a = sdkVersion).
package compat;

public final class ReflectSdkVersion {
    public static Integer a;
}
