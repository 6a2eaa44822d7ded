/*
 * Handles a tap on one item of the other category: it shows that image as the selection and stores
 * the item's index in the chooser's static field.
 */
package com.IxraRex.Origami;

import android.view.View;

final class OtherItemClickListener implements android.view.View.OnClickListener {
	final ChooseOtherActivity activity;
	private final int imageId;
	private final int itemIndex;

	OtherItemClickListener(ChooseOtherActivity activity, int imageId, int itemIndex) {
		this.activity = activity;
		this.imageId = imageId;
		this.itemIndex = itemIndex;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelection(imageId);
		ChooseOtherActivity.itemIndex = itemIndex;

	}

}
