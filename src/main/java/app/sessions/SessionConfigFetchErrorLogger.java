/*
 * A two-argument suspend lambda that takes an error message string and logs it at error level
 * under the tag "SessionConfigFetcher". create keeps the message as session on a fresh instance,
 * and invoke runs the body straight away.
 */
package app.sessions;

import android.util.Log;

import kotlin.ResultKt;
import continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SessionConfigFetchErrorLogger extends SuspendLambda implements Function2 {
    public Object session;

    public SessionConfigFetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionConfigFetchErrorLogger sessionConfigFetchErrorLogger = new SessionConfigFetchErrorLogger(continuation);
        // The message is held here until invokeSuspend casts it back to String.
        sessionConfigFetchErrorLogger.session = obj;
        return sessionConfigFetchErrorLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionConfigFetchErrorLogger sessionConfigFetchErrorLogger = (SessionConfigFetchErrorLogger) create((String) obj, (Continuation) obj2);
        Unit emptyResult = Unit.INSTANCE;
        // Logging happens synchronously inside invoke, which then returns Unit.
        sessionConfigFetchErrorLogger.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed on resume is rethrown instead of being logged.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.session;
        // A null message is logged as the text "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + str);
        return Unit.INSTANCE;
    }
}
