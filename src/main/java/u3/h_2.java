// Compile-only: com.bumptech.glide.request.SingleRequest (o = onSizeReady).
package u3;

public abstract class h_2 implements v3.d_2 {
}
