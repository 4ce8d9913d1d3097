/*
 * Finds the first audio in a list whose type equals the given type. Intrinsics.areEqual does the
 * comparison, so a null type matches an element whose type is null.
 */
package app.audio;

import di.SingletonInitializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import storage.AppPreferences;
import util.result.Lazy;
public final class RitualLookup extends AppPreferences {
    public static final Lazy instance = new Lazy(SingletonInitializer.RITUAL_LOOKUP);

    public static CourseAudio findAudioByType(String type, ArrayList sounds) {
        Integer size = sounds.size();
        Intrinsics.checkNotNull(size);
        int count = size;

        for (int i = 0; i < count; i++) {
            // Every element must be a RitualAudio, or the cast throws.
            if (Intrinsics.areEqual(((RitualAudio) sounds.get(i)).type, type)) {

                return (CourseAudio) sounds.get(i);
            }
        }

        // Reached for an empty list, or when no element's type matches.
        return null;
    }
}
