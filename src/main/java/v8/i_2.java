// Compile-only: the built-in adapters of com.google.gson.internal.bind.TypeAdapters, merged (a = nullSafe).
package v8;

import com.google.gson.stream.JsonWriter;

public class i_2 extends s {
    public i_2(int kind) {
    }

    public s a() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void b(JsonWriter writer, Object value) {
        throw new UnsupportedOperationException();
    }
}
