/*
 * Static helpers that turn JSON into Course lists and work on them: parse one course or an array,
 * group courses into pairs, gather audio URLs, and refresh a course's parts and progress from a
 * newer payload while keeping each part's completed flag. parseCourseList is the entry used by
 * Course and CourseLists and delegates to parseCourses with featured marking off. A lazily created
 * singleton is exposed through instance; the helpers themselves keep no state between calls.
 */
package app.course;

import app.audio.CourseAudio;
import di.SingletonInitializer;
import coursepart.CoursePart;
import java.util.ArrayList;
import java.util.Iterator;
import model.AudioDetails;
import org.json.JSONArray;
import org.json.JSONObject;
import storage.AppPreferences;
import util.JsonUtils;
import util.result.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CourseUtils extends AppPreferences {
    public static final Lazy instance = new Lazy(SingletonInitializer.COURSE_UTILS);

    /**
     * Walks the parts in order, then each part's audios, keeping every non-null audio URL; a null
     * course, list, audio or URL is skipped, so a null course yields an empty list.
     */
    public static ArrayList collectMediaUrls(Course course) {
        ArrayList urls = new ArrayList();
        if (course != null) {
            ArrayList parts;
            parts = course.parts;
            if (parts != null) {
                for (CoursePart item : (ArrayList<CoursePart>) parts) {
                    ArrayList audios = item.audios;
                    if (audios != null) {
                        for (CourseAudio courseAudio : (ArrayList<CourseAudio>) audios) {
                            AudioDetails audio = courseAudio.audio;
                            if (audio != null) {
                                String url = audio.url;
                                if (url != null) {
                                    urls.add(url);
                                }
                            }
                        }
                    }
                }
            }
        }
        return urls;
    }

    /**
     * With last false, neighbouring courses share a pair and the index jumps past the consumed
     * second; with last true each course gets its own pair. Example: five courses with last false
     * give [0,1], [2,3], [4,null].
     */
    public static ArrayList pairCourses(ArrayList array, boolean last) {
        Intrinsics.checkNotNullParameter(array, "array");
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < array.size(); i++) {
            CoursePair pair = new CoursePair();
            pair.first = (Course) array.get(i);
            if (!last) {
                int size = array.size();
                int next = i + 1;
                if (size > next) {
                    pair.second = (Course) array.get(next);
                    i = next;
                } else {
                    pair.second = null;
                }
            } else {
                pair.second = null;
            }
            pairs.add(pair);
        }
        return pairs;
    }

    /**
     * Every course is built before any marking, so a failure on one element throws before featured
     * is set on any; markFeatured true sets featured on all of them.
     */
    public static ArrayList parseCourses(JSONArray jsonArray, boolean markFeatured) {
        try {
            ArrayList courses;
            int i = 0;
            courses = new ArrayList();
            int length = jsonArray.length();

            while (i < length) {
                JSONObject courseJson = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(courseJson, "jsonArray.getJSONObject(i)");
                courses.add(new Course(courseJson));
                i++;
            }
            if (markFeatured) {
                Iterator iterator = courses.iterator();
                while (iterator.hasNext()) {
                    ((Course) iterator.next()).featured = true;
                }
            }
            return courses;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces course.parts and course.progress with those parsed from rawJson, first copying
     * completed from each old part to the fresh part at the same index. The old part count drives
     * the loop, so the fresh payload needs at least as many parts or get(i) throws
     * IndexOutOfBoundsException. Example: old parts completed true, false, true and three fresh
     * parts leave the fresh parts carrying true, false, true.
     */
    public static void mergeProgress(Course course, String rawJson) {
        Course freshCourse = parseCourse(rawJson);
        ArrayList parts = course.parts;
        Integer partCount;
        if (parts != null) {
            partCount = parts.size();
        } else {
            partCount = null;
        }
        // A null old parts list fails here with NullPointerException before anything is changed.
        Intrinsics.checkNotNull(partCount);
        int count = partCount;
        for (int i = 0; i < count; i++) {
            ArrayList freshParts = freshCourse.parts;
            CoursePart freshItem;
            if (freshParts != null) {
                freshItem = (CoursePart) freshParts.get(i);
            } else {
                freshItem = null;
            }
            if (freshItem != null) {
                ArrayList oldParts = course.parts;
                CoursePart oldItem;
                Boolean completed;
                if (oldParts != null && (oldItem = (CoursePart) oldParts.get(i)) != null) {
                    completed = oldItem.completed;
                } else {
                    completed = null;
                }
                // Throws if the old part or its completed flag is null; only fresh parts have been
                // touched so far, so course itself is still unchanged.
                Intrinsics.checkNotNull(completed);
                freshItem.completed = completed;
            }
        }
        ArrayList oldParts = course.parts;
        if (oldParts != null) {
            // The old list object is emptied in place, so any other holder of that same list sees
            // it empty; course.parts then points at the fresh list.
            oldParts.clear();
        }
        course.parts = freshCourse.parts;
        course.progress = freshCourse.progress;
    }

    public static Course parseCourse(String jsonString) {
        // Expects the course under a top-level "item" key of the parsed text.
        return new Course(JsonUtils.getObject(JsonUtils.parse(jsonString), "item"));
    }

    public static ArrayList parseCourseList(CourseUtils utils, JSONArray array) {
        // utils is only checked for null here; the returned courses never have featured set.
        utils.getClass();
        return parseCourses(array, false);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
