package bind;

public final class SingleTypeFactory implements v8.t_2 {
	public final int matchMode;
    public final Class matchType;
    public final v8.s adapter;

    public SingleTypeFactory(Class matchType, v8.s adapter, int matchMode) {
        this.matchMode = matchMode;
		this.matchType = matchType;
        this.adapter = adapter;
    }

    @Override
	public final v8.s a(v8.l_2 gson, z8.a_2 type) {
        // Mode 0 matches the exact class only. Every other mode also matches subclasses and wraps
        // the adapter for the class actually requested.
        switch (matchMode) {
		case 0:
			// In mode 0 a subclass of matchType gets null, so another factory must handle it.
			return type.a == matchType ? adapter : null;
		default:
			Class requestedType = type.a;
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
