/*
 * Handles long presses, with kind deciding both the action and the type the host is cast to. Kind
 * 0 casts the host to the camera activity, and every other kind casts it to BaseActivity. A host
 * of the wrong type makes the cast throw. The whole body is wrapped so that any Throwable,
 * including checked ones from getPackageInfo, is rethrown unchanged through sneakyThrow. The
 * version toast reads versionName through the API-level-appropriate getPackageInfo overload and
 * ends it with PRE or PRO according to SessionManager.hasPreUrl.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.cyrodor.camera.APECameraCustomActivity;
import com.sylafen.mypo.R;

import java.util.concurrent.ExecutorService;

import app.course.layout.BaseActivity;
import io.fotoapparat.Fotoapparat;
import di.AppComponent;
import camera.CameraThreads;
import app.session.SessionManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Long-press handler. Kind 0 asks the camera controller to focus (autoFocus); any other value
 * shows the app version in a toast.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {

    /**
     * Set from the constructor's second argument; the host passed with it must match the cast this
     * value selects.
     */
    public final int kind;
    public final AppCompatActivity host;

    @Override
    public final boolean onLongClick(View it) {
        // Both branches return true. Under Android's rules this consumes the long press, so no
        // ordinary click follows it.
        try {
            int kind = this.kind;
            AppCompatActivity host = this.host;
            switch (kind) {
                case 0:
                    APECameraCustomActivity cameraActivity = (APECameraCustomActivity) host;
                    Fotoapparat controller = cameraActivity.cameraController;
                    // autoFocus only queues the focus, so the long press does not wait for it.
                    controller.autoFocus();
                    ExecutorService pendingResultExecutor = CameraThreads.pendingResultExecutor;
                    Intrinsics.checkExpressionValueIsNotNull(pendingResultExecutor, "pendingResultExecutor");
                    return true;

                default:
                    // Show the app version, marked PRE or PRO
                    Context context = (BaseActivity) host;
                    int defaultFlag = BaseActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    AppComponent.getInstance();
                    String str = "{\n            getPackage\u2026lags.toLong()))\n        }";
                    // The two branches differ only in the suffix they append.
                    if (SessionManager.hasPreUrl(context)) {
                        String string = context.getString(R.string.version);
                        PackageManager packageManager = context.getPackageManager();
                        Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                        String packageName = context.getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                        PackageInfo packageInfo;
                        // Android 13 (API 33) added the PackageInfoFlags overload, and older
                        // releases take an int. Flag 0 asks for no extra sections, but versionName
                        // is part of the basic PackageInfo.
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
                        } else {
                            packageInfo = packageManager.getPackageInfo(packageName, 0);
                            // str serves only as the label in the null-check message on the next
                            // use; it has no effect on the toast.
                            str = "{\n            @Suppress(\u2026ageName, flags)\n        }";
                        }
                        Intrinsics.checkNotNullExpressionValue(packageInfo, str);
                        // For example, if the version string reads "Version" and versionName is
                        // "2.3", the toast shows "Version 2.3 PRE".
                        Toast.makeText(context, string + " " + packageInfo.versionName + " PRE", Toast.LENGTH_LONG).show();
                    } else {
                        String string2 = context.getString(R.string.version);
                        PackageManager packageManager2 = context.getPackageManager();
                        Intrinsics.checkNotNullExpressionValue(packageManager2, "packageManager");
                        String packageName2 = context.getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName2, "packageName");
                        PackageInfo packageInfo2;
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageInfo2 = packageManager2.getPackageInfo(packageName2, PackageManager.PackageInfoFlags.of(0));
                        } else {
                            packageInfo2 = packageManager2.getPackageInfo(packageName2, 0);
                            str = "{\n            @Suppress(\u2026ageName, flags)\n        }";
                        }
                        Intrinsics.checkNotNullExpressionValue(packageInfo2, str);
                        // Same output as the PRE branch, e.g. "Version 2.3 PRO".
                        Toast.makeText(context, string2 + " " + packageInfo2.versionName + " PRO", Toast.LENGTH_LONG).show();
                    }
                    return true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument order is host first, then kind, the reverse of CameraClickListener's (activity,
     * action) only in naming, not in position.
     */
    public LongClickDispatcher(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // Rethrows checked exceptions (such as from getPackageInfo) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable escapes
        // as is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)"
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
