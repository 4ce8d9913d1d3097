// Compile-only: kotlin.random.Random.
package app.random;

public abstract class d_2 {
}
