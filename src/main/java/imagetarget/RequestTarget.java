package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.i_2;

/**
 * The calls a request makes on its target: size lookup, request storage and load state changes.
 */
public interface RequestTarget extends i_2 {
    void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb);

    com.bumptech.glide.request.Request getRequest();

    void onLoadStarted(Drawable placeholder);

    void removeSizeCallback(com.bumptech.glide.request.target.SizeReadyCallback cb);

    void setRequest(com.bumptech.glide.request.Request request);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource, Transition glideAnimation);

    void onLoadFailed(Drawable errorDrawable);
}
