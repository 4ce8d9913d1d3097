// Compile-only: com.google.gson.TypeAdapterFactory.
package bind;

import com.google.gson.reflect.TypeToken;

/**
 * Maps a type to its adapter; BuiltInTypeAdapterFactory implements it by throwing.
 */
public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken type);
}
