// Compile-only: a Material TextInputLayout end-icon action (ClickHandler mode 1).
package listener;

public abstract class ActionView {
    public abstract void performAction();
}
