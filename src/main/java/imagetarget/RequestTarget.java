package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.i_2;

/**
 * The calls a request makes on its target: size lookup, request storage and load state changes.
 */
public interface RequestTarget extends i_2 {
    void getSize(v3.d_2 cb);

    u3.c_2 getRequest();

    void onLoadStarted(Drawable placeholder);

    void removeSizeCallback(v3.d_2 cb);

    void setRequest(u3.c_2 request);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource, imagetarget.Transition glideAnimation);

    void onLoadFailed(Drawable errorDrawable);
}
