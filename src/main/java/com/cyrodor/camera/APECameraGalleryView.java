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

/**
 * Entry screen that immediately opens APECameraCustomActivity. It returns the resized image path
 * under "object", or cancels.
 */
public final class APECameraGalleryView extends APECameraGalleryActivity {

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // Portrait is forced only below API 26; from 26 on, orientation is left as declared.
            if (Build.VERSION.SDK_INT < 26) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            super.onCreate(savedInstanceState);

            // With zero cameras, only a toast is shown. The activity is neither finished nor given
            // a result.
            boolean hasCamera = Camera.getNumberOfCameras() > 0;
            if (hasCamera) {
                Intent intent = this.getIntent();
                Bundle extras ;
                if (intent != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }

                this.imagePath = null;
                this.imageView = null;
                // -1 marks that no image position is selected.
                this.imagePosition = -1;
                PhotoUtil photoUtil = this.photoHelper;
                Intent intent2 = new Intent(this, APECameraCustomActivity.class);
                // The file is created before launch and read by the camera screen into outputFile.
                File file = photoUtil.createPhotoFile(this);
                intent2.putExtra("file", file);

                // Only these eight keys are copied; any other incoming extras do not reach the
                // camera screen.
                if(extras!=null) {
                    if(extras.containsKey("btnTakePictureResourceNormal")) {
                        int btnTakePictureResourceNormal = extras.getInt("btnTakePictureResourceNormal");
                        intent2.putExtra("btnTakePictureResourceNormal", btnTakePictureResourceNormal);
                    }

                    if(extras.containsKey("btnFlashAutoResource")) {
                        int btnFlashAutoResource = extras.getInt("btnFlashAutoResource");
                        intent2.putExtra("btnFlashAutoResource", btnFlashAutoResource);
                    }

                    if(extras.containsKey("btnFlashOnResource")) {
                        int btnFlashOnResource = extras.getInt("btnFlashOnResource");
                        intent2.putExtra("btnFlashOnResource", btnFlashOnResource);
                    }

                    if(extras.containsKey("btnFlashOffResource")) {
                        int btnFlashOffResource = extras.getInt("btnFlashOffResource");
                        intent2.putExtra("btnFlashOffResource", btnFlashOffResource);
                    }

                    if(extras.containsKey("btnVideoResource")) {
                        int btnVideoResource = extras.getInt("btnVideoResource");
                        intent2.putExtra("btnVideoResource", btnVideoResource);
                    }

                    if(extras.containsKey("btnGalleryResource")) {
                        int btnGalleryResource = extras.getInt("btnGalleryResource");
                        intent2.putExtra("btnGalleryResource", btnGalleryResource);
                    }

                    if(extras.containsKey("btnFlipCameraFrontResource")) {
                        int btnFlipCameraFrontResource = extras.getInt("btnFlipCameraFrontResource");
                        intent2.putExtra("btnFlipCameraFrontResource", btnFlipCameraFrontResource);
                    }

                    if(extras.containsKey("btnFlipCameraRearResource")) {
                        int btnFlipCameraRearResource = extras.getInt("btnFlipCameraRearResource");
                        intent2.putExtra("btnFlipCameraRearResource", btnFlipCameraRearResource);
                    }

                }

                // 9909 must match the request code tested in onActivityResult.
                this.startActivityForResult(intent2, 9909);

            } else {
                Toast.makeText(this, this.getString(R.string.errorNoCamera), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPhotoReady(String imagePath) {
            Intent localIntent = new Intent();
            localIntent.putExtra("object", imagePath);
            // -1 is Activity.RESULT_OK.
            this.setResult(-1, localIntent);
            this.finish();
        }

        @Override
        public void onPhotoError() {
            // 0 is Activity.RESULT_CANCELED.
            this.setResult(0);
            this.finish();
        }

}
