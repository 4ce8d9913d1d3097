/*
 * Full-screen camera screen built on Fotoapparat. onCreate inflates the layout, applies button
 * images and colours passed as intent extras, animates the buttons and checks runtime permissions.
 * With permissions held, setupCamera builds the controller, shows the flip button only if a front
 * lens exists, and fills a horizontal thumbnail strip from MediaStore images. Otherwise
 * permissions are requested, and the result handler builds and starts the camera.
 * permissionsGranted guards every use of cameraController in onStart and onStop, because the
 * controller exists only after setupCamera has run; a back press returns RESULT_CANCELED.
 */
package com.cyrodor.camera;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.sylafen.mypo.R;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraRenderer;

import androidx.appcompat.app.AppCompatDelegate;

import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.ArrayList;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;

import photo.CameraScreen;
import app.camera.ui.CameraClickListener;
import photo.PreviewFrameProcessor;
import app.camera.ui.GalleryAdapter;
import app.ui.LongClickDispatcher;

public class APECameraCustomActivity extends AppCompatActivity implements CameraScreen {

    public ImageView takePictureButton;
    public ImageView flipCameraButton;
    public ImageView galleryButton;
    public ImageView flashButton;
    public ImageView videoButton;
    public RecyclerView thumbnailList;

    public CameraView cameraView;
    public Fotoapparat cameraController;
    public int flashModeCount = 3;
    public int cameraMode = 1;

    public static final int resultCanceled = Activity.RESULT_CANCELED;
    /**
     * Set from the "file" extra that APECameraGalleryView puts on the intent. It stays null when
     * that extra is absent or setupCamera never ran, because it is read only at the end of
     * setupCamera.
     */
    public File outputFile = null;

    /**
     * These defaults are replaced in onCreate by any matching intent extra. Unlike the other
     * button images, which are applied once, they are kept as fields.
     */
    public int flashOnResource = R.drawable.ic_flash_on_black_48dp;
    public int flashOffResource = R.drawable.ic_flash_off_black_48dp;
    public int flashAutoResource = R.drawable.ic_flash_auto_black_48dp;
    public int flipFrontResource = R.drawable.ic_camera_front_black_48dp;
    public int flipRearResource = R.drawable.ic_camera_rear_black_48dp;

