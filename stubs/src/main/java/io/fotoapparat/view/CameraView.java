package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.fotoapparat.parameter.ScaleType;

/**
 * Stand-in for Fotoapparat's CameraView (Fotoapparat is not served). There is no camera here: the
 * preview is a plain area of the colour the stand-in camera's pictures have.
 */
public class CameraView extends FrameLayout implements CameraRenderer {
    /** The colour of the preview and of every picture taken. */
    public static final int PREVIEW_COLOR = 0xFF5B6770;

    private ScaleType scaleType = ScaleType.CenterCrop;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
