// Compile-only: Material SideSheetBehavior.StateSettlingTracker (behavior = the outer SideSheetBehavior).
package app.ui;

public abstract class StateSettlingTracker {
    public int targetState;
    public boolean isContinueSettlingRunnablePosted;
    public Object behavior;

    public abstract void continueSettlingToState(int targetState);
}
