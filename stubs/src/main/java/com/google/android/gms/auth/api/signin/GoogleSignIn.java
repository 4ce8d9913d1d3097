package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's GoogleSignIn (the Play services host cannot run here). A sign-in
 * that returns a result intent succeeds, with an account whose server auth code is always
 * {@link #SERVER_AUTH_CODE}; the backend stand-in accepts that code. A sign-in that returns no
 * intent (the user backed out) fails with ApiException status 12501 (sign-in cancelled).
 */
public final class GoogleSignIn {
    /** The server auth code of every stand-in account. */
    public static final String SERVER_AUTH_CODE = "stand-in-auth-code";
    /** The ID token of every stand-in account. */
    public static final String ID_TOKEN = "stand-in-id-token";

    static final String ACTION_SIGN_IN = "stand-in.google.SIGN_IN";
    static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";
    static final String EXTRA_SERVER_AUTH_CODE_REQUESTED = "serverAuthCodeRequested";

    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * A completed task: the account when data is not null, otherwise an ApiException. The
     * account holds an ID token and a server auth code unless data says they were not asked for
     * (the sign-in intent carries that).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String idToken = data.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, true) ? ID_TOKEN : null;
        String serverAuthCode = data.getBooleanExtra(EXTRA_SERVER_AUTH_CODE_REQUESTED, true) ? SERVER_AUTH_CODE : null;
        return Tasks.forResult(new GoogleSignInAccount(idToken, serverAuthCode));
    }
}
