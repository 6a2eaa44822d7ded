package com.IxraRex.Origami;

import android.view.View;

final class HideViewClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    HideViewClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        activity.rateLayout.setVisibility(View.GONE);
    }
}
