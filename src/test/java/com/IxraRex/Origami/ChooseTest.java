/*
 * Opens each of the six category screens in turn, clicks every thumbnail, and checks both the
 * preview background and the picture the viewer opens with. SCREENS and ITEMS are parallel arrays:
 * row c of ITEMS lists the item names of screen c. Each name serves both as the thumbnail's view
 * id and as the base of its drawables, with the suffix _big for the preview and _view for the
 * viewer.
 */
package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseTest extends AppTest {
    /**
     * Adding a screen here also needs a matching row in ITEMS at the same index.
     */
    static final Class<?>[] SCREENS = {ChooseAnimalsActivity.class, ChooseBirdsActivity.class,
            ChooseInsectActivity.class, ChooseScrambleActivity.class, ChoosePlantActivity.class,
            ChooseOtherActivity.class};
    /**
     * The first name in each row is the item the screen shows before any click.
     */
    static final String[][] ITEMS = {
            {"animals_rabbit", "animals_dog", "animals_chicken", "animals_duck", "animals_mouse", "animals_cat", "animals_sheep"},
            {"birds_beetle", "birds_butterfly", "birds_crane", "birds_dragonfly", "birds_parrot", "birds_sparrow", "birds_swallow", "birds_swan"},
            {"insect_cicada", "insect_ladybird", "insect_locusts"},
            {"scramble_chameleon", "scramble_crocodile", "scramble_lizards", "scramble_snake"},
            {"plant_floret", "plant_orchid", "plant_yellow"},
            {"others_fan", "others_fish", "others_hat"}};

    /**
     * Each screen opens on its first item; a thumbnail shows its big picture and records its index,
     * and the preview opens the viewer on that item's picture of this screen's category, whichever
     * screen was opened before; a reopened screen starts again on its first item.
     */
    @Test
    public void thumbnailsPreviewAndOpenViewerOnTheirItem() {
        for (int c = 0; c < SCREENS.length; c++) {
            Activity choose = Robolectric.setupActivity(SCREENS[c].asSubclass(Activity.class));
            assertBanner(choose);
            assertEquals(drawable(ITEMS[c][0] + "_big"), backgroundResource(choose.findViewById(R.id.image_select)));
            for (String item : ITEMS[c]) {
                choose.findViewById(id(item, "id")).performClick();
                // The item name is passed as the assertion message, so a failure tells which
                // thumbnail failed.
                assertEquals(item, drawable(item + "_big"), backgroundResource(choose.findViewById(R.id.image_select)));
                // The orchid has no single _view drawable; its viewer opens on the branch page,
                // which ViewerTest's orchid test pages through.
                String view = item.equals("plant_orchid") ? "plant_orchid_branch_view" : item + "_view";
                assertEquals(view, drawable(view), shownResource(openViewer(choose).imageView));
            }
            // Reopened after a later pick, the screen's preview opens its first item again.
            choose = Robolectric.setupActivity(SCREENS[c].asSubclass(Activity.class));
            // The first plant item is plant_floret, so the orchid exception never applies here and
            // the _view suffix holds for every screen.
            assertEquals(drawable(ITEMS[c][0] + "_view"), shownResource(openViewer(choose).imageView));
        }
    }
}
