package b2;

import app.io.CachedFile;
import app.io.NamedKey;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's multipart request builder: c is the tag, a the priority,
 * d the headers, g the text parts and h the file parts.
 */
public class e_2 {
    public final String url;
    public String c;
    public int a;
    public final HashMap<String, List<String>> d = new HashMap<>();
    public final HashMap<String, NamedKey> g = new HashMap<>();
    public final HashMap<String, List<CachedFile>> h = new HashMap<>();

    public e_2(String url) {
        this.url = url;
    }
}
