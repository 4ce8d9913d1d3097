// Compile-only: an obfuscated library interface of CompatHelper (no member used).
package i8;

public interface a_2 {
}
