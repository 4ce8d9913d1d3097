// Compile-only: the wrapping adapter of Gson's TypeAdapters.newTypeHierarchyFactory.
package bind;

import com.google.gson.stream.JsonWriter;

/**
 * The constructor keeps none of its arguments, and write always throws
 * UnsupportedOperationException.
 */
public class HierarchyAdapter extends TypeAdapter {
    public HierarchyAdapter(SingleTypeFactory factory, Class requestedType, int kind) {
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        throw new UnsupportedOperationException();
    }
}
