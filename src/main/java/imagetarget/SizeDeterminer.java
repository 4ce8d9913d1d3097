/*
 * Works out the pixel size an image should load at for one view, taking each side from layout
 * params, then the measured size, then the screen, minus padding. A result of 0 means not known
 * yet; callbacks and preDrawListener hold the callers waiting in that case.
 */
package imagetarget;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.coordinator.ViewTreeCallback;

import java.util.ArrayList;

import com.bumptech.glide.util.Preconditions;

public final class SizeDeterminer {
    public final View view;
    public ViewTreeCallback preDrawListener;
    public final ArrayList callbacks = new ArrayList();
    /**
     * Static, so it is filled on the first WRAP_CONTENT case and reused by every instance after
     * that.
     */
    public static Integer screenDimension;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final int getTargetWidth() {
        View view = this.view;
        int paddingLeft = view.getPaddingLeft();
        int padding = view.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as 0, which leaves the measured size to decide.
        int paramWidth = layoutParams != null ? layoutParams.width : 0;
        return getDimension(view.getWidth(), paramWidth, padding);
    }

    public final int getTargetHeight() {
        View view = this.view;
        int paddingTop = view.getPaddingTop();
        int padding = view.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int paramHeight = layoutParams != null ? layoutParams.height : 0;
        return getDimension(view.getHeight(), paramHeight, padding);
    }

    /**
     * Example with padding 20: params 300 give 280; MATCH_PARENT (-1) gives -21, so a measured 500
     * gives 480; WRAP_CONTENT with nothing measured and no layout pending gives the screen's
     * larger side, such as 2340 for 1080 by 2340.
     */
    public final int getDimension(int viewSize, int paramSize, int padding) {
        int fromParams = paramSize - padding;
        if (fromParams > 0) {
            return fromParams;
        }
        int fromViewSize = viewSize - padding;
        if (fromViewSize > 0) {
            return fromViewSize;
        }
        View view = this.view;
        // While a layout is pending a real size may still come, so this falls through to 0 and the
        // caller waits.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("ViewTarget", Log.INFO)) {
                Log.i("ViewTarget",
                        "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            if (screenDimension == null) {
                WindowManager systemService = (WindowManager) context.getSystemService("window");
                Preconditions.checkNotNull(systemService);
                Display defaultDisplay = systemService.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                screenDimension = Math.max(point.x, point.y);
            }
            return screenDimension;
        }
        // 0 tells getSize this side is not ready.
        return 0;
    }
}
