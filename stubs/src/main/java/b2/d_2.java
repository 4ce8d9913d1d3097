package b2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's GET request builder: c is the tag, a the priority.
 */
public class d_2 {
    public final String url;
    public String c;
    public int a;
    final HashMap<String, List<String>> headers = new HashMap<>();

    public d_2(String url) {
        this.url = url;
    }

    /** Adds an Authorization header. */
    public void a(String authorization) {
        headers.computeIfAbsent("Authorization", k -> new ArrayList<>()).add(authorization);
    }
}
