/*
 * Launches the viewer for the picked plant, but only for the plant indices listed in the switch;
 * the index reaches the viewer through a static field.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.view.View;

final class PlantViewClickListener implements android.view.View.OnClickListener {
	final ChoosePlantActivity activity;

	PlantViewClickListener(ChoosePlantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Index 3 has no case here, so picking it starts nothing; in the viewer, slot 3 is reached
		// from slot 2 through the page arrows.
		switch (ChoosePlantActivity.itemIndex) {
		case 1:
			activity.intent = new Intent(activity.self, ViewActivity.class);
			activity.self.startActivity(activity.intent);
			break;
		case 2:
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
