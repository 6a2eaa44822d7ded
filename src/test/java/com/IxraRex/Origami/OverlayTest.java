/*
 * Tests the recommendation fetch and the viewer's two overlays: recommendation and rate. Before
 * each test, the server folder gets icons/fold.png, a copy of an app drawable, and an empty
 * Recommendation folder. configOk is also set to true, so a later false proves that the fetch
 * itself cleared it. serve writes the line the fetch will read, and fetch runs a RemoteConfig
 * fetch and waits for its thread. The SharedPreferences counter decides which overlay the viewer
 * shows.
 */
package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OverlayTest extends AppTest {
    /**
     * This link goes in the fifth field of the served line, and the overlay's buttons must open it
     * unchanged.
     */
    static final String PROMO = "market://details?id=com.example.fold";

    @Before
    public void writeIcon() throws Exception {
        File icons = folder.newFolder("icons");
        Files.copy(Paths.get("src/main/res/drawable/btn_rate.png"), icons.toPath().resolve("fold.png"));
        folder.newFolder("Recommendation");
        RemoteConfig.configOk = true;
    }

    /** Serves the line as every Recommendation/N.txt that the fetch may pick. */
    void serve(String line) throws Exception {
        // Writes 21 files, numbered 0 through 20, so the same line comes back whichever number the
        // fetch requests.
        for (int i = 0; i <= 20; i++)
            Files.write(folder.getRoot().toPath().resolve("Recommendation/" + i + ".txt"),
                    line.getBytes(StandardCharsets.UTF_8));
    }

    void serveFold() throws Exception {
        // The six fields are split by '+'; the icon URL's path /icons/fold.png resolves, through
        // the proxy, to the icons/fold.png copied into the folder.
        serve("Fold More+com.example.fold+http://www.recommend.example/icons/fold.png+More folds+" + PROMO + "+1\n");
    }

    static boolean fetch() throws Exception {
        // fetchRecommendation does its work on fetchThread; the join waits at most 10 s, after
        // which the static configOk is read whatever state the fetch reached.
        RemoteConfig config = new RemoteConfig();
        config.fetchRecommendation();
        config.fetchThread.join(10000);
        return RemoteConfig.configOk;
    }

    static SharedPreferences counter() {
        // The file and the key are both named RecommendNum; the viewer reads and raises this value
        // when it opens.
        return RuntimeEnvironment.getApplication().getSharedPreferences("RecommendNum", Context.MODE_PRIVATE);
    }

    @Test
    public void coverFetchesRecommendationAndIcon() throws Exception {
        serveFold();
        // The test never calls fetch; creating the cover activity starts the fetch, and
        // joinFetches waits for that ConfigFetchThread.
        Robolectric.setupActivity(CoverActivity.class);
        joinFetches();
        assertTrue(RemoteConfig.configOk);
        assertEquals("Fold More", RemoteConfig.title);
        assertEquals("More folds", RemoteConfig.description);
        assertEquals(PROMO, RemoteConfig.promoLink);
        assertNotNull(RemoteConfig.icon);
    }

    @Test
    public void ownPackageMissingFileOrShortLineIsRefused() throws Exception {
        // Three lines are refused in turn: one naming the app's own package, one with only three
        // fields, and, once the files are deleted, a 404 for every number.
        serve("Origami+com.IxraRex.Origami+http://www.recommend.example/icons/fold.png+Us+" + PROMO + "+1");
        assertFalse(fetch());
        RemoteConfig.configOk = true;
        serve("Fold More+com.example.fold+http://www.recommend.example/icons/fold.png");
        assertFalse(fetch());
        RemoteConfig.configOk = true;
        for (File file : new File(folder.getRoot(), "Recommendation").listFiles())
            file.delete();
        assertFalse(fetch());
    }

    @Test
    public void recommendationShowsOpensPromoAndHides() throws Exception {
        serveFold();
        assertTrue(fetch());
        // The counter starts at 1; opening the viewer shows the recommendation and raises it to 2,
        // which is checked below.
        counter().edit().putInt("RecommendNum", 1).commit();
        ViewActivity viewer = ViewerTest.viewer(ChooseAnimalsActivity.class, R.id.animals_dog);
        assertTrue(viewer.recommendLayout.isShown());
        // assertSame checks that the very Drawable object the fetch loaded becomes the icon's
        // background, rather than a reloaded copy.
        assertSame(RemoteConfig.icon, viewer.findViewById(R.id.r_icon).getBackground());
        assertEquals("Fold More", ((TextView) viewer.findViewById(R.id.r_title)).getText().toString());
        assertEquals("More folds", ((TextView) viewer.findViewById(R.id.r_desc)).getText().toString());
        assertEquals(2, counter().getInt("RecommendNum", 0));
        // Both the download button and the icon must open an ACTION_VIEW intent on PROMO.
        for (int button : new int[] {R.id.r_download, R.id.r_icon}) {
            Intent open = click(viewer, viewer.findViewById(button));
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(PROMO, open.getDataString());
        }
        viewer.findViewById(R.id.r_cancel).performClick();
        assertFalse(viewer.recommendLayout.isShown());
    }

    @Test
    public void rateOverlayRatesSharesAndHides() throws Exception {
        // With no recommendation available, the rate overlay is the one the viewer may show.
        RemoteConfig.configOk = false;
        counter().edit().putInt("RecommendNum", 4).commit();
        ViewActivity viewer = null;
        // Opens viewers until one has a non-null rateLayout, up to 200 times, because rateLayout
        // stays null on openings that do not show it.
        for (int i = 0; i < 200 && (viewer == null || viewer.rateLayout == null); i++)
            viewer = ViewerTest.viewer(ChooseInsectActivity.class, R.id.insect_cicada);
        assertTrue(viewer.rateLayout.isShown());
        // The counter went from 4 to 5.
        assertEquals(5, counter().getInt("RecommendNum", 0));
        Intent rate = click(viewer, viewer.findViewById(R.id.dialog_rate_btn));
        assertEquals("market://details?id=com.IxraRex.Origami", rate.getDataString());
        Intent share = click(viewer, viewer.findViewById(R.id.dialog_share_btn));
        // The share button wraps the send intent in a chooser, and EXTRA_INTENT carries the inner
        // ACTION_SEND intent, which is checked next.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("market://details?id=com.IxraRex.Origami", send.getStringExtra(Intent.EXTRA_TEXT));
        viewer.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(viewer.rateLayout.isShown());
    }
}
