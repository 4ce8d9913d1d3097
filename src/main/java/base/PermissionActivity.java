package base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of screens that check runtime permissions. tag names the screen in log lines.
 */
public abstract class PermissionActivity extends AppCompatActivity {
    public String tag = PermissionActivity.class.getSimpleName();

    /**
     * True only when every permission is granted.
     */
    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
