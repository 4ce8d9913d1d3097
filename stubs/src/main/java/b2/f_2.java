package b2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's POST request builder (form body): d is the tag, a the
 * priority.
 */
public class f_2 {
    public final String url;
    public String d;
    public int a;
    final HashMap<String, List<String>> headers = new HashMap<>();
    final LinkedHashMap<String, String> body = new LinkedHashMap<>();

    public f_2(String url) {
        this.url = url;
    }

    /** Adds an Authorization header. */
    public void b(String authorization) {
        headers.computeIfAbsent("Authorization", k -> new ArrayList<>()).add(authorization);
    }

    /** Adds a form body parameter. */
    public void a(String key, String value) {
        body.put(key, value);
    }
}
