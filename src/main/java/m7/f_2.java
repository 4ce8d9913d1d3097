// Compile-only: com.google.firebase.components.ComponentFactory (m = create(ComponentContainer)).
package m7;

import androidx.appcompat.widget.l4_2;

public interface f_2 {
    Object m(l4_2 container);
}
