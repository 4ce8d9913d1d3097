// Compile-only: the android-youtube-player fullscreen toggle runnable (kind 0 exit, 1 enter).
package sheet;

public class SheetToggleTask implements Runnable {
    public SheetToggleTask(PlayerSheet sheet, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
