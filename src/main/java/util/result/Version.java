/*
 * Represents the fixed version 1.8.21 as one comparable integer; current is its shared instance.
 */
package util.result;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version current = new Version();
    public final int code;

    public Version() {
        // Each component must fit in 0..255; with these constants the check always passes.
        if (!(new IntRange(0, 255).contains(1) && new IntRange(0, 255).contains(8) && new IntRange(0, 255).contains(21))) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.21");
        }
        // 67605 equals 1 * 65536 + 8 * 256 + 21, one byte per component, so comparing codes orders
        // versions by major, then minor, then patch.
        this.code = 67605;
    }

    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        Intrinsics.checkNotNullParameter(version, "other");
        // Subtraction cannot overflow because the only code built is 67605; a non-Version argument
        // throws ClassCastException.
        return this.code - version.code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        return version != null && this.code == version.code;
    }

    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        return "1.8.21";
    }
}
