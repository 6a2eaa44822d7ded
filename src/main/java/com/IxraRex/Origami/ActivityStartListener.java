/*
 * Click listener that starts a fixed activity class from the activity it was built with;
 * ActivityLauncher attaches it to views looked up by id.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ActivityStartListener implements View.OnClickListener {
    private final Activity activity;
    private final Class targetClass;

    ActivityStartListener(final Activity activity, final Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void onClick(final View v) {
        // The intent names the target class directly and carries no extras, so the started screen
        // gets no data from it.
        final Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }
}
