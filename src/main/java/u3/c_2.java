// Compile-only: com.bumptech.glide.request.Request.
package u3;

public interface c_2 {
}
