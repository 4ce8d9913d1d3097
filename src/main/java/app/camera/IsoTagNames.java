/*
 * Lists the camera parameter names that are treated as ISO settings.
 */
package app.camera;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IsoTagNames {
    public static final List isoTags = CollectionsKt.listOf(new String[]{"iso", "iso-speed", "nv-picture-iso"});
}
