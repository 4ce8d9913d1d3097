// Compile-only: Gson's built-in factories for java.sql dates and times, timestamps and enums, merged.
package bind;

import com.google.gson.reflect.TypeToken;

public class BuiltInTypeAdapterFactory implements TypeAdapterFactory {
    public BuiltInTypeAdapterFactory(int kind) {
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        throw new UnsupportedOperationException();
    }
}
