/*
 * Holds one shared AudioParser, created when this class is first initialized.
 */
package app.audio;

public abstract class AudioParserHolder {
    public static final AudioParser parser = new AudioParser();
}
