/*
 * Pre-draw listener whose work is chosen by kind. Kind 0 makes the coordinator recompute its
 * children, 1 checks an image size determiner reached through a weak reference, 2 copies a button
 * view's rotation into its owner, and others call PreDrawHandler. Every branch returns true, so
 * drawing is never cancelled.
 */
package app.coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import predraw.PreDrawHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.bumptech.glide.request.SingleRequest;

public final class ViewTreeCallback implements ViewTreeObserver.OnPreDrawListener {

    public final Object target;
    public final int kind;

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                ((CoordinatorLayoutMembers) target).onChildViewsChanged(0);
                return true;
            case 1:
                checkTargetSize();
                return true;
            case 2: {
                FloatingActionButtonImpl owner = (FloatingActionButtonImpl) target;
                float rotation = owner.view.getRotation();
                // updateFromViewRotation() runs only when the rotation differs from the stored value.
                if (owner.rotation != rotation) {
                    owner.rotation = rotation;
                    owner.updateFromViewRotation();
                }
                return true;
            }
            default:
                ((PreDrawHandler) target).handlePreDraw();
                return true;
        }
    }

    // Notifies the waiting callbacks once the target reports a usable size, then detaches itself.
    private void checkTargetSize() {
        if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
            Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
        }
        // If the determiner has been garbage-collected, the callback does nothing.
        final imagetarget.SizeDeterminer determiner = (imagetarget.SizeDeterminer) ((WeakReference) target).get();
        if (determiner != null) {
            final ArrayList callbacks = determiner.callbacks;
            if (!callbacks.isEmpty()) {
                final int width = determiner.getTargetWidth();
                final int height = determiner.getTargetHeight();
                // Integer.MIN_VALUE is accepted like a positive size. Zero or any other negative
                // value waits for a later pre-draw pass.
                if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                    // The loop runs over a copy, so callbacks can change the determiner's list
                    // during onSizeReady.
                    for (final Object next : new ArrayList<>(callbacks)) {
                        ((SingleRequest) next).onSizeReady(width, height);
                    }
                    // Removes the determiner's pre-draw listener rather than this object. The observer is checked first
                    // because removing from a dead observer throws.
                    final ViewTreeObserver observer = determiner.view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(determiner.preDrawListener);
                    }
                    // With the listener dropped and the list cleared, a repeat call finds no
                    // callbacks and returns early.
                    determiner.preDrawListener = null;
                    callbacks.clear();
                }
            }
        }
    }

    public ViewTreeCallback(final imagetarget.SizeDeterminer sizeDeterminer) {
        this.kind = 1;
        this.target = new WeakReference<>(sizeDeterminer);
    }

    /**
     * The caller must pair kind with the matching owner type, or onPreDraw throws
     * ClassCastException.
     */
    public ViewTreeCallback(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }
}
