// Compile-only: com.google.gson.TypeAdapter as the copied Gson internals see it.
package bind;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter {
    public abstract void write(JsonWriter writer, Object value) throws IOException;
}
