/*
 * Builds a course model from a JSON object, reading its plain fields through JsonUtils and turning
 * the nested "parts", "courses" and "onboardings" arrays into lists of CoursePart, Course and
 * onboarding objects. Nested courses go back through CourseUtils.parseCourseList, which constructs
 * Course again, so parsing recurses as deep as the JSON nests courses. Any throwable raised while
 * reading is rethrown unchanged through a generic helper, so the constructor declares no checked
 * exceptions. parts, progress and featured are non-final so CourseUtils can replace or set them
 * after construction.
 */
package app.course;

import app.media.MediaFile;
import coursepart.CoursePart;
import model.BaseItem;
import di.AppComponent;
import java.util.ArrayList;
import onboarding.OnboardingParser;
import org.json.JSONArray;
import org.json.JSONObject;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Course extends BaseItem {
    public final String category;
    public final String title;
    public final String body;
    public final String video;
    public final MediaFile image;
    public ArrayList parts;
    public final Integer numAudios;
    public Integer progress;
    public final boolean unlocked;
    public final String price;
    public final String pricePromo;
    public final String level;
    public final Integer rating;
    public final String willAchieve;
    public final ArrayList onboardings;
    public boolean featured;
    public final String included;
    public final String addressed;
    public final String requirements;
    public final ArrayList courses;

    public Course(JSONObject json) {
        super(json);
        try {
            // A failure reading "published" or "order" is caught and ignored, so a bad value for
            // either key does not abort the parse.
            try {
                JsonUtils.getInteger(json, "published");
            } catch (Exception e) {
            }
            JsonUtils.getBoolean(json, "premium");
            try {
                JsonUtils.getInteger(json, "order");
            } catch (Exception e2) {
            }
            this.category = JsonUtils.getString(json, "category");
            this.title = JsonUtils.getString(json, "title");
            this.body = JsonUtils.getString(json, "body");
            this.video = JsonUtils.getString(json, "video");
            // The image is always wrapped in an MediaFile, whatever the "image" key returns.
            JSONObject imageJson = JsonUtils.getObject(json, "image");
            // The MediaFile is built from whatever getObject returned for "image", so MediaFile
            // must cope with that value itself.
            this.image = new MediaFile(imageJson);
            JSONArray partsJson = JsonUtils.getArray(json, "parts");
            ArrayList partList = new ArrayList();
            int length = partsJson.length();
            // Each element must be a JSON object; getJSONObject throws on anything else, which
            // escapes through rethrow and aborts the whole course. An empty array leaves parts as
            // an empty list.
            for (int i = 0; i < length; i++) {
                JSONObject itemJson = partsJson.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(itemJson, "jsonArray.getJSONObject(i)");
                partList.add(new CoursePart(itemJson));
            }
            this.parts = partList;
            this.numAudios = JsonUtils.getInteger(json, "numAudios");
            JsonUtils.getInteger(json, "numAudiosListened");
            this.progress = JsonUtils.getInteger(json, "progress");
            this.unlocked = JsonUtils.getBoolean(json, "unLocked");
            JsonUtils.getBoolean(json, "pendingSelection");
            JSONArray objectivesJson = JsonUtils.getArray(json, "objectives");
            ArrayList objectiveList = new ArrayList();
            int objectiveCount = objectivesJson.length();

            for (int i = 0; i < objectiveCount; i++) {
                JSONObject objectiveJson = objectivesJson.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(objectiveJson, "jsonArray.getJSONObject(i)");
                objectiveList.add(new courses.CourseObjective(objectiveJson));
            }
            this.price = JsonUtils.getString(json, "price");
            this.pricePromo = JsonUtils.getString(json, "pricePromo");
            this.level = JsonUtils.getString(json, "level");
            JsonUtils.getBoolean(json, "atYourOwnPace");
            JsonUtils.getBoolean(json, "unlimitedAccess");

            this.willAchieve = JsonUtils.getString(json, "willAchieve");
            this.included = JsonUtils.getString(json, "included");
            this.addressed = JsonUtils.getString(json, "addressed");
            this.requirements = JsonUtils.getString(json, "requirements");
            this.rating = JsonUtils.getInteger(json, "rating");
            // Every entry of "courses" becomes a full Course through parseCourses with featured
            // marking off, so nested courses keep featured false.
            this.courses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(json, "courses"));
            // The parser comes from a lazily initialised factory; parse is static, so the instance
            // is only checked for null by the getClass() call below, which throws
            // NullPointerException if the factory yields null.
            OnboardingParser onboardingParser = (OnboardingParser) OnboardingParser.parserFactory.getValue();
            String courseId = String.valueOf(this.id);
            JSONArray onboardingsJson = JsonUtils.getArray(json, "onboardings");
            onboardingParser.getClass();
            // The course id, turned into text by String.valueOf, is passed to the parser together
            // with a null second argument.
            this.onboardings = OnboardingParser.parse(courseId, null, onboardingsJson);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler sees the block end.
        throw (T) thrown;
    }
}
