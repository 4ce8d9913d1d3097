// Compile-only: com.bumptech.glide.request.target.ViewTarget.SizeDeterminer (a = view, b = callbacks,
// c = layoutListener, b() = target height, c() = target width).
package v3;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public abstract class f_2 {
    public View a;
    public ArrayList b;
    public ViewTreeObserver.OnPreDrawListener c;

    public int b() {
        throw new UnsupportedOperationException();
    }

    public int c() {
        throw new UnsupportedOperationException();
    }
}
