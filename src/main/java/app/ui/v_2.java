// Compile-only: Play services measurement internal holding a static list.
package app.ui;

import java.util.List;

public final class v_2 {
    public static List a;
}
