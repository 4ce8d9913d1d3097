package app.course3;

import di.SingletonInitializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import storage.AppPreferences;
import util.result.Lazy;

public final class CourseLookup extends AppPreferences {
    public static final Lazy courseLazy = new Lazy(SingletonInitializer.COURSE_LOOKUP);

    /**
     * Returns the first item whose type equals the given one. Returns null when nothing matches or
     * the list is empty.
     */
    public static CourseAudio findAudioByType(String type, ArrayList sounds) {
        Integer size = sounds.size();
        Intrinsics.checkNotNull(size);
        int count = size;

        for (int i = 0; i < count; i++) {
            // Every element must be a StringUnlockAudio, or the cast throws.
            if (Intrinsics.areEqual(((StringUnlockAudio) sounds.get(i)).type, type)) {

                return (CourseAudio) sounds.get(i);
            }
        }

        return null;
    }
}
