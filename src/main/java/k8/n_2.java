// Compile-only: Crashlytics CrashlyticsReport.Session.Event.Application.ProcessDetails.Builder (AutoValue;
// b = processName, c = defaultProcess, d = pid, e = importance, i = build).
package k8;

public class n_2 {
    public String b;
    public boolean c;
    public int d;
    public int e;

    public n_2(int kind) {
    }

    public w7.t0_2 i() {
        throw new UnsupportedOperationException();
    }
}
