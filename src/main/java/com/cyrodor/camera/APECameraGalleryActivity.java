/*
 * Handles the replies of the camera and gallery flows and passes the chosen image to PhotoUtil's
 * resize work, with this activity as the PhotoCallback. onActivityResult dispatches on request
 * code: 9909 is the custom camera screen's reply, which either opens the gallery after a storage
 * check or hands an ImagePathHolder to showImage. Code 1 is the capture intent started after a
 * code 11 grant, and code 2 is the gallery result. Permission grants under 11 and 12 start the
 * capture intent or the picker, and every path shares the photoHelper created in onCreate.
 */
package com.cyrodor.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import base.PermissionActivity;

import java.io.File;

import app.camera.ui.ImagePathHolder;
import app.camera.ui.PhotoCallback;
import app.camera.ui.PhotoUtil;
import app.camera.ui.ResizeTask;

public class APECameraGalleryActivity extends PermissionActivity implements PhotoCallback {

    public PhotoUtil photoHelper = null;
    public ImageView imageView;
    public int imagePosition;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tag is inherited from PermissionActivity and appears in the permission log below.
        this.tag = APECameraGalleryActivity.class.getSimpleName();

        // The null check keeps an existing helper. APECameraGalleryView calls super.onCreate
        // before it uses photoHelper, so the helper is set by then.
        if(this.photoHelper==null) {
            this.photoHelper = new PhotoUtil();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a back press on the camera screen, finishes this
        // activity.
        if (resultCode == RESULT_OK) {

            if (requestCode==9909) { //INTENT result

                //GO TO GALLERY
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("goToGallery")) {
                        String tempImagePath = imagePath;
                        ImageView tempImageView = imageView;
                        int tempImagePosition = imagePosition;

                        imagePath = tempImagePath;
                        imageView = tempImageView;
                        imagePosition = tempImagePosition;
                        // The grant comes back under 12, which opens the gallery. From API 33 the
                        // permission asked is the one hasStoragePermission checks.
                        if (!this.hasStoragePermission()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String[] permissions = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    requestPermissions(permissions, 12);
                                }
                            } else {
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    requestPermissions(permissions, 12);
                                }
                            }
                        } else {
                            if (this.photoHelper != null) {
                                this.photoHelper.pickImage(this);
                            }
                        }
                    } else if (data.getExtras().containsKey("cameraImage")) {
                        // Camera and gallery images both arrive as ImagePathHolder extras; the
                        // boolean given to showImage is passed on to resizeAsync as the camera
                        // flag.
                        ImagePathHolder imagePathHolder = (ImagePathHolder) data.getExtras().get("cameraImage");
                        this.showImage(imagePathHolder, true);
                    } else if (data.getExtras().containsKey("GalleryImage")) {
                        ImagePathHolder imagePathHolder = (ImagePathHolder) data.getExtras().get("GalleryImage");
                        this.showImage(imagePathHolder, false);
                    }
                }

            } else if(requestCode == 1) { // OPEN CAMERA
                photoHelper.resizeAsync(this, false, this);
            } else if (requestCode == 2) { //OPEN GALLERY

                // When the picker returns no URI, the helper's temp file is used as a file URI
                // instead.
                Uri localUri = data.getData();

                File tempFile = photoHelper.getTempFile(this);

                if (localUri == null) {
                    localUri = Uri.fromFile(tempFile);
                }

                PhotoUtil photoUtil = photoHelper;
                // An exception while creating or starting the ResizeTask is logged, and the
                // activity stays open with no result set.
                try {
                    new ResizeTask(photoUtil, this, true, localUri, false, this).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(photoUtil.tag, "-> PhotoUtil -> Error gallery photo, maybe too big photo");
                }

            }
        } else {
            finish();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled request can deliver empty arrays, so both the permissions and the
        // grantResults lengths are checked before index 0 is read.
        Log.d(this.tag,"-> PERMISSION REQUEST = "+ (permissions.length > 0 ? permissions[0] : ""));

        switch (requestCode) {
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result is checked directly, then the whole set for this API
                    // level is re-read with hasPermissions.
                    boolean granted = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        granted = hasPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES });
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        granted = hasPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                    } else {
                        granted = hasPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    }

                    if(granted) {
                        if (this.photoHelper != null) {
                            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            try {
                                File imageFile = this.photoHelper.createPhotoFile(this);
                                // From API 24 the output must be a FileProvider content URI,
                                // because giving a file URI to another app throws. If creating the
                                // file fails, the intent still starts without an output extra.
                                captureIntent.putExtra("output", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "null.provider", imageFile) : Uri.fromFile(imageFile));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The capture result returns as request code 1 in onActivityResult.
                            startActivityForResult(captureIntent, 1);
                        }
                    }
                }

                break;
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The full storage set is rechecked through hasStoragePermission before the
                    // picker opens.
                    if (this.hasStoragePermission()) {
                        if (this.photoHelper != null) {
                            this.photoHelper.pickImage(this);
                        }
                    }
                }

                break;
        }

    }

    /**
     * Both callbacks are empty here; APECameraGalleryView overrides them to return or cancel the
     * result.
     */
    @Override
    public void onPhotoReady(String imagePath) {
    }

    @Override
    public void onPhotoError() {
    }

    public final void showImage(ImagePathHolder imagePathHolder, boolean fromCamera) {
        // photoHelper must already exist; onCreate creates it before any result can arrive.
        this.photoHelper.path = imagePathHolder.path;
        this.photoHelper.resizeAsync(this, fromCamera, this);
    }

    public final boolean hasStoragePermission() {
        // Every listed permission must be held: READ_MEDIA_IMAGES from API 33, read storage from
        // 29, and both write and read storage below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            return hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

}
