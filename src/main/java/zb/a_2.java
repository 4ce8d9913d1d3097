// Compile-only: an obfuscated library interface implemented by PreferencesSerializer (no member used).
package zb;

public interface a_2 {
}
