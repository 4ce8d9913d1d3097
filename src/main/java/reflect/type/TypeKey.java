/*
 * Wraps a reflective Type as a key whose equality and hash follow Gson's canonical form, so equal
 * types built separately compare equal.
 */
package reflect.type;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeKey(final Type type) {
        // getClass() throws NullPointerException for a null type before canonicalizing.
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once; this is sound because the type field is final.
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof TypeKey) {
            return $Gson$Types.equals(this.type, ((TypeKey)o).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