    public ImageView[] buttons;
    public GalleryAdapter thumbnailAdapter;
    /**
     * Set in onCreate from the current permission state and again in onRequestPermissionsResult;
     * true means setupCamera was called and cameraController holds a controller.
     */
    public boolean permissionsGranted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, which is why the window is
        // set up first.
        AppCompatDelegate delegate = getDelegate();
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.ape_camera_activity);

        cameraView = (CameraView) findViewById(R.id.camera_view);
        takePictureButton = (ImageView) findViewById(R.id.btnTakePicture);
        flipCameraButton = (ImageView) findViewById(R.id.btnFlipCamera);
        galleryButton = (ImageView) findViewById(R.id.btnGallery);
        flashButton = (ImageView) findViewById(R.id.btnFlash);
        videoButton = (ImageView) findViewById(R.id.btnVideo);
        thumbnailList = (RecyclerView) findViewById(R.id.horizontalRecyclerView);

        buttons = new ImageView[]{takePictureButton, galleryButton, flipCameraButton, flashButton, videoButton};
        for(int i=0; i<buttons.length; i++) {
            // Called once here with offsets 0 and the 100dp dimension and trailing arguments 0, 0,
            // -1. The later loop passes the two offsets swapped, together with the animation_500
            // integer, 1000 and 3.
            ViewUtils.translateVertically(buttons[i], 0, getResources().getDimensionPixelSize(R.dimen.size_100dp), 0, 0, -1);
        }

        // The matching fade with swapped values is at the end of setupCamera, so the second fade
        // happens only when the camera is set up.
        ViewUtils.fade(thumbnailList, 1.0f, 0.0f, 0.0f, 0, 0, -1);

        if(getIntent().getExtras()!=null) {

            // The extra must hold an int colour resource id; it is resolved once for each of the
            // five buttons.
            if(getIntent().getExtras().containsKey("btnBackgroundColorResource")) {
                int bgColorResource = getIntent().getExtras().getInt("btnBackgroundColorResource");
                for(ImageView button : buttons) {
                    button.setBackgroundColor(ContextCompat.getColor(this, bgColorResource));
                }
            }

            if(getIntent().getExtras().containsKey("btnTakePictureResourceNormal")) {
                int btnTakePicResource = getIntent().getExtras().getInt("btnTakePictureResourceNormal");
                takePictureButton.setImageResource(btnTakePicResource);
            }

            // The three flash extras each overwrite the flash button image in the order auto, on,
            // off. With all three present, the button ends up showing the off drawable, and each
            // value is also stored in its field.
            if(getIntent().getExtras().containsKey("btnFlashAutoResource")) {
                flashAutoResource = getIntent().getExtras().getInt("btnFlashAutoResource");
                flashButton.setImageResource(flashAutoResource);
            }

            if(getIntent().getExtras().containsKey("btnFlashOnResource")) {
                flashOnResource = getIntent().getExtras().getInt("btnFlashOnResource");
                flashButton.setImageResource(flashOnResource);
            }

            if(getIntent().getExtras().containsKey("btnFlashOffResource")) {
                flashOffResource = getIntent().getExtras().getInt("btnFlashOffResource");
                flashButton.setImageResource(flashOffResource);
            }

            if(getIntent().getExtras().containsKey("btnVideoResource")) {
                int btnTakeVideoResource = getIntent().getExtras().getInt("btnVideoResource");
                videoButton.setImageResource(btnTakeVideoResource);
            }

            if(getIntent().getExtras().containsKey("btnGalleryResource")) {
                int btnGalleryResource = getIntent().getExtras().getInt("btnGalleryResource");
                galleryButton.setImageResource(btnGalleryResource);
            }

            if(getIntent().getExtras().containsKey("btnFlipCameraFrontResource")) {
                flipFrontResource = getIntent().getExtras().getInt("btnFlipCameraFrontResource");
                flipCameraButton.setImageResource(flipFrontResource);
            }

            // The rear drawable is only stored; no view gets it in this method.
            if(getIntent().getExtras().containsKey("btnFlipCameraRearResource")) {
                flipRearResource = getIntent().getExtras().getInt("btnFlipCameraRearResource");
            }

        }

        for(int i=0; i<buttons.length; i++) {
            ViewUtils.translateVertically(buttons[i], getResources().getDimensionPixelSize(R.dimen.size_100dp), 0, getResources().getInteger(R.integer.animation_500), 1000, 3);
        }

        // Each CameraClickListener gets this activity and a code: 0 for gallery, 1 for take
        // picture and 2 for flash here, and 3 for the flip button, which is set in setupCamera.
        findViewById(R.id.btnGallery).setOnClickListener(new CameraClickListener(this, 0));
        findViewById(R.id.btnTakePicture).setOnClickListener(new CameraClickListener(this, 1));
        flashButton.setOnClickListener(new CameraClickListener(this, 2));

        // The required set depends on API level: camera plus READ_MEDIA_IMAGES from 33, camera
        // plus read storage from 29, and camera plus write and read storage below that.
        // onRequestPermissionsResult rebuilds the same list, so the two must stay in step.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // Runtime checks run only above API 22. On older versions permissions are granted at
        // install time, so the flag is set true directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean granted = true;
            // One denied entry is enough to clear the flag. For example, camera granted but
            // READ_MEDIA_IMAGES denied leaves permissionsGranted false and leads to a request.
            for (String permission : permissions) {
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            permissionsGranted = granted;
        } else {
            permissionsGranted = true;
        }

        if(permissionsGranted) {
            setupCamera();
            // The camera is not started here; onStart runs after onCreate, sees the flag true and
            // starts it.
            cameraView.setVisibility(View.VISIBLE);
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Request code 11 is matched in onRequestPermissionsResult. This branch is reached
                // only above API 22.
                ActivityCompat.requestPermissions(APECameraCustomActivity.this, permissions, 11);
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the camera, is checked directly. The full list is then re-read
        // with checkSelfPermission, so a denied storage entry also finishes the activity.
        if(requestCode == 11) {//CAMERA
            String[] permisions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permisions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permisions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            } else {
                permisions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean granted = true;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    for (String permission : permisions) {
                        if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                            granted = false;
                            break;
                        }
                    }
                }

                if (granted) {
                    permissionsGranted = true;
                    setupCamera();
                    // Start the camera
                    Fotoapparat controller = cameraController;
                    // An explicit start is needed because onStart already ran while
                    // permissionsGranted was false and skipped it.
                    controller.start();
                    cameraView.setVisibility(View.VISIBLE);
                }
                else {
                    // Finishing without setResult leaves RESULT_CANCELED, and
                    // APECameraGalleryActivity finishes on any result that is not RESULT_OK.
                    finish();
                }
            }
            else {
                finish();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // cameraController is null until setupCamera has run, so the same flag guards both onStart
        // and onStop.
        if(permissionsGranted) {
            // Start the camera
            Fotoapparat controller = cameraController;
            controller.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if(permissionsGranted) {
            // Stop the camera: cancel the pending tasks, then queue the stop task
            Fotoapparat controller = cameraController;
            controller.stop();
        }
    }


    public final void setupCamera() {
        FotoapparatBuilder builder = Fotoapparat.with(this);
        CameraRenderer renderer = (CameraRenderer) findViewById(R.id.camera_view);
        builder.into(renderer);
        builder.previewScaleType(ScaleType.CenterCrop);

        builder.photoResolution(ResolutionSelectorsKt.highestResolution());
        builder.previewResolution(ResolutionSelectorsKt.highestResolution());
        builder.previewFpsRange(PreviewFpsRangeSelectorsKt.highestFps());
        // firstAvailable takes the first selector the device supports: continuous picture focus,
        // else auto, else fixed. Flash prefers auto red-eye, then auto, then torch.
        builder.focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()));
        builder.flash(SelectorsKt.firstAvailable(FlashSelectorsKt.autoRedEye(), FlashSelectorsKt.autoFlash(), FlashSelectorsKt.torch()));
        PreviewFrameProcessor frameProcessor = new PreviewFrameProcessor();
        builder.frameProcessor(frameProcessor);
        builder.jpegQuality(JpegQualitySelectorsKt.highestQuality());
        builder.sensorSensitivity(SensorSensitivitySelectorsKt.highestSensorSensitivity());
        builder.logger(LoggersKt.logcat());
        // Camera errors are only printed; the activity stays open and nothing is shown.
        CameraErrorListener binder = e -> e.printStackTrace();
        builder.cameraErrorCallback(binder);
        CameraRenderer cameraRenderer = renderer;
        if (cameraRenderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        Fotoapparat controller = builder.build();
        // Building does not start the camera; onStart or the permission callback calls start.
        this.cameraController = controller;

        //FLIP BUTTON VISIBILITY
        // Hidden with GONE, so it takes no space, when the lookup on the controller state returns
        // null.
        flipCameraButton.setVisibility(controller.isAvailable(LensPositionSelectorsKt.front()) ? View.VISIBLE : View.GONE);
        // The flip and long-press listeners exist only after setupCamera has run.
        flipCameraButton.setOnClickListener(new CameraClickListener(this, 3));
        this.cameraView.setOnLongClickListener(new LongClickDispatcher(this, 0));

        //VIDEO
        videoButton.setVisibility(View.GONE);

        //GALLERY
        ArrayList<String> imageUris = new ArrayList<>();
        String[] projection;

        // From API 29 the _ID column is read and turned into content URIs, since the DATA path
        // column is deprecated there. Older versions store the DATA path string itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            projection = new String[]{MediaStore.Images.Media._ID};
        } else {
            projection = new String[]{MediaStore.Images.Media.DATA};
        }

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        String strResource = "";
        if (cursor != null && cursor.getCount() > 0) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            // Rows are walked from last to first, so the list is in reverse query order: ids 5, 7,
            // 9 give URIs ending /9, /7, /5. The count check ensures moveToLast lands on a row,
            // and each loop reads the current row before moving, so the first row is included.
            cursor.moveToLast();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                while (true) {
                    strResource = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(columnIndex)).toString();
                    imageUris.add(strResource);
                    if(!cursor.moveToPrevious())  {
                        break;
                    }
                }
            } else {
                do {
                    imageUris.add(cursor.getString(columnIndex));
                } while (cursor.moveToPrevious());
            }
        }

        // The cursor is closed whether or not rows were read. A null or empty cursor leaves the
        // adapter with an empty list.
        if (cursor != null) {
            cursor.close();
        }

        thumbnailAdapter = new GalleryAdapter(this, imageUris);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(linearLayoutManager);
        thumbnailList.setAdapter(thumbnailAdapter);
        ViewUtils.fade(thumbnailList, 0.0f, 1.0f, 1.0f, getResources().getInteger(R.integer.animation_250), 1000, 3);

        if(getIntent().getExtras()!=null) {
            if(getIntent().getExtras().containsKey("file")) {
                this.outputFile = (File)getIntent().getExtras().getSerializable("file");
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // The cancelled result reaches APECameraGalleryActivity.onActivityResult, which finishes
        // on anything other than RESULT_OK.
        setResult(resultCanceled);
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
