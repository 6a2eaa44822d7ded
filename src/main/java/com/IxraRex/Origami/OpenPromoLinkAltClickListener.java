/*
 * Click handler that opens the static RemoteConfig.promoLink with an ACTION_VIEW intent; the link
 * is the fifth field stored by the fetch thread, so it is unset until a fetched record reaches
 * that field.
 */
package com.IxraRex.Origami;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenPromoLinkAltClickListener
    implements android.view.View.OnClickListener
{

    final ViewActivity activity;

    OpenPromoLinkAltClickListener(ViewActivity viewactivity)
    {
        super();
        this.activity = viewactivity;
    }

    public final void onClick(View view)
    {
        Uri uri = Uri.parse(RemoteConfig.promoLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
