// Compile-only: Play services measurement event logger (internal).
package app.ui;

import android.os.Bundle;

public interface d4_2 {
    void c(String origin, String name, Bundle params);
}
