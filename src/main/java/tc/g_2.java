// Compile-only: an obfuscated library marker interface (no member used).
package tc;

public interface g_2 {
}
