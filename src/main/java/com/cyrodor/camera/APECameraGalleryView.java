/*
 * Entry screen that launches the custom camera and returns the finished photo path to its caller.
 * onCreate checks for a camera, creates the output file through the inherited photoHelper,
 * forwards any button drawable extras and starts APECameraCustomActivity for request 9909. The
 * parent's onActivityResult then handles the reply, and when resizing finishes, onPhotoReady
 * returns the path while onPhotoError cancels.
 */
package com.cyrodor.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.sylafen.mypo.R;

import java.io.File;

import app.camera.ui.PhotoUtil;

public final class APECameraGalleryView extends APECameraGalleryActivity {

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // The orientation request is made only below API 26, before super.onCreate runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            super.onCreate(savedInstanceState);

            // Uses the android.hardware.Camera count. With zero cameras only a toast is shown, and
            // the activity is not finished.
            boolean hasCamera = Camera.getNumberOfCameras() > 0;
            if (hasCamera) {
                Intent intent = this.getIntent();
                Bundle extras ;
                if (intent != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }

                // Resets the inherited image fields before launching, with -1 as the position.
                this.imagePath = null;
                this.imageView = null;
                this.imagePosition = -1;
                PhotoUtil photoUtil = this.photoHelper;
                Intent cameraIntent = new Intent(this, APECameraCustomActivity.class);
                File file = photoUtil.createPhotoFile(this);
                // The File travels as a Serializable extra and is read back into outputFile at the
                // end of APECameraCustomActivity.setupCamera.
                cameraIntent.putExtra("file", file);

                if(extras!=null) {
                    // Each drawable extra is copied only when present. btnBackgroundColorResource,
                    // which the camera screen also reads, is not forwarded.
                    if(extras.containsKey("btnTakePictureResourceNormal")) {
                        int btnTakePictureResourceNormal = extras.getInt("btnTakePictureResourceNormal");
                        cameraIntent.putExtra("btnTakePictureResourceNormal", btnTakePictureResourceNormal);
                    }

                    if(extras.containsKey("btnFlashAutoResource")) {
                        int btnFlashAutoResource = extras.getInt("btnFlashAutoResource");
                        cameraIntent.putExtra("btnFlashAutoResource", btnFlashAutoResource);
                    }

                    if(extras.containsKey("btnFlashOnResource")) {
                        int btnFlashOnResource = extras.getInt("btnFlashOnResource");
                        cameraIntent.putExtra("btnFlashOnResource", btnFlashOnResource);
                    }

                    if(extras.containsKey("btnFlashOffResource")) {
                        int btnFlashOffResource = extras.getInt("btnFlashOffResource");
                        cameraIntent.putExtra("btnFlashOffResource", btnFlashOffResource);
                    }

                    if(extras.containsKey("btnVideoResource")) {
                        int btnVideoResource = extras.getInt("btnVideoResource");
                        cameraIntent.putExtra("btnVideoResource", btnVideoResource);
                    }

                    if(extras.containsKey("btnGalleryResource")) {
                        int btnGalleryResource = extras.getInt("btnGalleryResource");
                        cameraIntent.putExtra("btnGalleryResource", btnGalleryResource);
                    }

                    if(extras.containsKey("btnFlipCameraFrontResource")) {
                        int btnFlipCameraFrontResource = extras.getInt("btnFlipCameraFrontResource");
                        cameraIntent.putExtra("btnFlipCameraFrontResource", btnFlipCameraFrontResource);
                    }

                    if(extras.containsKey("btnFlipCameraRearResource")) {
                        int btnFlipCameraRearResource = extras.getInt("btnFlipCameraRearResource");
                        cameraIntent.putExtra("btnFlipCameraRearResource", btnFlipCameraRearResource);
                    }

                }

                // The reply arrives in APECameraGalleryActivity.onActivityResult under code 9909.
                this.startActivityForResult(cameraIntent, 9909);

            } else {
                Toast.makeText(this, this.getString(R.string.errorNoCamera), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPhotoReady(String imagePath) {
            Intent resultIntent = new Intent();
            // The caller reads the path from the "object" extra; finishing right after setResult
            // makes it the final result.
            resultIntent.putExtra("object", imagePath);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        }

        @Override
        public void onPhotoError() {
            this.setResult(RESULT_CANCELED);
            this.finish();
        }

}
