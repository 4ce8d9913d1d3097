// Compile-only: com.google.firebase.FirebaseApp (checkNotDeleted, applicationContext).
package com.google.firebase;

import android.content.Context;

/**
 * Public and mutable; nothing in this class assigns it, so it starts null.
 */
public abstract class FirebaseApp {
    public Context context;

    public abstract void checkNotDeleted();
}
