/*
 * Click handler that sets the viewer's recommendLayout to GONE, so the recommendation overlay is
 * hidden and takes no space in the layout.
 */
package com.IxraRex.Origami;

import android.view.View;

final class HideRecommendClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    HideRecommendClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        activity.recommendLayout.setVisibility(View.GONE);
    }
}
