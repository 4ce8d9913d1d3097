package app.camera2

import android.graphics.ImageFormat
import camera.CameraController
import camera.Device
import kotlinx.coroutines.CoroutineScope
import io.fotoapparat.parameter.Resolution
import preview.FrameCallback

@Suppress("DEPRECATION")
suspend fun CoroutineScope.PreviewSetupCoroutine(device: Device, controller: CameraController) {
    val cameraParameters = device.getCameraParameters(controller)
    val frameProcessor = device.configuration.frameProcessor
    controller.updateParameters(cameraParameters)
    controller.logger.recordMethod()

    val previewStream = controller.previewStream

    // Drop the frame processors registered so far
    synchronized(previewStream.frameProcessors) { previewStream.frameProcessors.clear() }

    // Set (or clear) the preview callback. We also want to check the format to confirm it is valid.
    if (frameProcessor == null) {
        // A null callback stops frame delivery.
        previewStream.camera.setPreviewCallbackWithBuffer(null)
    } else {
        previewStream.addFrameProcessor(frameProcessor)

        val camera = previewStream.camera
        val parameters = camera.parameters
        if (parameters.previewFormat != ImageFormat.NV21) {
            throw UnsupportedOperationException("Only NV21 preview format is supported")
        }
        previewStream.previewResolution = Resolution(parameters.previewSize.width, parameters.previewSize.height)

        // The buffer holds one NV21 frame of the preview size.
        val previewSize = parameters.previewSize
        val pixelCount = previewSize.width * previewSize.height
        // NV21 uses 12 bits per pixel, so 640x480 = 307200 pixels, which needs 460800 bytes.
        val bufferSize = ImageFormat.getBitsPerPixel(ImageFormat.NV21) * pixelCount / 8

        // Only one buffer is queued. The camera skips frames while no buffer is queued.
        camera.addCallbackBuffer(ByteArray(bufferSize))
        camera.setPreviewCallbackWithBuffer(FrameCallback(previewStream))
    }
}
