/*
 * Begin-button handler: it starts the cover layout's flip animation and attaches the listener that
 * switches the screen to the category menu when the flip ends.
 */
package com.IxraRex.Origami;

import android.view.View;

final class CoverStartClickListener implements View.OnClickListener {
    final CoverActivity activity;

    CoverStartClickListener(final CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.coverLayout.startAnimation(activity.flipAnimation);
        activity.flipAnimation.setAnimationListener(new CoverAnimationListener(activity));
    }
}
