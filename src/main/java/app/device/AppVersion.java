// The installed app's version code.
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class AppVersion {
    /** versionCode of the installed package, or 0 when the package manager does not know it. */
    public static int versionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
