/*
 * Base for int suppliers; shared is created reflectively, and serializableSource forwards to it.
 */
package app.random;

import app.reflect.ReflectHelper;

public abstract class IntSource {
    public static final SerializableIntSource serializableSource = new SerializableIntSource();
    public static final IntSource shared = ReflectHelper.instance.createIntSource();

    public abstract int value();
}
