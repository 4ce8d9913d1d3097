/*
 * Handles taps on the custom camera screen, with the action number fixed at construction choosing
 * the behaviour. Action 0 returns to the caller asking for the gallery. Action 1 captures a photo,
 * and action 2 cycles the flash mode. Any other value switches between the back and front lens.
 * All state lives in fields of the activity (cameraController, outputFile, flashModeCount,
 * cameraMode and the icon resources), so every button's listener sees the others' changes. A
 * capture runs takePicture, then saveToFile, then toBitmap, and ResultCallback finishes the
 * activity once the bitmap is ready.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyrodor.camera.APECameraCustomActivity;
import com.sylafen.mypo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.Fotoapparat;
import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.SelectorsKt;
import camera.CameraThreads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {

    public final APECameraCustomActivity activity;

    /**
     * Selects the branch in onClick: 0 gallery, 1 capture, 2 flash cycle, and any other value lens
     * switch. It is final, so each button needs its own listener instance.
     */
    public final int action;

    public CameraClickListener(APECameraCustomActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the flash cycle's "off" step and by the lens switch, which both force the
        // flash off.
        final Flash.Off flashOff = Flash.Off.INSTANCE;
        APECameraCustomActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int canceled = APECameraCustomActivity.resultCanceled;
                activity.getClass();
                Intent intent = new Intent();
                intent.putExtra("goToGallery", true);
                // The caller gets only the "goToGallery" flag here, never an image path.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;

            case 1:
                Fotoapparat controller = activity.cameraController;
                // Returning here, before any file is made, leaves outputFile untouched if the
                // camera never started.
                if (controller == null) {
                    Toast.makeText(activity, "Camera initialization failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Take a picture, save it to the output file, then deliver it as a bitmap
                PhotoResult photoResult = controller.takePicture();
                ExecutorService pendingResultExecutor = CameraThreads.pendingResultExecutor;
                Intrinsics.checkExpressionValueIsNotNull(pendingResultExecutor, "pendingResultExecutor");
                // The file is created only on the first capture; later captures reuse the same
                // outputFile. createTempFile places it in the default temporary directory with the
                // name img_yyyyMMdd_HHmmss_ plus generated characters and ".jpg". A failure is
                // only printed, leaving file null for the check below.
                if (activity.outputFile == null) {
                    File file = null;
                    try {
                        file = File.createTempFile("img_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_", ".jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.outputFile = file;
                }
                File outputFile = activity.outputFile;
                // Without a file the picture has nowhere to go: the user is told, as above.
                if (outputFile == null) {
                    Toast.makeText(activity, activity.getString(R.string.errorDialogTitle), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.checkParameterIsNotNull(outputFile, "file");
                // ResultCallback ignores the bitmap it receives and reads activity.outputFile
                // itself, so this field must still be set when the callback runs.
                photoResult.saveToFile(outputFile);
                PendingResult bitmapResult = photoResult.toBitmap();
                // onClick returns at once; the activity is finished later, inside the callback,
                // when the bitmap becomes available.
                bitmapResult.whenAvailable(new ResultCallback(activity));
                return;

            case 2:
                // Cycle the flash mode and update its icon
                Fotoapparat flashController = activity.cameraController;
                if (flashController == null) {
                    return;
                }
                // flashModeCount encodes the mode: 3 is off, 2 is on and 1 is auto. A tap advances
                // 3 to 2 (On), 2 to 1 (Auto), and anything else to 3 (Off), so the cycle runs off,
                // on, auto, off. Only the first UpdateConfiguration argument, the flash selector,
                // is given; the other nine are null.
                if (activity.flashModeCount == 3) {
                    Function1 onSelector = SelectorsKt.single(Flash.On.INSTANCE);
                    flashController.updateConfiguration(new UpdateConfiguration(onSelector, null, null, null, null, null, null, null, null, null));
                    activity.flashModeCount = 2;
                    ImageView imageView = activity.flashButton;
                    int onIcon = activity.flashOnResource;
                    imageView.setImageResource(onIcon);
                } else {
                    if (activity.flashModeCount == 2) {
                        Function1 autoSelector = SelectorsKt.single(Flash.Auto.INSTANCE);
                        flashController.updateConfiguration(new UpdateConfiguration(autoSelector, null, null, null, null, null, null, null, null, null));
                        activity.flashModeCount = 1;
                        ImageView imageView2 = activity.flashButton;
                        int autoIcon = activity.flashAutoResource;
                        imageView2.setImageResource(autoIcon);
                        return;
                    }
                    // Reached for 1 and for any unexpected count, so a stray value always falls
                    // back to off.
                    Function1 offSelector = SelectorsKt.single(flashOff);
                    flashController.updateConfiguration(new UpdateConfiguration(offSelector, null, null, null, null, null, null, null, null, null));
                    activity.flashModeCount = 3;
                    ImageView imageView3 = activity.flashButton;
                    int offIcon = activity.flashOffResource;
                    imageView3.setImageResource(offIcon);
                }
                return;

            default:
                // Turn the flash off and flip between the two cameras
                if (activity.cameraController == null) {
                    return;
                }
                // The flash is reset to off, with icon and count, before any lens change. The new
                // lens therefore starts with flash off, and the next flash tap goes to On.
                activity.flashModeCount = 3;
                activity.flashButton.setImageResource(activity.flashOffResource);
                activity.cameraController.updateConfiguration(new UpdateConfiguration(SelectorsKt.single(flashOff), null, null, null, null, null, null, null, null, null));
                // cameraMode 1 means back lens and 2 means front. Trace: if the mode is 1 but no
                // front camera exists, control falls through. The mode-2 test then fails, so
                // nothing switches, though the flash was already reset.
                if (activity.cameraMode == 1) {
                    Fotoapparat lensController = activity.cameraController;
                    LensPosition.Front frontLens = LensPosition.Front.INSTANCE;
                    Function1 frontSelector = SelectorsKt.single(frontLens);
                    // Only switch when the device has a camera matching the selector
                    if (lensController.isAvailable(frontSelector)) {
                        activity.cameraController.switchTo(SelectorsKt.single(frontLens), new CameraConfiguration());
                        // The flip button now shows the rear icon, the lens the next tap will
                        // select.
                        activity.flipCameraButton.setImageResource(activity.flipRearResource);
                        activity.cameraMode = 2;
                        return;
                    }
                }
                if (activity.cameraMode == 2) {
                    // Unlike the front switch, returning to the back lens does not check
                    // isAvailable first.
                    activity.cameraController.switchTo(SelectorsKt.single(LensPosition.Back.INSTANCE), new CameraConfiguration());
                    activity.flipCameraButton.setImageResource(activity.flipFrontResource);
                    activity.cameraMode = 1;
                    return;
                }
                return;
        }
    }
}
