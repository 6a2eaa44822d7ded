/*
 * Click handler that opens the store details page for the fixed package com.IxraRex.Origami
 * through an ACTION_VIEW intent started from the held activity.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenMarketClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    OpenMarketClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        Uri uri = Uri.parse("market://details?id=com.IxraRex.Origami");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
