// Compile-only: kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion.
package compat;

public final class ReflectSdkVersion {
    /**
     * While null, Jdk7PlatformImplementations treats addSuppressed as supported and calls it
     * directly.
     */
    public static Integer sdkVersion;
}
