/*
 * Completes the cover flip. When the animation ends, it replaces the cover activity's content with
 * the category menu, shows the ad banner on the new layout and binds six menu buttons, each to its
 * own chooser activity.
 */
package com.IxraRex.Origami;

import android.view.animation.Animation;

final class CoverAnimationListener implements Animation.AnimationListener {
    final CoverActivity activity;

    CoverAnimationListener(final CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Swapping the content view replaces the view tree, so the menu ids below can only be
        // found after this call.
        activity.setContentView(R.layout.choose);
        activity.adBannerLoader.showBanner(activity);

        // Each binding looks up its button in the menu layout just loaded; a missing id would make
        // findViewById return null and the listener call fail.
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_animals, ChooseAnimalsActivity.class);
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_birlds, ChooseBirdsActivity.class);
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_insect, ChooseInsectActivity.class);
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_scramble, ChooseScrambleActivity.class);
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_plant, ChoosePlantActivity.class);
        ActivityLauncher.bindLaunchClick(activity, R.id.choose_others, ChooseOtherActivity.class);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
