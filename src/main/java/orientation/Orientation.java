/*
 * Base orientation type holding a rotation angle in degrees, fixed at construction.
 */
package orientation;

/** Orientation
 *
 * @see OrientationManager
 */
public abstract class Orientation {

    public final int degrees;

    public Orientation(int degrees) {
        this.degrees = degrees;
    }
}
