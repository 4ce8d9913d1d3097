/*
 * Holds up to two courses grouped by pairCourses; second may be null.
 */
package app.course;

public final class CoursePair {
    public Course first;
    public Course second;
}
