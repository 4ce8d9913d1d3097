package courses;

import model.AudioDetails;

/** Where a course activity's document can be downloaded from. */
public final class CourseDownloadManager {
    private CourseDownloadManager() {
    }

    /**
     * The document's url, or else baseUrl + path + "/" + fileName; null when the activity has no
     * document file.
     */
    public static String getDownloadUrl(Object document) {
        if (!(document instanceof AudioDetails)) {
            return null;
        }
        AudioDetails details = (AudioDetails) document;
        if (details.url != null && !details.url.isEmpty()) {
            return details.url;
        }
        if (details.baseUrl == null || details.fileName == null) {
            return null;
        }
        return details.baseUrl + (details.path != null ? details.path : "") + "/" + details.fileName;
    }
}
