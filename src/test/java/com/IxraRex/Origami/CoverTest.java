package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {
    @Test
    public void launcherShowsCoverWithBeginAndBanner() {
        CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
        assertTrue(cover.findViewById(R.id.begin).isShown());
        LinearLayout score = (LinearLayout) cover.findViewById(R.id.score);
        assertEquals(1, score.getChildCount());
        assertTrue(score.getChildAt(0) instanceof AdView);
    }
}
