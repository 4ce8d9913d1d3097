/*
 * Global layout listener that treats the height the window's visible frame loses against the root
 * view as the keyboard. It calls BaseActivity's shown or hidden hook only when that state changes.
 */
package app.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import keyboard.KeyboardCallback;

import screen.BaseActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardCallback callback;
    public final Rect visibleFrame;
    public final View rootView;
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(
            View rootView,
            KeyboardCallback callback) {

        this.rootView = rootView;
        this.callback = callback;
        this.visibleFrame = new Rect();
        // Starts as hidden, so a first layout with the keyboard up reports shown, and one without
        // reports nothing.
        this.keyboardVisible = false;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.rootView;
        Rect frame = this.visibleFrame;

        view.getWindowVisibleDisplayFrame(frame);
        int screenHeight = view.getRootView().getHeight();
        // For example, a root 2000 high and a visible frame 1200 high give 800, which is more than
        // 300, so the keyboard counts as shown.
        int diffHeight = screenHeight - frame.height();

        // The keyboard counts as shown when it hides more than 15% of the root view.
        boolean visible = diffHeight > screenHeight * 0.15d;
        if (visible == keyboardVisible) return;

        keyboardVisible = visible;

        // callback.owner must be a BaseActivity, or the cast throws.
        BaseActivity activity = (BaseActivity) this.callback.owner;
        if (visible) {
            activity.onKeyboardShown();
        } else {
            activity.onKeyboardHidden();
        }
    }
}
