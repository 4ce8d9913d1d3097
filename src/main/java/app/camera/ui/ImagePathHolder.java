/*
 * Serializable wrapper, so a captured image's absolute path can travel as an Intent extra.
 */
package app.camera.ui;

import java.io.Serializable;

public final class ImagePathHolder implements Serializable {
    public final String path;

    public ImagePathHolder(String path) {
        this.path = path;
    }
}
