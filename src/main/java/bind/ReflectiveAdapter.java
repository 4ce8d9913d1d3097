// Compile-only: com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter.
package bind;

/**
 * TypeAdapterRuntimeTypeWrapper tests for this type to rank reflective adapters lower.
 */
public abstract class ReflectiveAdapter extends TypeAdapter {
}
