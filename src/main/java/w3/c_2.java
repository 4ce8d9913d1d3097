// Compile-only: com.bumptech.glide.request.transition.Transition.ViewAdapter.
package w3;

public interface c_2 {
}
