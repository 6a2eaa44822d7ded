package com.IxraRex.Origami;

import android.view.View;

final class HideOverlayClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    HideOverlayClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        activity.recommendLayout.setVisibility(View.GONE);
    }
}
