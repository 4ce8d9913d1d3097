package app.course4;

/**
 * Holds up to two courses. second is null when the pair has only one.
 */
public final class CoursePair {
    public Course first;
    public Course second;
}
