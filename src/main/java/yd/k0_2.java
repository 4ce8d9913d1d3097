// Compile-only: okhttp3.Route.
package yd;

public class k0_2 {
}
