// Compile-only: com.bumptech.glide.request.transition.Transition.
package imagetarget;

public interface Transition {
    /**
     * Receives the current value untyped plus a view adapter, and answers with a boolean.
     */
    boolean transition(Object current, TransitionViewAdapter adapter);
}
