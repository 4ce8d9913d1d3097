// Compile-only: okhttp3.Address.
package yd;

public class a_2 {
}
