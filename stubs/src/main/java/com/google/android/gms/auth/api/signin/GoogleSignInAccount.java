package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's GoogleSignInAccount: the signed-in user's tokens.
 */
public final class GoogleSignInAccount {
    private final String idToken;
    private final String serverAuthCode;

    GoogleSignInAccount(String idToken, String serverAuthCode) {
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    /** Null unless the sign-in asked for an ID token. */
    public String getIdToken() {
        return idToken;
    }

    /** Null unless the sign-in asked for a server auth code. */
    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
