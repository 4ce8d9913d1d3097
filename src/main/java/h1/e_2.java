// Compile-only: androidx.lifecycle.viewmodel.CreationExtras.
package h1;

public abstract class e_2 {
}
