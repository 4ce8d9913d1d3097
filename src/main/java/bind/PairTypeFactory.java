package bind;

public final class PairTypeFactory implements v8.t_2 {
	public final int matchMode;
    public final Class primaryType;
    public final Class secondaryType;
    public final v8.s adapter;

    /**
     * Either class may be requested, for example a primitive and its boxed form, and both get the
     * same adapter.
     */
    public PairTypeFactory(Class primaryType, Class secondaryType, v8.s adapter, int matchMode) {
        this.matchMode = matchMode;
		this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
	public final v8.s a(v8.l_2 gson, z8.a_2 type) {
        // Both modes match either class exactly; subclasses are never matched.
        switch (matchMode) {
		case 0:
			Class requestedType = type.a;
			return requestedType == primaryType || requestedType == secondaryType ? adapter : null;
		default:
			Class requestedType2 = type.a;
			return requestedType2 == primaryType || requestedType2 == secondaryType ? adapter : null;
		}
    }

    @Override
	public final String toString() {
        // The mode only changes the order in which the two class names are printed.
        switch (matchMode) {
		case 0:
			return "Factory[type=" + secondaryType.getName() + "+" + primaryType.getName() + ",adapter=" + adapter + "]";
		default:
			return "Factory[type=" + primaryType.getName() + "+" + secondaryType.getName() + ",adapter=" + adapter + "]";
		}
    }
}
