/*
 * Function1 callback that Fotoapparat's whenAvailable calls once the photo's bitmap is ready. It
 * ignores that bitmap. It returns RESULT_OK with the activity's outputFile path, wrapped in
 * ImagePathHolder under "cameraImage", and finishes the activity.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrodor.camera.APECameraCustomActivity;

import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final APECameraCustomActivity activity;

    public ResultCallback(APECameraCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int canceled = APECameraCustomActivity.resultCanceled;
        APECameraCustomActivity cameraActivity = this.activity;
        cameraActivity.getClass();
        Intent intent = new Intent();
        // outputFile must be non-null here; CameraClickListener sets it before registering this
        // callback. The path is taken when the callback runs, not when it was created.
        intent.putExtra("cameraImage", new ImagePathHolder(this.activity.outputFile.getAbsolutePath()));
        cameraActivity.setResult(Activity.RESULT_OK, intent);
        cameraActivity.finish();
        // The Function1 result is not used, so null is returned.
        return null;
    }
}
