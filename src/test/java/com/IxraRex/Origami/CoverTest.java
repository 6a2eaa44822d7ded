/*
 * Tests the cover activity: the launcher screen with its begin button and banner, the flip into
 * the six-tile menu, which screen each tile opens, and that every screen reports resume and pause
 * to analytics. openMenu is the shared path into the menu. It clicks begin, checks the flip
 * animation, and then drains the main looper, so that the menu is in place before the caller
 * inspects it.
 */
package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class CoverTest extends AppTest {
    static CoverActivity openMenu() {
        // The null check on choose_animals shows that the menu is not built on the click itself;
        // it appears only after the queued main-looper work that idle() runs.
        CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
        cover.findViewById(R.id.begin).performClick();
        assertSame(cover.flipAnimation, cover.coverLayout.getAnimation());
        // The flip duration is pinned at 600 ms, so changing the animation's length fails this
        // test.
        assertEquals(600L, cover.flipAnimation.getDuration());
        assertNull(cover.findViewById(R.id.choose_animals));
        shadowOf(Looper.getMainLooper()).idle();
        return cover;
    }

    @Test
    public void launcherShowsCoverWithBeginAndBanner() {
        CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
        assertTrue(cover.findViewById(R.id.begin).isShown());
        assertBanner(cover);
    }

    @Test
    public void beginFlipsIntoMenuWithBannerAndSixTiles() {
        CoverActivity cover = openMenu();
        // Once the menu is showing, begin has been removed from the view tree, so findViewById
        // returns null.
        assertNull(cover.findViewById(R.id.begin));
        // R.id.choose_birlds is spelled as the resource is named; correcting the spelling here
        // alone would not compile.
        for (int tile : new int[] {R.id.choose_animals, R.id.choose_birlds, R.id.choose_insect,
                R.id.choose_scramble, R.id.choose_plant, R.id.choose_others})
            assertTrue(cover.findViewById(tile).isShown());
        assertBanner(cover);
    }

    @Test
    public void eachTileOpensItsCategory() {
        CoverActivity cover = openMenu();
        int[] tiles = {R.id.choose_animals, R.id.choose_birlds, R.id.choose_insect,
                R.id.choose_scramble, R.id.choose_plant, R.id.choose_others};
        Class<?>[] screens = {ChooseAnimalsActivity.class, ChooseBirdsActivity.class, ChooseInsectActivity.class,
                ChooseScrambleActivity.class, ChoosePlantActivity.class, ChooseOtherActivity.class};
        // tiles[i] and screens[i] must stay in the same order; each click's started intent must
        // name the matching class.
        for (int i = 0; i < tiles.length; i++)
            assertEquals(screens[i].getName(),
                    click(cover, cover.findViewById(tiles[i])).getComponent().getClassName());
    }

    @Test
    public void analyticsToldOfEveryScreensResumeAndPause() {
        for (Class<? extends Activity> screen : Arrays.asList(CoverActivity.class, ChooseAnimalsActivity.class,
                ChooseBirdsActivity.class, ChooseInsectActivity.class, ChooseScrambleActivity.class,
                ChoosePlantActivity.class, ChooseOtherActivity.class, ViewActivity.class)) {
            // The log is cleared first, so entries from the previous screen cannot count toward
            // this one.
            ShadowLog.clear();
            // setup runs create, start and resume, and pause then runs onPause, so each screen
            // should log exactly one resume followed by one pause.
            Robolectric.buildActivity(screen).setup().pause();
            List<String> told = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActivityTracker"))
                told.add(item.msg);
            String name = screen.getSimpleName();
            // Comparing whole lists also fails on a duplicate report or on the two reports
            // arriving in the wrong order.
            assertEquals(Arrays.asList("resume " + name, "pause " + name), told);
        }
    }
}
