// Compile-only: an obfuscated library interface of CompatHelper (no member used).
package ob;

public interface b_2 {
}
