/*
 * Click handler for the viewer's rate overlay: it sets the activity's rateLayout to GONE, which
 * hides it and also frees its space in the layout.
 */
package com.IxraRex.Origami;

import android.view.View;

final class HideRateClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    HideRateClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        activity.rateLayout.setVisibility(View.GONE);
    }
}
