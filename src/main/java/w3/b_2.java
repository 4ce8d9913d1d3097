// Compile-only: com.bumptech.glide.request.transition.NoTransition (a = the no-animation transition).
package w3;

public final class b_2 {
    public static d_2 a;
}
