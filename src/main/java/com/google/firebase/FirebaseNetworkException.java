// Compile-only: com.google.firebase.FirebaseNetworkException (guessed).
package com.google.firebase;

public class FirebaseNetworkException extends Exception {
}
