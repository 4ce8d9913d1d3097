// Compile-only: okhttp3.ConnectionPool.
package okhttp3;

import java.util.ArrayDeque;

public class ConnectionPool {
    /**
     * A raw ArrayDeque kept in a public, non-final field.
     */
    public ArrayDeque connections;
}
