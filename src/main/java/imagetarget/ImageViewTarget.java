/*
 * Binds image loads to an ImageView. The view's tag holds the current Request, and SizeDeterminer
 * either reports the size at once or queues size callbacks behind a pre-draw listener. The load
 * callbacks put the placeholder, result or error image into the view. setResource shows results
 * and tracks their Animatable, which onStart and onStop resume and pause.
 */
package imagetarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.coordinator.ViewTreeCallback;

import com.sylafen.mypo.R;

import java.util.ArrayList;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.util.Preconditions;

public abstract class ImageViewTarget
        extends BaseTarget
        implements TransitionViewAdapter {
    public final View view;
    public final SizeDeterminer sizeDeterminer;
    /**
     * Animatable of the last shown resource, or null; it is started when set and stopped by onStop
     * and onLoadCleared.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public final void setRequest(Request request) {
        this.view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final Request getRequest() {
        // Any tag under this id that is not a Request throws, so no other object may be stored
        // under the same key; an empty tag yields null.
        Object tag = view.getTag(R.id.glide_custom_view_target_tag);
        Request request = null;
        if (tag != null) {
            if (!(tag instanceof Request)) {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
            request = (Request) tag;
        }
        return request;
    }
    @Override
    public final void getSize(SizeReadyCallback callback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int width = sizeDeterminer.getTargetWidth();
        int height = sizeDeterminer.getTargetHeight();
        // A side is ready when it is positive or exactly Integer.MIN_VALUE, and both sides must be
        // ready to report now; width 480 with height 0 fails, so the callback waits.
        if (((width <= 0 && width != Integer.MIN_VALUE ? 0 : 1) == 0 || (height <= 0 && height != Integer.MIN_VALUE ? 0 : 1) == 0 ? 0
                : 1) != 0) {
            ((SingleRequest) callback).onSizeReady(width, height);
        } else {
            // The callback is queued at most once, and one pre-draw listener built from the
            // determiner is stored so later calls do not register a second.
            ArrayList callbacks = sizeDeterminer.callbacks;
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            if (sizeDeterminer.preDrawListener == null) {
                sizeDeterminer.view.getViewTreeObserver().addOnPreDrawListener(sizeDeterminer.preDrawListener = new ViewTreeCallback(sizeDeterminer));
            }
        }
    }
    @Override
    public final void removeSizeCallback(SizeReadyCallback cb) {
        sizeDeterminer.callbacks.remove(cb);
    }
    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // setResource(null) also drops the tracked Animatable, since null is not an Animatable,
        // before the placeholder goes in.
        setResource(null);
        ((ImageView) view).setImageDrawable(placeholder);
    }
    @Override
    public final void onResourceReady(Object resource, Transition glideAnimation) {
        // A missing transition, or one returning false, leaves display to setResource; otherwise
        // the transition has shown the resource and only its Animatable is tracked and started
        // here.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
            setResource(resource);
        } else if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        // Removing from an observer that is no longer alive would throw; the listener and queued
        // callbacks are dropped either way, so no size reaches a cleared load.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        // Stopped first because setResource(null) forgets the Animatable without stopping it.
        Animatable current = animatable;
        if (current != null) {
            current.stop();
        }
        setResource(null);
        ((ImageView) view).setImageDrawable(placeholder);
    }

    public final void setResource(Object resource) {
        // Assumes the concrete class is KindImageViewTarget; kind 0 means bitmap, and any other value
        // means drawable.
        KindImageViewTarget self = (KindImageViewTarget) this;
        int kind = self.kind;
        View view = self.view;
        switch (kind) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) resource;
                    ((ImageView) view).setImageBitmap(bitmap);
                    break;
                }
            default:
                {
                    Drawable drawable = (Drawable) resource;
                    ((ImageView) view).setImageDrawable(drawable);
                    break;
                }
        }
        // Runs after the view holds the resource; null or a plain image leaves animatable null.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onStart() {
        Animatable current = animatable;
        if (current != null) {
            current.start();
        }
    }
    @Override
    public final void onStop() {
        Animatable current = animatable;
        if (current != null) {
            current.stop();
        }
    }
    public final String describe() {
        return "Target for: " + view;
    }
    public final String toString() {
        return describe();
    }
}
