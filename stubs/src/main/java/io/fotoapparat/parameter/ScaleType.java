package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's ScaleType (Fotoapparat is not served): how the preview fills its view.
 */
public enum ScaleType {
    CenterCrop
}
