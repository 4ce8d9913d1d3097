// Compile-only: com.bumptech.glide.load.model.ModelLoaderFactory (w = build, v = teardown).
package l3;

public interface b0_2 {
    a0_2 w(f0_2 multiFactory);

    void v();
}
