// Compile-only: okhttp3.HttpUrl.
package yd;

public class u_2 {
}
