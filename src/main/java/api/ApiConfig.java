package api;

/** The API base URLs. */
public final class ApiConfig {
    /** API base URL, no trailing slash: the system property api.url, else the production host. */
    public static String API_URL = System.getProperty("api.url", "https://cms.app.example/api");

    /** Base URL of the pre-production API. */
    public static String API_URL_PRE = "https://staging.app.example/api";
}
