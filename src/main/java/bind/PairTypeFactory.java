/*
 * Type-adapter factory that hands out one shared adapter for two classes, such as a primitive and
 * its wrapper, matching the requested raw type by exact class identity and returning null
 * otherwise. Both matchMode values match the same way; the mode only changes the order of names in
 * toString.
 */
package bind;

import com.google.gson.reflect.TypeToken;

public final class PairTypeFactory implements TypeAdapterFactory {
	public final int matchMode;
    public final Class primaryType;
    public final Class secondaryType;
    public final TypeAdapter adapter;

    public PairTypeFactory(Class primaryType, Class secondaryType, TypeAdapter adapter, int matchMode) {
        this.matchMode = matchMode;
		this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
	public final TypeAdapter create(Gson gson, TypeToken type) {
        switch (matchMode) {
		case 0:
			Class requestedType = type.getRawType();
			return requestedType == primaryType || requestedType == secondaryType ? adapter : null;
		default:
			Class requestedType2 = type.getRawType();
			return requestedType2 == primaryType || requestedType2 == secondaryType ? adapter : null;
		}
    }

    @Override
	public final String toString() {
        switch (matchMode) {
		case 0:
			// Mode 0, used by newPairTypeFactory, prints the second class first, e.g.
			// Factory[type=java.lang.Integer+int,adapter=...] for INTEGER_FACTORY.
			return "Factory[type=" + secondaryType.getName() + "+" + primaryType.getName() + ",adapter=" + adapter + "]";
		default:
			return "Factory[type=" + primaryType.getName() + "+" + secondaryType.getName() + ",adapter=" + adapter + "]";
		}
    }
}
