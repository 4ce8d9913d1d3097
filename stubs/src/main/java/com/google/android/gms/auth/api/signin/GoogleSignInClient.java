package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google sign-in's GoogleSignInClient: hands out the sign-in intent for the options
 * it was made with.
 */
public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * An intent for startActivityForResult. No screen answers it here: the result intent a test
     * delivers goes to GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN_REQUESTED, options.idTokenClientId != null)
                .putExtra(GoogleSignIn.EXTRA_SERVER_AUTH_CODE_REQUESTED, options.serverClientId != null);
    }
}
