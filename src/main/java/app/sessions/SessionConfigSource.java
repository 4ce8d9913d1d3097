/*
 * A source of session settings. The boxed return types let each getter report an unset value as
 * null, and refresh takes a continuation to reload.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import timing.Duration;

public abstract interface SessionConfigSource {
    
    public abstract Boolean getSessionEnabled();
    
    public abstract Double getSamplingRate();
    
    public abstract Duration getRestartTimeout();
    
    public abstract Object refresh(Continuation continuation);
}
