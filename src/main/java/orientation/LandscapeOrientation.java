/*
 * Landscape orientation at 90 degrees. Code shares the single instance so that OrientationState's
 * identity-based equality holds.
 */
package orientation;

public final class LandscapeOrientation extends HorizontalOrientation {
    public static final LandscapeOrientation instance = new LandscapeOrientation();

    /** Use {@link LandscapeOrientation#instance} to get value */
    public LandscapeOrientation() {
        super(90);
    }

    @Override
    public final String toString() {
        return "Orientation.Horizontal.Landscape";
    }
}
