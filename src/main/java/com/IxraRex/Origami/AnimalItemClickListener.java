/*
 * Handles a tap on one animal thumbnail: it shows that image as the current selection and stores
 * the item's index in the chooser's static field for later screens.
 */
package com.IxraRex.Origami;

import android.view.View;

final class AnimalItemClickListener implements android.view.View.OnClickListener {
	final ChooseAnimalsActivity activity;
	private final int imageId;
	private final int itemIndex;
	
	AnimalItemClickListener(
			ChooseAnimalsActivity activity, int imageId, int itemIndex) {
		this.activity = activity;
		this.imageId = imageId;
		this.itemIndex = itemIndex;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelection (imageId);
		ChooseAnimalsActivity.itemIndex = itemIndex;

	}

}
