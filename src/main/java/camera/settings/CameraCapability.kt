/*
 * Reads one camera capability from settings.cameraParameters, picking it by the integer kind.
 * invoke returns single values itself and hands the list-valued kinds to supportedValues.
 */
package camera.settings

import android.hardware.Camera

/**
 * Provides one camera capability, selected by [kind], from the camera parameters.
 */

class CameraCapability(val settings: CameraSettings, val kind: Int) : () -> Any?
{
    /**
     * Kinds not matched here, such as 9, give the preview FPS ranges. Flash and antibanding fall
     * back to a one-element off list when the camera reports null.
     */
    val supportedValues: List<*>?
        get() = when (kind) {
            2 -> settings.cameraParameters.supportedFocusModes
            1 -> settings.cameraParameters.supportedFlashModes ?: listOf(Camera.Parameters.FLASH_MODE_OFF)
            8 -> settings.cameraParameters.supportedAntibanding ?: listOf(Camera.Parameters.ANTIBANDING_OFF)
            // Uses the first key in supportedSensitivitiesKeys that has a non-null parameter value.
            7 -> toIntList(
                CameraParameterKeys.supportedSensitivitiesKeys.firstNotNullOfOrNull { key -> settings.cameraParameters[key] }
            )
            6 -> settings.cameraParameters.supportedPreviewSizes
            5 -> settings.cameraParameters.supportedPictureSizes
            else -> settings.cameraParameters.supportedPreviewFpsRange
        }

    companion object
    {
        // Splits on commas, trims each part and drops parts that fail to parse, and null gives an
        // empty list; for example "100, auto,200" gives [100, 200].
        private fun toIntList(values: String?): List<Int> {
            var strings: List<String> = listOf()

            if (values != null) {
                strings = values.split(",").map { value -> value.trim() }
            }

            return strings.mapNotNull { value ->
                try { value.toInt() } catch (exception: NumberFormatException) { null }
            }
        }
    }

    /**
     * Any kind not listed, such as 11, yields ZoomInfo holding the max zoom and ratios, or NoZoom
     * when zoom is unsupported.
     */
    override fun invoke(): Any? = when (kind) {
        0 ->
            IntRange(
                settings.cameraParameters.minExposureCompensation,
                settings.cameraParameters.maxExposureCompensation
            )
        3 -> settings.cameraParameters.maxNumFocusAreas
        4 -> settings.cameraParameters.maxNumMeteringAreas
        10 -> settings.cameraParameters.isSmoothZoomSupported
        1, 2, 5, 6, 7, 8, 9 -> supportedValues
        else -> if (settings.cameraParameters.isZoomSupported)
            ZoomInfo(settings.cameraParameters.maxZoom, settings.cameraParameters.zoomRatios)
        else
            NoZoom
    }

}
