/*
 * A two-argument suspend lambda that edits DataStore preferences. It sets the key to the value, or
 * removes the key when the value is null, and in both cases then hands the edited preferences to
 * PreferenceStore.save. create copies key, store and value into a fresh instance and keeps the
 * first argument as session. invoke builds that instance and runs its body right away with Unit.
 */
package app.sessions;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKey;
import kotlin.ResultKt;
import continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PreferenceEditAction extends SuspendLambda implements Function2 {
    public final Object value;
    public final PreferencesKey key;
    public final PreferenceStore store;
    public Object session;

    public PreferenceEditAction(PreferencesKey preferenceKey, PreferenceStore preferenceStore, Object value, Continuation continuation) {
        // Arity 2 matches Function2: the preferences to edit plus the continuation.
        super(2, continuation);
        this.value = value;
        this.key = preferenceKey;
        this.store = preferenceStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceEditAction preferenceEditAction = new PreferenceEditAction(this.key, this.store, this.value, continuation);
        // session carries the MutablePreferences that invokeSuspend casts and edits.
        preferenceEditAction.session = obj;
        return preferenceEditAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceEditAction preferenceEditAction = (PreferenceEditAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit emptyResult = Unit.INSTANCE;
        // The body runs at once, and invoke returns Unit whatever happens inside, unless it
        // throws.
        preferenceEditAction.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failed Result, its exception is rethrown before any edit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.session;
        PreferencesKey preferenceKey = this.key;
        Object value = this.value;
        if (value != null) {
            Intrinsics.checkNotNullParameter(preferenceKey, "key");
            mutablePreferences.set(preferenceKey, value);
        } else {
            Intrinsics.checkNotNullParameter(preferenceKey, "key");
            // Removing straight from preferencesMap skips the checks inside set, so checkNotFrozen
            // is called first and throws if the preferences are already frozen.
            mutablePreferences.checkNotFrozen();
            mutablePreferences.preferencesMap.remove(preferenceKey);
        }
        // Save runs after both the set branch and the remove branch.
        PreferenceStore.save(this.store, mutablePreferences);
        return Unit.INSTANCE;
    }
}
