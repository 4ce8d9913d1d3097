// Compile-only: com.google.gson.TypeAdapterFactory (a = create).
package v8;

public interface t_2 {
    s a(l_2 gson, z8.a_2 type);
}
