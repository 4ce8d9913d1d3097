package app.course3;

public abstract class CourseParserBase {
    /**
     * One shared AudioParser, created when this class is initialised.
     */
    public static final AudioParser parser = new AudioParser();
}
