// Compile-only: io.fotoapparat.capability.Zoom.FixedZoom.
package camera.settings

object NoZoom
