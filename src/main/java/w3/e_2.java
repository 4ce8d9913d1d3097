// Compile-only: com.bumptech.glide.request.transition.TransitionFactory (a = build).
package w3;

public interface e_2 {
    d_2 a(f3.a_2 dataSource);
}
