// Compile-only: kotlin.internal.PlatformImplementations (instance = IMPLEMENTATIONS,
// createIntSource = defaultPlatformRandom).
package app.reflect;

import app.random.IntSource;

public abstract class ReflectHelper {
    public static ReflectHelper instance;

    public abstract IntSource createIntSource();
}
