// Compile-only: an okhttp3.internal.http2 interface of CompatHelper (no member used; guessed).
package ee;

public interface c0_2 {
}
