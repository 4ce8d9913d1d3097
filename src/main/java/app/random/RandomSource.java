// Compile-only: kotlin.random.AbstractPlatformRandom (random = impl).
package app.random;

import java.util.Random;

public abstract class RandomSource extends d_2 {
    public abstract Random random();
}
