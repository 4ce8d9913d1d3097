// Compile-only: com.google.gson.TypeAdapter as the copied Gson internals see it (b = write).
package v8;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class s {
    public abstract void b(JsonWriter writer, Object value) throws IOException;
}
