/*
 * Type-adapter factory for one class: mode 0 returns the shared adapter only for that exact raw
 * type, while any other mode accepts the class and all its subtypes and builds a new
 * HierarchyAdapter for each such request.
 */
package bind;

import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
	public final int matchMode;
    public final Class matchType;
    public final TypeAdapter adapter;

    public SingleTypeFactory(Class matchType, TypeAdapter adapter, int matchMode) {
        this.matchMode = matchMode;
		this.matchType = matchType;
        this.adapter = adapter;
    }

    @Override
	public final TypeAdapter create(Gson gson, TypeToken type) {
        switch (matchMode) {
		case 0:
			return type.getRawType() == matchType ? adapter : null;
		default:
			Class requestedType = type.getRawType();
			// With JSON_ELEMENT_FACTORY, a request for a subclass of JsonElement passes
			// isAssignableFrom and gets its own HierarchyAdapter.
			return matchType.isAssignableFrom(requestedType) ? new HierarchyAdapter(this, requestedType, 2) : null;
		}
    }

    @Override
	public final String toString() {
        switch (matchMode) {
		case 0:
			return "Factory[type=" + matchType.getName() + ",adapter=" + adapter + "]";
		default:
			return "Factory[typeHierarchy=" + matchType.getName() + ",adapter=" + adapter + "]";
		}
    }
}
