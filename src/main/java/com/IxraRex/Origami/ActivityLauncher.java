/*
 * Wires a click on one view of an activity so that it starts another activity, through an
 * ActivityStartListener.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.view.View;

public final class ActivityLauncher {

    public static void bindLaunchClick(final Activity activity, final int viewId, final Class targetClass) {
        final View target = activity.findViewById(viewId);
        target.setOnClickListener(new ActivityStartListener(activity, targetClass));
    }

}
