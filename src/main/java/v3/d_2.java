// Compile-only: com.bumptech.glide.request.target.SizeReadyCallback (o = onSizeReady).
package v3;

public interface d_2 {
    void o(int width, int height);
}
