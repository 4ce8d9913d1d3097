package io.fotoapparat.log;

/**
 * Stand-in for Fotoapparat's Logger (Fotoapparat is not served): where the camera reports what it
 * does.
 */
public interface Logger {
    void log(String message);

    /** Logs the method that called it; the stand-in's loggers record nothing more. */
    default void recordMethod() {
    }
}
