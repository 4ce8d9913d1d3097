// Compile-only: a merged Glide ModelLoader (ByteBufferFileLoader / UnitModelLoader, guessed).
package l3;

import compat.GlideModelLoader;

public class e_2 implements GlideModelLoader {
    public e_2(Object factory, int kind) {
    }
}
