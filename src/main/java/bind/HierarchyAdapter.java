// Compile-only: the wrapping adapter of Gson's TypeAdapters.newTypeHierarchyFactory.
package bind;

import com.google.gson.stream.JsonWriter;

public class HierarchyAdapter extends v8.s {
    public HierarchyAdapter(SingleTypeFactory factory, Class requestedType, int kind) {
    }

    @Override
    public void b(JsonWriter writer, Object value) {
        throw new UnsupportedOperationException();
    }
}
