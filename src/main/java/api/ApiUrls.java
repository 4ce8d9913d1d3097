/*
 * Joins URL pieces by plain concatenation and inserts no slash, so callers must supply every
 * separator.
 */
package api;

/** Joins URL pieces. */
public final class ApiUrls {
    private ApiUrls() {
    }

    public static String withPath(String base, String path) {
        return base + path;
    }

    public static String withPathAndId(String base, String path, String id) {
        return base + path + id;
    }
}
