// Compile-only: androidx.datastore.core.UncloseableOutputStream.
package androidx.datastore.core;

import java.io.OutputStream;

/**
 * Subclasses must supply OutputStream's abstract write(int); nothing is added here.
 */
public abstract class UncloseableOutputStream extends OutputStream {
}
