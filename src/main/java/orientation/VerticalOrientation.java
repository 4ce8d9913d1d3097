/*
 * Common base for PortraitOrientation (0) and ReversePortraitOrientation (180).
 */
package orientation;

public abstract class VerticalOrientation extends Orientation {

    public VerticalOrientation(int degrees) {
        super(degrees);
    }
}
