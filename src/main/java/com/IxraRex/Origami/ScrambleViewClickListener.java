/*
 * Starts the viewer for the picked scramble item when the chooser's view button is clicked. The
 * intent carries nothing, because the viewer reads both category and item from static fields.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.view.View;

final class ScrambleViewClickListener implements
		android.view.View.OnClickListener {
	final ChooseScrambleActivity activity;

	ScrambleViewClickListener(ChooseScrambleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Indices 1 to 4 match scrambleImages; any other value starts nothing. ViewActivity reads
		// the index from ChooseScrambleActivity.itemIndex.
		switch (ChooseScrambleActivity.itemIndex) {
		case 1:
			// The new intent is stored in the chooser's intent field and then started from the
			// chooser's self reference.
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 2:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;

		case 3:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 4:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		}

	}

}
