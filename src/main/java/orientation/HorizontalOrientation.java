/*
 * Common base for LandscapeOrientation (90) and ReverseLandscapeOrientation (270).
 */
package orientation;

public abstract class HorizontalOrientation extends Orientation {

    public HorizontalOrientation(int degrees) {
        super(degrees);
    }
}
