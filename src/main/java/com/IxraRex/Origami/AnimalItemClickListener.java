package com.IxraRex.Origami;

import android.view.View;

/**
 * Highlights the tapped item and records its index, which the view button and ViewActivity read
 * later.
 */
final class AnimalItemClickListener implements android.view.View.OnClickListener {
	final ChooseAnimalsActivity activity;
	private final int itemId;
	private final int category;
	
	AnimalItemClickListener(
			ChooseAnimalsActivity activity, int id, int category) {
		this.activity = activity;
		this.itemId = id;
		this.category = category;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelection (itemId);
		ChooseAnimalsActivity.categoryIndex = category;

	}

}
