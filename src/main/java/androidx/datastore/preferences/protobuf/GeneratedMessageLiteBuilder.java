// Compile-only: datastore's shaded protobuf GeneratedMessageLite.Builder.
package androidx.datastore.preferences.protobuf;

public abstract class GeneratedMessageLiteBuilder {
    /**
     * The message being built, held untyped.
     */
    public Object instance;

    public abstract void copyOnWrite();

    /**
     * Returns the built message as a plain Object.
     */
    public abstract Object build();
}
