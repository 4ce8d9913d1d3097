// Compile-only: com.google.firebase.components.ComponentFactory.
package com.google.firebase.components;

import androidx.appcompat.widget.l4_2;

public interface ComponentFactory {
    Object create(l4_2 container);
}
