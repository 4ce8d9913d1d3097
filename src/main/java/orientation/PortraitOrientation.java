/*
 * Portrait orientation at 0 degrees, the starting device orientation in OrientationManager. Use
 * the shared instance when comparing states.
 */
package orientation;

public final class PortraitOrientation extends VerticalOrientation {
    public static final PortraitOrientation instance = new PortraitOrientation();

    /** Use {@link PortraitOrientation#instance} to get value */
    public PortraitOrientation() {
        super(0);
    }

    @Override
    public final String toString() {
        return "Orientation.Vertical.Portrait";
    }
}
