/*
 * Stand-in for the ad service's AdView (an ad service is not rebuilt here): a plain banner that
 * shows where the ad would be, and loads nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF546E7A);
        setMinHeight(50);
        setMinWidth(320);
    }

    public void loadAd(AdRequest request) {
    }
}
