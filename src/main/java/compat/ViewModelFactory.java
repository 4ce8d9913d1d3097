// Compile-only: androidx.lifecycle.ViewModelProvider.Factory.
package compat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelFactory {
    ViewModel create(Class<?> modelClass);

    /**
     * Neither overload has a default body, so implementations must define both; this one also
     * receives CreationExtras.
     */
    ViewModel create(Class<?> modelClass, CreationExtras extras);
}
