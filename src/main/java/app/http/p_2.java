// Compile-only: an okhttp3 interface of CompatHelper (no member used; guessed).
package app.http;

public interface p_2 {
}
