/*
 * Left arrow of the two-page plant view. From slot 2 it moves to slot 3 and labels it 2/2; from
 * any other slot it goes back to 2 and labels it 1/2, so repeated taps alternate pages.
 */
package com.IxraRex.Origami;

import android.view.View;
import android.widget.TextView;

final class PageFlipLeftListener implements View.OnClickListener {
	final ViewActivity activity;
	private final TextView pageLabel;

	PageFlipLeftListener(ViewActivity activity, TextView pageLabel) {
		this.activity = activity;
		this.pageLabel = pageLabel;

	}

	@Override
	public final void onClick(View v) {
		// The page is read from and written to the viewer's currentIndex, which the double-tap
		// handler also uses to remember the page.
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
