/*
 * Builds a banner ad view for the given activity, appends it to the LinearLayout with id score,
 * and starts loading an ad request that carries a keyword string.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public final class AdBannerLoader
{
    AdRequest adRequest = new AdRequest();

    public final void showBanner(Activity act)
    {
        AdView adView = new AdView(act,
            AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        // The cast requires the current content view to hold a LinearLayout with id score.
        LinearLayout scoreLayout = (LinearLayout)act.findViewById(R.id.score);
        scoreLayout.addView(adView);
        adRequest.addKeyword("Android game shopping music child kid origami");
        // Start loading the ad in the background.

        adView.loadAd(adRequest);
    }
}
