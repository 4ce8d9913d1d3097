// Compile-only: androidx.lifecycle.ViewModelProvider.Factory (f = create(Class), i = create(Class, CreationExtras)).
package androidx.lifecycle;

public interface s0_2 {
    q0_2 f(Class<?> modelClass);

    q0_2 i(Class<?> modelClass, h1.e_2 extras);
}
