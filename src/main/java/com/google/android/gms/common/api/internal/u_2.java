// Compile-only: Material SideSheetBehavior.StateSettlingTracker (b = target state, c = posted flag,
// e = the behavior, b() = continueSettlingToState).
package com.google.android.gms.common.api.internal;

public abstract class u_2 {
    public int b;
    public boolean c;
    public Object e;

    public abstract void b(int targetState);
}
