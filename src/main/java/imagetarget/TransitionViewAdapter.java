// Compile-only: com.bumptech.glide.request.transition.Transition.ViewAdapter.
package imagetarget;

/**
 * Declares no methods; Transition.transition takes it as its second parameter.
 */
public interface TransitionViewAdapter {
}
