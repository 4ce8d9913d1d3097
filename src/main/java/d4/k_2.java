// Compile-only: com.google.android.gms.common.internal.Objects.ToStringHelper (b = add; handed on to it).
package d4;

import com.google.android.gms.common.internal.Objects;

public class k_2 {
    private final Objects.ToStringHelper helper;

    public k_2(Object instance) {
        helper = Objects.toStringHelper(instance);
    }

    public k_2 b(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
