// Compile-only: com.google.android.material.shape.MaterialShapeDrawable (a = its constant state).
package r6;

import android.graphics.drawable.Drawable;

public abstract class h_2 extends Drawable {
    public Drawable.ConstantState a;
}
