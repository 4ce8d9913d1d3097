package app.camera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import storage.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds one photo's state. path is rewritten during scaling to point at the reduced copy.
 */
public final class PhotoUtil {

    public String path;
    public Bitmap bitmap;
    public ImageView imageView = null;
    public final String tag = PhotoUtil.class.getSimpleName();

    /**
     * Decodes from path when sourceBitmap is null, shrinks by an integer factor and saves it as
     * JPEG. Returns the scaled bitmap only when it was saved. Otherwise returns the source bitmap,
     * or null if decoding from path failed or the scaled copy could not be saved.
     */
    public static Bitmap scaleImage(PhotoUtil photoUtil, Context context, Bitmap sourceBitmap, Uri tempUri, boolean scanMedia) {
        Bitmap scaledBitmap = null;
        String temp;
        boolean saved = false;

        try {
            // Decode the source image
            if (sourceBitmap == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && photoUtil.path.startsWith("content://")) {
                    try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(photoUtil.path))) {
                        sourceBitmap = BitmapFactory.decodeStream(inputStream);
                    }
                } else {
                    sourceBitmap = BitmapFactory.decodeFile(photoUtil.path);
                }
                if (sourceBitmap == null) return scaledBitmap;
            }

            // Get the original photo path
            if (tempUri != null) {
                temp = tempUri.getPath();
            } else {
                temp = photoUtil.path;
            }

            // Define a path to save the reduced photo
            File reducedPhoto = null;
            try {
                reducedPhoto = photoUtil.createTempImageFile(scanMedia);
                if (reducedPhoto != null) {
                    // From here path names the reduced file. If no temp file could be made, path
                    // keeps the original.
                    photoUtil.path = reducedPhoto.getAbsolutePath();
                }
                Log.d(photoUtil.tag, "-> PhotoUtil -> Resized photo path: " + photoUtil.path);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Define a base size for all photos
            final int BASE_SIZE = 1280;

            // Get the width and height of photo
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            int scaleFactor = 0;

            // Define a scale factor to rescale the photo using the base size
            if (height > width) {
                // Integer division with a minimum of 1. A 4000x3000 photo gets factor 3 and
                // becomes 1333x1000. Any longer side under 2560 gets factor 1 and is kept at full
                // size.
                scaleFactor = height / BASE_SIZE;
            } else {
                scaleFactor = width / BASE_SIZE;
            }
            scaleFactor = (scaleFactor <= 0) ? 1 : scaleFactor;
            Log.d(photoUtil.tag, "-> PhotoUtil -> Original photo size: (" + height + "x" + width + ")");
            Log.d(photoUtil.tag, "-> PhotoUtil -> Scale factor = " + scaleFactor);
            // Sizes are logged as height x width.
            Log.d(photoUtil.tag, "-> PhotoUtil -> Reduced photo size: (" + (height / scaleFactor) + "x" + (width / scaleFactor) + ")");

            // Scale the bitmap
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, (width / scaleFactor), (height / scaleFactor), false);

            // Save the scaled photo as "reduced photo"
            if (reducedPhoto != null) {
                FileOutputStream out = new FileOutputStream(reducedPhoto);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                out.flush();
                out.close();
                saved = true;
                // The reduced file is announced only once written, and only when asked for.
                if (scanMedia) {
                    AppPreferences.scan(context, photoUtil.tag, photoUtil.path);
                }
                if (temp != null) {
                    // An IOException here is caught below. The source bitmap is then returned even
                    // though path already names the saved reduced file.
                    PhotoUtil.copyExif(context, temp, photoUtil.path);
                }
                // Log the reduced file size in KB
                PhotoUtil.logFileSize(reducedPhoto.getAbsolutePath());
                return scaledBitmap;
            } else {
                // Recycle when there is no file to save the scaled bitmap
                if (scaledBitmap != null) {
                    // With no file to save to, the scaled copy is discarded and the source bitmap
                    // is returned.
                    scaledBitmap.recycle();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(photoUtil.tag, "-> PhotoUtil -> There is a problem to scale bitmap");
            // path may name a reduced file that was never written: that is no photo.
            if (!saved) {
                return null;
            }
        }

        // Fall back to the unscaled bitmap
        return sourceBitmap;
    }

    public static void copyExif(Context context, String oldPath, String newPath) throws IOException {
        String oldFile = oldPath;
        ExifInterface oldExif = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && oldFile.startsWith("content://")) {
            try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(oldFile))) {
                if (inputStream != null) {
                    oldExif = new ExifInterface(inputStream);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && oldFile.startsWith("/external/")) {
            // Media store path: look the image up by its last path segment
            oldFile = oldFile.substring(oldFile.lastIndexOf('/') + 1);
            try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, oldFile))) {
                if (inputStream != null) {
                    oldExif = new ExifInterface(inputStream);
                }
            }
        } else {
            if (oldFile.startsWith("/raw/")) {
                // For example, "/raw//storage/a.jpg" becomes "/storage/a.jpg".
                oldFile = oldFile.substring("/raw/".length());
            }
            oldExif = new ExifInterface(oldFile);
        }

        if (oldExif != null) {
            ExifInterface newExif = new ExifInterface(newPath);
            String[] attrList = new String[] {"ApertureValue", "DateTime", "DateTimeDigitized", "ExposureTime", "Flash", "FocalLength",
                    "GPSAltitude", "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude",
                    "GPSLongitudeRef", "GPSProcessingMethod", "GPSTimeStamp", "ImageLength", "ImageWidth", "ISOSpeed",
                    "Make", "Model", "Orientation", "SubSecTime", "SubSecTimeDigitized", "SubSecTimeOriginal",
                    "WhiteBalance", "Artist"};
            for(String attr: attrList) {
                String value = oldExif.getAttribute(attr);
                // Attributes missing from the source are left unchanged on the target.
                if(value != null) {
                    newExif.setAttribute(attr, value);
                }
            }
            newExif.saveAttributes();
        }
    }

    /**
     * Log the photo file size in KB/MB
     *
     * @param filePath Path of file
     * @return The file size in KB
     */
    public static long logFileSize(String filePath) {
        // A null or empty path returns 0. A missing file also gives 0, because File.length returns
        // 0 for it.
        if(filePath == null || filePath.isEmpty()) {
            return 0;
        }

        File file = new File(filePath);
        // Get length of file in bytes
        long fileSizeInBytes = file.length();
        // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        long fileSizeInKB = fileSizeInBytes / 1024;
        Log.i(PhotoUtil.class.getSimpleName(), "-> FILE SIZE <-\n" +
                " - File Path : " + file.getPath()+"\n" +
                "File size : " + fileSizeInKB + " KB (" + (fileSizeInKB / 1024.0F) + " MB)\n" +
                "-> FILE SIZE END <-");
        return fileSizeInKB;
    }

    /**
     * Create a temporary photo file
     *
     * @return The photo file
     */
    public final File createTempImageFile(boolean scanMedia) {
        try {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "img_resized_" + timeStamp + "_";
            return File.createTempFile(imageFileName, ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always the same image.jpg in the first external files directory, so each new photo
     * overwrites the last.
     */
    public final File getTempFile(Context context) {
        try{
            Log.d(tag,"-> Path temp =" + context.getExternalFilesDirs(null)[0].getPath() + "/image.jpg");
            return new File(context.getExternalFilesDirs(null)[0].getPath() + "/image.jpg");
        }
        catch (Exception e){
            e.printStackTrace();
            return new File(context.getExternalFilesDirs(null)[0].getPath() + "/image.jpg");
        }
    }

    public final void resizeAsync(Context context, boolean scanMedia, PhotoCallback callback) {
        // With a null path the callback is never called, only a log line is written.
        if (path != null) {
            (new ResizeTask(this, context, false, null, scanMedia, callback)).execute(new String[0]);
        }
        else {
            Log.d(tag, "-> PhotoUtil -> Error with the photo");
        }
    }

    public final void pickImage(Activity activity) {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        try {
            // If building the output URI fails, the picker is started without the "output" extra.
            intent.putExtra("output", Uri.fromFile(getTempFile(activity)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Request code 2 identifies this result in onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    public final File createPhotoFile(Context context) {
        File photoFile = null;
        try {
            photoFile = getTempFile(context);
            // A later resizeAsync starts from this fixed file.
            path = photoFile.getAbsolutePath();
            Log.d(tag, "-> PhotoUtil -> photo file path: " + path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return photoFile;
    }
}
