package bind;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter extends v8.s {

    public final v8.l_2 gson;
    public final v8.s delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(v8.l_2 gson, v8.s typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public final void b(com.google.gson.stream.JsonWriter jsonWriter, Object obj) throws IOException {
        Type type;
        Type type2 = this.declaredType;
        // The runtime class replaces the declared type only for a non-null value whose declared
        // type is Object, a type variable or a plain Class. Parameterized declared types always
        // keep the delegate.
        if (obj == null || !((type2 == Object.class || (type2 instanceof TypeVariable) || (type2 instanceof Class)) && (type = obj.getClass()) != type2)) {
            type = type2;
        }
        v8.s adapter = this.delegate;
        // For example, a String held in a field declared as Object is looked up as String.
        if (type != type2) {
            v8.s adapter2 = this.gson.b(new z8.a_2(type));
            // Prefer a non-reflective adapter for the runtime type over the declared one.
            if (!(adapter2 instanceof ReflectiveAdapter) || (adapter instanceof ReflectiveAdapter)) {
                adapter = adapter2;
            }
        }
        adapter.b(jsonWriter, obj);
    }
}
