package app.io;

import java.io.File;

public final class CachedFile {
    public final File file;
    public final String label;

    public CachedFile(File file) {
        this.file = file;
        // Every object built by this constructor has a null label.
        this.label = null;
    }
}
