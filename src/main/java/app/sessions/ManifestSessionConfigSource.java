/*
 * Reads session settings from the app's manifest meta-data. The bundle is fetched once in the
 * constructor and kept. Each getter returns null when its key is absent, and a present key yields
 * its typed value. refresh has nothing to reload and returns Unit at once.
 */
package app.sessions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.time.DurationKt;
import timing.Duration;
import kotlin.time.DurationUnit;
import kotlin.Unit;

public final class ManifestSessionConfigSource implements SessionConfigSource {
    
    public final Bundle metaData;
    
    public ManifestSessionConfigSource(Context context) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null bundle; it is replaced by Bundle.EMPTY, so
            // every getter can call containsKey without a null check.
            metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable throwable) {
            // A failed package lookup, such as PackageManager.NameNotFoundException, is rethrown
            // unchanged even though the constructor declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }
    
    @Override()
    public final Boolean getSessionEnabled() {
        Bundle bundle = this.metaData;
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would hide the difference between unset and disabled.
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"))
                : null;
    }
    
    @Override()
    public final Duration getRestartTimeout() {
        BaseBundle bundle = this.metaData;
        Duration duration;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The manifest stores whole seconds as an int; for example, 1800 becomes a Duration of
            // 30 minutes.
            long value = DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
            duration = new Duration(value);
        } else {
            duration = null;
        }
        return duration;
    }
    
    @Override()
    public final Double getSamplingRate() {
        BaseBundle bundle = this.metaData;
        // As with the other keys, an absent rate gives null rather than getDouble's default of
        // 0.0.
        return bundle.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate")) : null;
    }
    
    @Override()
    public final Object refresh(Continuation continuation) {
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
