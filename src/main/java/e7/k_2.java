// Compile-only: com.google.firebase.FirebaseNetworkException (guessed).
package e7;

public class k_2 extends Exception {
}
