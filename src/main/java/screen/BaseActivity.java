/*
 * Sets shared behavior for app activities. Each lifecycle override touches lifecycleHelper and
 * then calls the superclass; onClick and logMessage only check their arguments, and the empty
 * hooks are for subclasses. installKeyboardListener watches layout changes on the content view's
 * first child and ties the listener to an application-wide lifecycle callback.
 */
package screen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.layout.KeyboardVisibilityListener;
import app.layout.WeakListenerPair;

import keyboard.KeyboardCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * An abstract base activity that forwards its lifecycle callbacks to a helper,
 * handles click events and can install a keyboard visibility listener.
 */
public abstract class BaseActivity
        extends androidx.appcompat.app.AppCompatActivity
        implements View.OnClickListener, ScreenController {

    public final LifecycleHelper lifecycleHelper;
    public final long delayMillis;
    public String tag;
    public long startTime;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public BaseActivity() {
        lifecycleHelper = new LifecycleHelper(this);
        // Taken from BaseActivity.class, so it reads BaseActivity even in subclasses.
        tag = BaseActivity.class.getSimpleName();
        delayMillis = 1000L;
        new KeyboardLayoutListener(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // getClass returns nothing that is used; every lifecycle override here follows this same
        // step and then defers to the superclass.
        lifecycleHelper.getClass();
        super.onCreate(savedInstanceState);
    }

    public void onSetupComplete() {
    }

    public void onSetupViews() {
    }

    /** The soft keyboard came up. */
    public void onKeyboardShown() {
    }

    /** The soft keyboard went away. */
    public void onKeyboardHidden() {
    }

    public void hideProgress() {
    }

    public void onStart() {
        lifecycleHelper.getClass();
        super.onStart();
    }

    public void onResume() {
        lifecycleHelper.getClass();
        super.onResume();
    }

    public void onPause() {
        lifecycleHelper.getClass();
        super.onPause();
    }

    public void onStop() {
        lifecycleHelper.getClass();
        super.onStop();
    }

    public void onDestroy() {
        lifecycleHelper.getClass();
        super.onDestroy();
    }

    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public final void installKeyboardListener() {
        KeyboardCallback listener = new KeyboardCallback(this);
        // Masking with 0xf0 and 0x30 leaves the adjust bits, and 48 (0x30) is
        // SOFT_INPUT_ADJUST_NOTHING; the window then never resizes, so layout changes cannot show
        // the keyboard and the call fails.
        if ((getWindow().getAttributes().softInputMode & 0xf0 & 0x30) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        // The content view must be set first; with no child, childAt is null and
        // getViewTreeObserver below throws.
        View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(childAt, listener);
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        WeakListenerPair listenerPair = new WeakListenerPair(this, keyboardListener);
        // The callback, given the activity and the pair, is registered on the Application and so
        // receives lifecycle events of every activity.
        getApplication().registerActivityLifecycleCallbacks(new app.layout.AutoActivityLifecycleCallback(this, listenerPair));
    }

    public final void logMessage(String tag, String log) {
        // Only log is null-checked; neither tag nor log is written anywhere here.
        Intrinsics.checkNotNullParameter(log, "log");
    }
}
