/*
 * Reverse landscape at 270 degrees. Compare states using the shared instance, because a newly
 * built object is a different value to OrientationState.equals.
 */
package orientation;

public final class ReverseLandscapeOrientation extends HorizontalOrientation {
    public static final ReverseLandscapeOrientation instance = new ReverseLandscapeOrientation();

    /** Use {@link ReverseLandscapeOrientation#instance} to get value */
    public ReverseLandscapeOrientation() {
        super(270);
    }

    @Override
    public final String toString() {
        return "Orientation.Horizontal.ReverseLandscape";
    }
}
