/*
 * Describes a named field together with a map of its properties. Two descriptors are equal only
 * when both the name and the map contents match, and the hash is built from the same two parts.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.ui.j7_2;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * @param name       Field name.
     * @param properties Map of name-value-pair entries for the field's properties.
     */
    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builds a j7_2 from the name and the constant 2 rather than building a FieldDescriptor.
     */
    public static j7_2 a(final String name) {
        return new j7_2(name, 2);
    }

    /**
     * Creates a descriptor whose property map is empty.
     */
    public static FieldDescriptor b(final String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;

        final FieldDescriptor that = (FieldDescriptor) o;
        // A null name or properties map in this descriptor raises NullPointerException here rather
        // than returning false.
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the name hash plus the map hash, so descriptors that
        // are equal also share a hash.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
    }
}
