package e2;

/**
 * Stand-in for Fast Android Networking's StringRequestListener: a() gets the error, b() the
 * response body. Both are called on the main thread.
 */
public interface a_2 {
    void a(d2.Result error);

    void b(String response);
}
