// Compile-only: okhttp3.Route.
package okhttp3;

public class Route {
}
