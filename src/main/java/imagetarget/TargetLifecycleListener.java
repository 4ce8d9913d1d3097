// Compile-only: com.bumptech.glide.manager.LifecycleListener (onStart, onStop).
package imagetarget;

public interface TargetLifecycleListener {
    void onStart();

    void onStop();
}
