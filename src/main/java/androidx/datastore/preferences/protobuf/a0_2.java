// Compile-only: datastore's shaded protobuf GeneratedMessageLite.Builder (c = copyOnWrite, b = instance, a = build).
package androidx.datastore.preferences.protobuf;

public abstract class a0_2 {
    public Object b;

    public abstract void c();

    public abstract Object a();
}
