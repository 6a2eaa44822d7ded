/*
 * Launches the viewer for the picked item of the other category, but only when its shared index is
 * between 1 and 3; the index reaches the viewer through a static field.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.view.View;

final class OtherViewClickListener implements android.view.View.OnClickListener {
	final ChooseOtherActivity activity;

	OtherViewClickListener(ChooseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Indices 1 to 3 match the filled slots of ViewActivity's other-items table; any other
		// value starts nothing.
		switch (ChooseOtherActivity.itemIndex) {
		case 1:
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
		}

	}

}
