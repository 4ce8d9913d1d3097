// Compile-only: okhttp3.EventListener.
package r7;

public class c_2 {
}
