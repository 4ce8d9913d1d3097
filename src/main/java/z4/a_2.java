// Compile-only: com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable under its shrunk name.
package z4;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
