// Compile-only: com.bumptech.glide.request.transition.TransitionFactory (a = build).
package w3;

import com.bumptech.glide.load.DataSource;

public interface e_2 {
    d_2 a(DataSource dataSource);
}
