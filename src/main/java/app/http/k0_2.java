// Compile-only: okhttp3.Route.
package app.http;

public class k0_2 {
}
