package io.fotoapparat.log;

/**
 * Stand-in for Fotoapparat's Logger (Fotoapparat is not served): where the camera reports what it
 * does.
 */
public interface Logger {
    void log(String message);
}
