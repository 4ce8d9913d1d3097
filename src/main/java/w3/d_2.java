// Compile-only: com.bumptech.glide.request.transition.Transition (a = transition).
package w3;

public interface d_2 {
    boolean a(Object current, c_2 adapter);
}
