package io.fotoapparat.view;

import io.fotoapparat.parameter.ScaleType;

/**
 * Stand-in for Fotoapparat's CameraRenderer (Fotoapparat is not served): the view that shows the
 * preview.
 */
public interface CameraRenderer {
    void setScaleType(ScaleType scaleType);
}
