/*
 * Adapter that writes a value through the adapter for its actual class instead of the declared one
 * when that can be refined, and falls back to the delegate otherwise.
 */
package bind;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.reflect.TypeToken;

public final class TypeAdapterRuntimeTypeWrapper extends TypeAdapter {

    public final Gson gson;
    public final TypeAdapter delegate;
    public final Type declaredType;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object obj) throws IOException {
        Type type;
        Type type2 = this.declaredType;
        // The runtime class is used only for a non-null value whose declared type is a Class or a
        // type variable and differs from it; a parameterized declared type such as List<String>
        // always keeps the declared type.
        if (obj == null || !((type2 == Object.class || (type2 instanceof TypeVariable) || (type2 instanceof Class)) && (type = obj.getClass()) != type2)) {
            type = type2;
        }
        TypeAdapter adapter = this.delegate;
        if (type != type2) {
            // If both adapters are reflective, the runtime one still wins; only a reflective
            // runtime adapter against a non-reflective delegate keeps the delegate.
            TypeAdapter adapter2 = this.gson.getAdapter(TypeToken.get(type));
            // Prefer a non-reflective adapter for the runtime type over the declared one.
            if (!(adapter2 instanceof ReflectiveAdapter) || (adapter instanceof ReflectiveAdapter)) {
                adapter = adapter2;
            }
        }
        adapter.write(jsonWriter, obj);
    }
}
