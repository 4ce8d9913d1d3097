// Compile-only: kotlin.random.FallbackThreadLocalRandom.
package fd;

public class b_2 extends app.random.d_2 {
}
