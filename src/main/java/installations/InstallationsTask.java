// Compile-only: the Firebase Installations network-call runnable.
package installations;

public class InstallationsTask implements Runnable {
    public InstallationsTask(Installations installations) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
