package keyboard;

/** Tells its owner, a screen.BaseActivity, when the soft keyboard shows or hides. */
public final class KeyboardCallback {
    public final Object owner;

    public KeyboardCallback(Object owner) {
        this.owner = owner;
    }
}
