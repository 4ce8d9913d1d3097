// Compile-only: androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm.
package compat;

public interface TextDirectionAlgorithm {
    /**
     * Answers with an int, leaving the meaning of each value to the implementation.
     */
    int checkRtl(CharSequence cs, int count);
}
