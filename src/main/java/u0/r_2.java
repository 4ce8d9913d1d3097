// Compile-only: merged Kotlin lambdas (kind 4 = the orientation-change handler of Fotoapparat's OrientationManager).
package u0;

import kotlin.jvm.functions.Function1;

public class r_2 implements Function1 {
    public r_2(Object owner, int kind) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
