// Compile-only: androidx.lifecycle.ViewModelProvider.Factory.
package compat;

import androidx.lifecycle.ViewModel;

public interface ViewModelFactory {
    ViewModel create(Class<?> modelClass);

    ViewModel create(Class<?> modelClass, h1.e_2 extras);
}
