/*
 * Reverse portrait at 180 degrees, upside down. Use the shared instance, because OrientationState
 * compares orientations by object.
 */
package orientation;

public final class ReversePortraitOrientation extends VerticalOrientation {
    public static final ReversePortraitOrientation instance = new ReversePortraitOrientation();

    /** Use {@link ReversePortraitOrientation#instance} to get value */
    public ReversePortraitOrientation() {
        super(180);
    }

    @Override
    public final String toString() {
        return "Orientation.Vertical.ReversePortrait";
    }
}
