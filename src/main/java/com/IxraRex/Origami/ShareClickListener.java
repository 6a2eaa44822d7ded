/*
 * On click, builds a plain-text send intent holding the app's store link and starts it from the
 * viewer activity through the system chooser, so the user picks which app shares it.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.view.View;

final class ShareClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    ShareClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=com.IxraRex.Origami");
        // Wrapping the intent in a chooser makes the picker appear even when the user has set a
        // default app for sending text.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
