// Compile-only: a Kotlin Function1 implementation (Fotoapparat selector, unknown).
package w0;

import kotlin.jvm.functions.Function1;

public abstract class a_2 implements Function1 {
}
