// Compile-only: com.google.firebase.components.ComponentFactory.
package com.google.firebase.components;

import viewbinding.HeaderBinding;

public interface ComponentFactory {
    /**
     * Builds one component from the given container; the result is typed only as Object.
     */
    Object create(HeaderBinding container);
}
