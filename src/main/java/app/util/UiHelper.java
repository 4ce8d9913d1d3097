// App UI helpers: child view lookup (as ViewBindings.findChildViewById), screen width, Glide image
// loading and the help e-mail chooser.
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class UiHelper {
    /** Screen width in pixels (see {@link #screenSize}). */
    public final int widthPixels;

    public UiHelper(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static UiHelper screenSize(Activity activity) {
        return new UiHelper(activity.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Loads url, or file when url is empty, into view, cross-fading over fadeMillis when it is above 0.
     * enabled is accepted as the callers pass it and changes nothing.
     */
    public static void loadImage(Context context, ImageView view, String url, File file, int fadeMillis, boolean enabled,
            RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> request = url != null && !url.isEmpty()
                ? Glide.with(context).load(url)
                : Glide.with(context).load(file);
        if (fadeMillis > 0) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(fadeMillis));
        }
        request.listener(listener).into(view);
    }

    /** Opens the user's mail app on a new message to address with subject, through a chooser titled title. */
    public static void composeEmail(Activity activity, String title, String subject, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
