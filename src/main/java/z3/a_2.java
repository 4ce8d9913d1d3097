// Compile-only: com.bumptech.glide.util.pool.FactoryPools.Factory (l = create; guessed).
package z3;

public interface a_2 {
    Object l();
}
