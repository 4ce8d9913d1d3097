// Compile-only: com.google.android.gms.common.internal.Objects.ToStringHelper.
package auth.token;

import com.google.android.gms.common.internal.Objects;

/**
 * Wraps the Play services helper, which builds the text. Each add appends one named value, and
 * toString returns the helper's result.
 */
public class ToStringHelper {
    private final Objects.ToStringHelper helper;

    public ToStringHelper(Object instance) {
        helper = Objects.toStringHelper(instance);
    }

    /**
     * Takes the value before the name, the reverse of the wrapped add, and returns this so calls
     * chain.
     */
    public ToStringHelper add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
