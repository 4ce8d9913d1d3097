// Compile-only: androidx.core.graphics.Insets (e = NONE).
package d0;

public class c_2 {
    public static c_2 e;
}
