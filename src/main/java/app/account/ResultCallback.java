/*
 * Reports whether an operation succeeded through one boolean callback.
 */
package app.account;

public interface ResultCallback {
    void onResult(boolean success);
}
