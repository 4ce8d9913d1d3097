// Compile-only: merged Kotlin lambdas (kind 4 = the orientation-change handler of Fotoapparat's OrientationManager).
package orientation;

import kotlin.jvm.functions.Function1;

public class OrientationChangedCallback implements Function1 {
    public OrientationChangedCallback(Object owner, int kind) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
