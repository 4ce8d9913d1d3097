// Compile-only: com.bumptech.glide.request.transition.NoTransition.
package imagetarget;
public final class NoTransition {
    /**
     * Not final and not assigned here, so it reads null until set.
     */
    public static Transition NO_ANIMATION;
}
