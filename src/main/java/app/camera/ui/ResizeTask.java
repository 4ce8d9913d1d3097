/*
 * Resizes a PhotoUtil's photo off the main thread and reports the outcome on the main thread.
 * doInBackground checks the current file size and scales the image through PhotoUtil.scaleImage.
 * The source is either decoded from owner.path or first loaded from a content Uri. The resulting
 * bitmap and path are stored on the shared owner, and a media scan may be broadcast. onPostExecute
 * then reads those owner fields to decide between the callback's ready and error calls, so the two
 * phases communicate only through owner.
 */
package app.camera.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public final class ResizeTask extends AsyncTask<String, Void, Boolean> {
    public final PhotoUtil owner;
    public final Context context;
    /**
     * True means the source bitmap is first fetched from uri through MediaStore instead of being
     * decoded from owner.path by scaleImage.
     */
    public final boolean fromUri;
    public final boolean loadIntoView;
    public final Uri uri;
    public final PhotoCallback callback;
    public final boolean scanMedia;

    public ResizeTask(PhotoUtil owner, Context context, boolean fromUri, Uri uri, boolean scanMedia, PhotoCallback callback) {
        this.owner = owner;
        this.context = context;
        this.fromUri = fromUri;
        this.loadIntoView = false;
        this.uri = uri;
        this.callback = callback;
        this.scanMedia = scanMedia;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Boolean doInBackground(String... params) {
        // logFileSize returns kilobytes, so the limit is 102400 KB (100 MB). A 3500 KB photo
        // passes, while a larger file makes the task return false and the callback gets
        // onPhotoError. A null, empty or missing path measures 0 and passes.
        if (PhotoUtil.logFileSize(owner.path) < 102400) {
            try {
                if (!fromUri) {
                    // scaleImage catches its own errors and may return null when decoding fails,
                    // so true can be returned here with a null bitmap.
                    owner.bitmap = PhotoUtil.scaleImage(owner, context, (Bitmap) null, (Uri) null, scanMedia);
                } else {
                    Context context = this.context;
                    owner.bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), this.uri);
                    Log.d(owner.tag, "-> PhotoUtil -> Image uri = " + this.uri + "\n-> Image path = " + owner.path);
                    owner.bitmap = PhotoUtil.scaleImage(owner, context, owner.bitmap, this.uri, this.scanMedia);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only errors escaping scaleImage, such as a failing MediaStore fetch, end up
                // here.
                return false;
            }
            // By now owner.path names the reduced file if scaleImage created one. No scan is sent
            // when no bitmap resulted.
            if (scanMedia && owner.bitmap != null) {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(owner.path)));
                context.sendBroadcast(intent);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onProgressUpdate(Void... values) {
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // Success needs both a true result and a non-null bitmap, so a failed decode still ends in
        // onPhotoError.
        if (result && owner.bitmap != null) {
            if (loadIntoView) {
                ImageView imageViewTemp = owner.imageView;
                String pathTemp = owner.path;
                if (imageViewTemp != null) {
                    owner.imageView = imageViewTemp;
                }
                if (pathTemp != null) {
                    owner.path = pathTemp;
                }
                try {
                    int width = owner.imageView.getWidth();
                    int height = owner.imageView.getHeight();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(owner.path, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    int iMin = 1;
                    if (width > 0 || height > 0) {
                        iMin = Math.min(outWidth / width, outHeight / height);
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = iMin;
                    options.inPurgeable = true;
                    owner.imageView.setImageBitmap(BitmapFactory.decodeFile(owner.path, options));
                    owner.imageView.setVisibility(View.VISIBLE);
                    Log.d(owner.tag, "-> PhotoUtil ->  Loaded image = " + owner.path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (callback != null) {
                // The path is the reduced file when a temp file could be created. Otherwise it is
                // the unchanged original path.
                callback.onPhotoReady(owner.path);
                return;
            }
            return;
        }
        Log.d(owner.tag, "-> PhotoUtil -> There is a problem in PhotoAsyncTask");
        // With no callback, failure is only logged.
        if (callback != null) {
            callback.onPhotoError();
        }
    }
}
