// Compile-only: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (guessed).
package compat;

public interface DiagnosticsCallback {
    /**
     * The payload comes as a plain Object; any cast is up to the receiver.
     */
    void onResultReceived(int code, Object data);

    void onDiagnosticReceived();
}
