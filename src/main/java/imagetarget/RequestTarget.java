/*
 * Image-load target contract: store and return its Request, report or queue its size, and receive
 * started, ready, failed and cleared events with their drawables.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface RequestTarget extends TargetLifecycleListener {
    void getSize(SizeReadyCallback cb);

    Request getRequest();

    void onLoadStarted(Drawable placeholder);

    void removeSizeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource, Transition glideAnimation);

    void onLoadFailed(Drawable errorDrawable);
}
