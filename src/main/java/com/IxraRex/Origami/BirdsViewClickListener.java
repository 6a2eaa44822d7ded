/*
 * Launches the viewer for the picked bird, but only when the shared bird index holds a known item.
 * The chosen index travels through a static field, not through the intent.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.view.View;

/**
 * Opens ViewActivity for the selected bird. ViewActivity takes the index from
 * ChooseBirdsActivity.itemIndex.
 */
final class BirdsViewClickListener implements android.view.View.OnClickListener {
	final ChooseBirdsActivity activity;

	BirdsViewClickListener(ChooseBirdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Each case from 1 to 8 does the same thing, so the switch only filters the index to the
		// eight filled slots of ViewActivity's bird table; any other value, such as 0, starts
		// nothing.
		switch (ChooseBirdsActivity.itemIndex) {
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
		case 5:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 6:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 7:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 8:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		}

	}

}
