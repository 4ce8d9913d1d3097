// Compile-only: an obfuscated library interface implemented by PreferencesSerializer (no member used).
package s8;

public interface x0_2 {
}
