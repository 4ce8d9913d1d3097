// Compile-only: com.google.android.datatransport.Priority.
package transport;

/**
 * The only constant, so every caller that passes a priority passes HIGHEST.
 */
public enum ReportPriority {
    HIGHEST
}
