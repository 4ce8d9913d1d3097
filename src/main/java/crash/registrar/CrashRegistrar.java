/*
 * Supplies a FirebaseCrash through the ComponentFactory callback and also implements r3_2 with a
 * single value getter. Two separate instances are exposed as constants, and since neither holds
 * state they behave the same.
 */
package crash.registrar;

import viewbinding.HeaderBinding;

import com.google.android.gms.internal.measurement.zzng;
import com.google.firebase.crash.FirebaseCrash;

import com.google.firebase.FirebaseApp;

import com.google.firebase.events.Subscriber;


import com.google.firebase.components.ComponentFactory;

import app.ui.r3_2;

public final class CrashRegistrar implements ComponentFactory, r3_2 {
    public static final CrashRegistrar INSTANCE = new CrashRegistrar();
    public static final CrashRegistrar LEGACY_INSTANCE = new CrashRegistrar();

    /**
     * The casts assume the container returns those exact types; any other type throws
     * ClassCastException.
     */
    @Override
    public Object create(HeaderBinding container) {
        // Builds FirebaseCrash from the container's FirebaseApp and Subscriber entries, fetched on every call.
        return new FirebaseCrash((FirebaseApp) container.get(FirebaseApp.class), (Subscriber) container.get(Subscriber.class));
    }

    /**
     * Narrows zzng.zzac() with an int cast and autoboxes it to an Integer.
     */
    @Override
    public Object zza() {
        return (int) zzng.zzac();
    }
}
