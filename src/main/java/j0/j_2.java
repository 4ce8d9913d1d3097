// Compile-only: androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm (j = checkRtl).
package j0;

public interface j_2 {
    int j(CharSequence cs, int count);
}
