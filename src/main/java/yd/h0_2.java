// Compile-only: okhttp3.Response.
package yd;

public class h0_2 {
}
