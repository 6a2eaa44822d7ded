/*
 * Right arrow of the two-page plant view, with the same toggle as the left arrow: slot 2 goes to 3
 * with label 2/2, and any other slot goes to 2 with label 1/2.
 */
package com.IxraRex.Origami;

import android.view.View;
import android.widget.TextView;

final class PageFlipRightListener implements android.view.View.OnClickListener {
	final ViewActivity activity;
	private final TextView pageLabel;

	PageFlipRightListener(
			ViewActivity activity, TextView pageLabel) {
		this.activity = activity;
		this.pageLabel  = pageLabel;

	}

	@Override
	public final void onClick(View v) {
		// Both arrows change the same currentIndex and label, so the display stays consistent
		// whichever arrow is tapped.
		if (activity.currentIndex == 2) {
			activity.currentIndex = 3;
			activity.imageView
					.setImageResource(activity.plantImages[activity.currentIndex]);
			pageLabel.setText(" 2/2 ");
		} else {
			activity.currentIndex = 2;
			activity.imageView
					.setImageResource(activity.plantImages[activity.currentIndex]);
			pageLabel.setText(" 1/2 ");
		}
	}

}
