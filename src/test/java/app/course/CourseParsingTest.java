/*
 * Parses a fixed course JSON with CourseUtils and checks the model fields the screens read, the
 * onboarding id, the collected media URLs, and that mergeProgress takes the new progress while
 * keeping each part's completed flag.
 */
package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.audio.CourseAudio;
import coursepart.CoursePart;
import java.util.Arrays;
import onboarding.OnboardingItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseParsingTest {
    /**
     * The second audio has only a url and the second part only a title, so parsing is also checked
     * on objects that lack most fields.
     */
    private static final String COURSE = "{\"item\":{\"id\":12,\"title\":\"Calm\",\"category\":\"wellness\",\"progress\":40,"
            + "\"unLocked\":true,\"numAudios\":2,\"image\":{\"source\":{\"url\":\"http://h/img.png\"}},"
            + "\"parts\":[{\"title\":\"Part 1\",\"completed\":true,"
            + "\"audios\":[{\"id\":5,\"title\":\"Breathe\",\"courseId\":12,\"part\":1,\"unLocked\":true,"
            + "\"audio\":{\"url\":\"http://h/a5.wav\",\"fileName\":\"a5.wav\",\"duration\":60}},"
            + "{\"id\":6,\"title\":\"Rest\",\"courseId\":12,\"audio\":{\"url\":\"http://h/a6.wav\"}}],"
            + "\"activities\":[{\"id\":9,\"title\":\"Journal\",\"body\":\"Write\",\"document\":{\"url\":\"http://h/d9.pdf\"}}]},"
            + "{\"title\":\"Part 2\"}],"
            + "\"onboardings\":[{\"entityId\":7,\"title\":\"Welcome\"}]}}";

    @Test
    public void courseJsonFillsTheModelsTheScreensRead() {
        Course course = CourseUtils.parseCourse(COURSE);

        assertEquals(Integer.valueOf(12), course.id);
        assertEquals("Calm", course.title);
        assertEquals(Integer.valueOf(40), course.progress);
        assertTrue(course.unlocked);
        assertEquals("http://h/img.png", course.image.source.url);
        assertEquals(2, course.parts.size());
        CoursePart part = (CoursePart) course.parts.get(0);
        assertEquals("Part 1", part.title);
        assertTrue(part.completed);
        CourseAudio audio = part.audios.get(0);
        assertEquals("Breathe", audio.title);
        assertEquals(Integer.valueOf(12), audio.courseId);
        assertTrue(audio.unLocked);
        assertEquals(Integer.valueOf(60), audio.audio.duration);
        assertEquals("Write", part.activities.get(0).body);
        assertEquals("http://h/d9.pdf", part.activities.get(0).document.url);
        // The onboarding id is built from the course id 12 and the onboarding's entityId 7.
        assertEquals("ONBOARDING_12__7", ((OnboardingItem) course.onboardings.get(0)).id);
        // The URLs come in part order and then audio order, and audio 6 is included even though it
        // has no fileName.
        assertEquals(Arrays.asList("http://h/a5.wav", "http://h/a6.wav"), CourseUtils.collectMediaUrls(course));
    }

    @Test
    public void mergeProgressKeepsEachPartsCompletedFlag() {
        Course course = CourseUtils.parseCourse(COURSE);
        ((CoursePart) course.parts.get(1)).completed = true;

        // The same JSON with only the progress raised from 40 to 75.
        CourseUtils.mergeProgress(course, COURSE.replace("\"progress\":40", "\"progress\":75"));

        assertEquals(Integer.valueOf(75), course.progress);
        assertTrue(((CoursePart) course.parts.get(0)).completed);
        assertTrue(((CoursePart) course.parts.get(1)).completed);
    }
}
