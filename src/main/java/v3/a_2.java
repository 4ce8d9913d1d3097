// Compile-only: com.bumptech.glide.request.target.BaseTarget.
package v3;

public abstract class a_2 implements imagetarget.RequestTarget {
}
