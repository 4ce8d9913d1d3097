// Compile-only: com.google.gson.Gson as the copied Gson internals see it (b = getAdapter).
package v8;

public class l_2 {
    public s b(z8.a_2 type) {
        throw new UnsupportedOperationException();
    }
}
