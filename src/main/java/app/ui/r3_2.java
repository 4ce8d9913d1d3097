// Compile-only: Play services measurement flag supplier (internal).
package app.ui;

public interface r3_2 {
    Object zza();
}
