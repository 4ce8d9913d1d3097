// Compile-only: androidx.lifecycle.ProcessLifecycleOwner.
package compat;

import androidx.lifecycle.LifecycleRegistry;

public abstract class ProcessLifecycleOwner {
    /**
     * Both counters, both sent flags and the registry are public and mutable, so callers update
     * them directly.
     */
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
