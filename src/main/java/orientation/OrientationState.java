/*
 * Pairs the physical device orientation with the screen orientation as one value, so two states
 * can be compared or hashed by both parts. It has no setters, so a change of orientation means a
 * new state object.
 */
package orientation;

import java.lang.Override;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of device and screen orientation
 *
 * @see OrientationManager
 */
public final class OrientationState {

    public final Orientation deviceOrientation;
    public final Orientation screenOrientation;

    public OrientationState(Orientation deviceOrientation, Orientation screenOrientation) {
        this.deviceOrientation = deviceOrientation;
        this.screenOrientation = screenOrientation;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof OrientationState) {
                OrientationState state = (OrientationState)other;
                // Intrinsics.areEqual treats two nulls as equal. The orientation classes shown do
                // not override equals, so the parts match only when they are the same object, such
                // as PortraitOrientation.instance.
                if(Intrinsics.areEqual(this.deviceOrientation, state.deviceOrientation) && Intrinsics.areEqual(this.screenOrientation, state.screenOrientation)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Orientation orientation = this.deviceOrientation;
        // The hash is 31 × hash(device) + hash(screen), with a null part counting as 0. The order
        // matters: swapping the two parts usually gives a different value.
        int result = (orientation != null ? orientation.hashCode() : 0) * 31;
        orientation = this.screenOrientation;
        return result + (orientation != null ? orientation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrientationState(deviceOrientation=" + deviceOrientation + ", screenOrientation=" + screenOrientation + ")";
    }
}
