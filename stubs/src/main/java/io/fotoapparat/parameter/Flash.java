/*
 * Flash modes, one shared instance per subclass; toString gives the bare mode name used in camera
 * log lines.
 */
package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's Flash (Fotoapparat is not served): the flash modes.
 */
public abstract class Flash {
    private final String name;

    private Flash(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Off extends Flash {
        public static final Off INSTANCE = new Off();

        private Off() {
            super("Off");
        }
    }

    public static final class On extends Flash {
        public static final On INSTANCE = new On();

        private On() {
            super("On");
        }
    }

    public static final class Auto extends Flash {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
            super("Auto");
        }
    }

    public static final class AutoRedEye extends Flash {
        public static final AutoRedEye INSTANCE = new AutoRedEye();

        private AutoRedEye() {
            super("AutoRedEye");
        }
    }

    public static final class Torch extends Flash {
        public static final Torch INSTANCE = new Torch();

        private Torch() {
            super("Torch");
        }
    }
}
