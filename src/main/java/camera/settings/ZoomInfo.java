// Compile-only: io.fotoapparat.parameter.Zoom.VariableZoom.
package camera.settings;

import java.util.List;

public class ZoomInfo {
    /**
     * Keeps neither argument, so an instance holds no zoom data.
     */
    public ZoomInfo(int maxZoom, List<Integer> zoomRatios) {
    }
}
