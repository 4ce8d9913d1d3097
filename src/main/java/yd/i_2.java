// Compile-only: okhttp3.CacheControl.
package yd;

public class i_2 {
}
