// Compile-only: com.bumptech.glide.request.target.BaseTarget.
package imagetarget;

/**
 * Abstract and declares no members of its own on top of RequestTarget.
 */
public abstract class BaseTarget implements RequestTarget {
}
