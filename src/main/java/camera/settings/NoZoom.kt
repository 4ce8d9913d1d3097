// Compile-only: io.fotoapparat.parameter.Zoom.FixedZoom.
package camera.settings

object NoZoom
