/*
 * Checks that OnboardingSetParser.parse reads a JSON object's items array into OnboardingSet
 * objects, with each set's slug and version and each onboarding's title, video and image URL. It
 * runs under Robolectric.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingSetParserTest {
    @Test
    public void aSetWithItemsIsRead() throws Exception {
        JSONObject json = new JSONObject("{\"items\":[{\"slug\":\"news\",\"version\":\"3\",\"appOnboardings\":["
                + "{\"title\":\"Hello\",\"video\":\"https://youtu.be/x\",\"image\":{\"source\":{\"url\":\"http://h/1.png\"}}},"
                + "{\"title\":\"Second\"}]}]}");

        ArrayList<OnboardingSet> sets = OnboardingSetParser.parse(json);

        assertEquals(1, sets.size());
        OnboardingSet set = sets.get(0);
        assertEquals("news", set.slug);
        assertEquals("3", set.version);
        assertEquals(2, set.onboardings.size());
        assertEquals("Hello", set.onboardings.get(0).title);
        // The expected id joins ONBOARDING, the slug, the version and the item's position: news, 3
        // and index 0 give ONBOARDING_news_3_0.
        assertEquals("ONBOARDING_news_3_0", set.onboardings.get(0).id);
        assertEquals("https://youtu.be/x", set.onboardings.get(0).video);
        assertEquals("http://h/1.png", set.onboardings.get(0).image.source.url);
        // The second item has no image key, yet the test expects a non-null image whose source is
        // null.
        assertNull(set.onboardings.get(1).image.source);
    }
}
