package io.fotoapparat.characteristic;

/**
 * Stand-in for Fotoapparat's LensPosition (Fotoapparat is not served): which way a camera faces.
 */
public abstract class LensPosition {
    private LensPosition() {
    }

    public static final class Back extends LensPosition {
        public static final Back INSTANCE = new Back();

        private Back() {
        }

        @Override
        public String toString() {
            return "Back";
        }
    }

    public static final class Front extends LensPosition {
        public static final Front INSTANCE = new Front();

        private Front() {
        }

        @Override
        public String toString() {
            return "Front";
        }
    }
}
