// Compile-only: okhttp3.ConnectionPool (d = connections).
package app.http;

import java.util.ArrayDeque;

public class l_2 {
    public ArrayDeque d;
}
