package com.IxraRex.Origami;

import android.view.View;

/**
 * Highlights the tapped item and records its index for the view button and ViewActivity.
 */
final class OtherItemClickListener implements android.view.View.OnClickListener {
	final ChooseOtherActivity activity;
	private final int itemId;
	private final int category;

	OtherItemClickListener(ChooseOtherActivity activity, int id, int category) {
		this.activity = activity;
		this.itemId = id;
		this.category = category;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelection(itemId);
		ChooseOtherActivity.categoryIndex = category;

	}

}
