/*
 * Tests the picture viewer: which drawable it shows, its starting scale, drag, pinch-zoom limits,
 * double-tap, and the orchid's two pages. The helpers build gestures on AppTest.touch and read the
 * image matrix. Scales are checked as multiples of 0.6, the starting scale when
 * CoverActivity.fullSizeImages is 0; a double-tap doubles the scale and writes fullSizeImages,
 * which sets the next viewer's starting scale.
 */
package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ViewerTest extends AppTest {
    /**
     * ORing the index 1 shifted by ACTION_POINTER_INDEX_SHIFT (8) into ACTION_POINTER_DOWN (5)
     * gives 0x105: a second finger, pointer 1, going down.
     */
    static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    static final int POINTER_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    static ViewActivity viewer(Class<? extends android.app.Activity> screen, int thumbnail) {
        // The thumbnail click selects the item first, so openViewer's preview click opens the
        // viewer on it.
        android.app.Activity choose = Robolectric.setupActivity(screen);
        choose.findViewById(thumbnail).performClick();
        return openViewer(choose);
    }

    static float[] matrix(ImageView view) {
        // getValues fills the 3×3 matrix row by row, so MSCALE_X is index 0, MTRANS_X index 2 and
        // MTRANS_Y index 5.
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    static void tap(ImageView view) {
        // The finger lifts at (55,45), about 7 px from where it went down, which still counts as a
        // tap.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 55, 45);
    }

    /** The first finger lifts away from where it went down: no tap. */
    static void pinch(ImageView view, float from, float to) {
        // The fingers start from - to - from px apart and end to px apart, so the zoom is
        // multiplied by to/from; for example, pinch(view, 100, 200) doubles it.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, POINTER_DOWN, 100, 100, 100 + from, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100 + to, 100);
        touch(view, POINTER_UP, 100, 100, 100 + to, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 120);
    }

    @Test
    public void viewerShowsChosenPictureAtSmallOrFullScale() {
        // Built for Android 7 or later too, where preferences can't be opened to other apps.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
        ViewActivity viewer = viewer(ChooseScrambleActivity.class, R.id.scramble_lizards);
        assertEquals(R.drawable.scramble_lizards_view, shownResource(viewer.imageView));
        // With fullSizeImages at 0, the viewer opens the picture at 0.6 scale.
        assertEquals(0.6f, matrix(viewer.imageView)[Matrix.MSCALE_X], 1e-4);
        assertBanner(viewer);
        // Setting fullSizeImages to 1 before opening the next viewer makes that viewer start at
        // scale 1.
        CoverActivity.fullSizeImages = 1;
        viewer = viewer(ChooseOtherActivity.class, R.id.others_fish);
        assertEquals(R.drawable.others_fish_view, shownResource(viewer.imageView));
        assertEquals(1f, matrix(viewer.imageView)[Matrix.MSCALE_X], 1e-4);
    }

    @Test
    public void dragMovesThePicture() {
        ImageView image = viewer(ChooseInsectActivity.class, R.id.insect_ladybird).imageView;
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // The moves go (100,100) → (130,80) → (140,160), a net change of +40 in x and +60 in y,
        // which the translation must equal while the scale stays at 0.6.
        touch(image, MotionEvent.ACTION_MOVE, 130, 80);
        touch(image, MotionEvent.ACTION_MOVE, 140, 160);
        touch(image, MotionEvent.ACTION_UP, 140, 160);
        float[] values = matrix(image);
        assertEquals(40f, values[Matrix.MTRANS_X], 1e-3);
        assertEquals(60f, values[Matrix.MTRANS_Y], 1e-3);
        assertEquals(0.6f, values[Matrix.MSCALE_X], 1e-4);
    }

    @Test
    public void pinchZoomIsKeptBetweenOneAndFourTimes() {
        ImageView image = viewer(ChooseAnimalsActivity.class, R.id.animals_cat).imageView;
        pinch(image, 100, 200);
        assertEquals(0.6f * 2, matrix(image)[Matrix.MSCALE_X], 1e-4);
        // 250/100 is 2.5, which applied to the existing 2× zoom gives 5×; the zoom is held at 4×,
        // so the scale is 2.4.
        pinch(image, 100, 250);
        assertEquals(0.6f * 4, matrix(image)[Matrix.MSCALE_X], 1e-4);
        // 20/100 applied to 4× gives 0.8×, which is raised back to the minimum of 1×, so the scale
        // is 0.6.
        pinch(image, 100, 20);
        assertEquals(0.6f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        // A second finger closer than 10 px starts no zoom.
        pinch(image, 5, 300);
        assertEquals(0.6f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        // 600/100 asks for 6×, which is held at 4× even though the zoom starts from 1×.
        pinch(image, 100, 600);
        assertEquals(0.6f * 4, matrix(image)[Matrix.MSCALE_X], 1e-4);
    }

    @Test
    public void doubleTapDoublesThenHalvesAndSetsNextViewersScale() {
        ImageView image = viewer(ChooseBirdsActivity.class, R.id.birds_swan).imageView;
        // A single tap changes nothing; only the second tap of a pair doubles the scale.
        tap(image);
        assertEquals(0.6f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        tap(image);
        assertEquals(1.2f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        assertEquals(1, CoverActivity.fullSizeImages);
        // A touch lifted more than 10 px away is no tap.
        touch(image, MotionEvent.ACTION_DOWN, 50, 50);
        touch(image, MotionEvent.ACTION_UP, 50, 61);
        tap(image);
        assertEquals(1.2f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        // This second tap halves the scale back to 0.6 and sets fullSizeImages back to 0.
        tap(image);
        assertEquals(0.6f, matrix(image)[Matrix.MSCALE_X], 1e-4);
        assertEquals(0, CoverActivity.fullSizeImages);
    }

    @Test
    public void orchidArrowsFlipBetweenItsTwoPages() {
        ViewActivity viewer = viewer(ChoosePlantActivity.class, R.id.plant_orchid);
        TextView tip = (TextView) viewer.findViewById(R.id.tip);
        assertTrue(tip.isShown());
        // The page counter text has a space on each side.
        assertEquals(" 1/2 ", tip.getText().toString());
        assertEquals(R.drawable.plant_orchid_branch_view, shownResource(viewer.imageView));
        viewer.findViewById(R.id.right).performClick();
        assertEquals(" 2/2 ", tip.getText().toString());
        assertEquals(R.drawable.plant_orchid_plant_view, shownResource(viewer.imageView));
        viewer.findViewById(R.id.left).performClick();
        assertEquals(" 1/2 ", tip.getText().toString());
        assertEquals(R.drawable.plant_orchid_branch_view, shownResource(viewer.imageView));
        // For any item but the orchid, the direction arrows are hidden.
        assertFalse(viewer(ChoosePlantActivity.class, R.id.plant_yellow).findViewById(R.id.direction).isShown());
    }
}
