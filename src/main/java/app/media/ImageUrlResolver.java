package app.media;

import android.content.Context;

/**
 * Where an image is: absolute http(s) URLs stay as they are, other paths are relative to the API
 * base URL; no image gives "".
 */
public final class ImageUrlResolver {
    private ImageUrlResolver() {
    }

    public static String resolveUrl(Context context, MediaFile media) {
        return media == null || media.source == null ? "" : resolveUrl(context, media.source.url);
    }

    public static String resolveUrl(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("http") ? path : api.ApiConfig.API_URL + "/" + path;
    }

    public static boolean isValidImageUrl(String url) {
        return url != null && url.startsWith("http");
    }
}
