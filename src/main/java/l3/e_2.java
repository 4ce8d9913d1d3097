// Compile-only: a merged Glide ModelLoader (ByteBufferFileLoader / UnitModelLoader, guessed).
package l3;

public class e_2 implements a0_2 {
    public e_2(Object factory, int kind) {
    }
}
