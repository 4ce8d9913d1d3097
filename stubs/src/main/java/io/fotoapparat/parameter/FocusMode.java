/*
 * Focus modes, one shared instance each, so equals compares by identity.
 */
package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's FocusMode (Fotoapparat is not served): the focus modes.
 */
public abstract class FocusMode {
    private FocusMode() {
    }

    public static final class ContinuousFocusPicture extends FocusMode {
        public static final ContinuousFocusPicture INSTANCE = new ContinuousFocusPicture();

        private ContinuousFocusPicture() {
        }
    }

    public static final class Auto extends FocusMode {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
        }
    }

    public static final class Fixed extends FocusMode {
        public static final Fixed INSTANCE = new Fixed();

        private Fixed() {
        }
    }
}
