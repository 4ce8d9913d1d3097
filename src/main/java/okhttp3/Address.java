// Compile-only: okhttp3.Address.
package okhttp3;

public class Address {
}
