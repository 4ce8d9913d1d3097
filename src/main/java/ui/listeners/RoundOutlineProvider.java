/*
 * Gives a view an outline whose corners have a radius of 20 pixels and are rounded only at the
 * top.
 */
package ui.listeners;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import kotlin.jvm.internal.Intrinsics;


public final class RoundOutlineProvider extends ViewOutlineProvider {

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // A null outline is ignored, but the view must be non-null.
        if (outline != null) {
            Intrinsics.checkNotNull(view);
            // For example, a 100x50 view gets the rect from 0,0 to 100,70.
            int width = view.getWidth();
            int height = view.getHeight();
            // Extending past the bottom edge leaves only the top corners rounded.
            outline.setRoundRect(0, 0, width, (int) (height + 20.0f), 20.0f);
        }
    }
}
