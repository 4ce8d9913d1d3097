// Compile-only: com.bumptech.glide.manager.LifecycleListener (j = onStart, c = onStop).
package com.bumptech.glide.manager;

public interface i_2 {
    void j();

    void c();
}
