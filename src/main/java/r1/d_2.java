// Compile-only: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (u = onResultReceived,
// q = onDiagnosticReceived; guessed).
package r1;

public interface d_2 {
    void u(int code, Object data);

    void q();
}
