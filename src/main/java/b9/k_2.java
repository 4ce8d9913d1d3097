// Compile-only: an obfuscated library interface of PreferencesSerializer (given f, a TypeEvaluator-like
// evaluate; which of its interfaces declares f is a guess).
package b9;

public interface k_2 {
    Object f(float fraction, Float startValue, Float endValue);
}
