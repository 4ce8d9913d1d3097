// Compile-only: com.bumptech.glide.load.engine.LockedResource (the pooled factory's product; guessed).
package h3;

public class d0_2 {
}
