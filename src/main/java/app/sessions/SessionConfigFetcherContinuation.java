/*
 * Resumes a suspended SessionConfigFetcher.fetch call. It stores the resumed result, sets the sign
 * bit of label to mark the re-entry, and calls fetch again with itself as continuation.
 * spilledValue and session are not touched here.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import sync.Session;

public final class SessionConfigFetcherContinuation extends ContinuationImpl {
    public Object spilledValue;
    public Session session;
    public Object result;
    public int label;
    public final SessionConfigFetcher fetcher;

    public SessionConfigFetcherContinuation(SessionConfigFetcher sessionConfigFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = sessionConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
