// Compile-only: the built-in adapters of com.google.gson.internal.bind.TypeAdapters, merged.
package bind;

import com.google.gson.stream.JsonWriter;

/**
 * The constructor ignores kind, and both methods throw UnsupportedOperationException, so no
 * instance can write a value.
 */
public class BuiltInTypeAdapter extends TypeAdapter {
    public BuiltInTypeAdapter(int kind) {
    }

    /**
     * Throws instead of returning a wrapped adapter.
     */
    public TypeAdapter nullSafe() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        throw new UnsupportedOperationException();
    }
}
