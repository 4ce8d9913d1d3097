// Compile-only: Material ClearTextEndIconDelegate (animateIcon).
package textfield;

public abstract class ClearTextIconDelegate {
    public abstract void animateIcon(boolean show);
}
