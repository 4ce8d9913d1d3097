/*
 * Reports a background resize result: the final path or an error.
 */
package app.camera.ui;

public interface PhotoCallback{

    void onPhotoReady(String path);

    void onPhotoError();
}
