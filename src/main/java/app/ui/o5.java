// Compile-only: Play services measurement internal that logs events (D = logEvent).
package app.ui;

import android.os.Bundle;

public abstract class o5 {
    public Object a;

    public abstract Object zzb();

    public abstract void D(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
