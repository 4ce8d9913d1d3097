// Compile-only: Firebase Auth token refresher Logger (e = the logger, e(String) = log).
package l7;

public class h_2 {
    public static h_2 e;

    public void e(String message) {
        throw new UnsupportedOperationException();
    }
}
