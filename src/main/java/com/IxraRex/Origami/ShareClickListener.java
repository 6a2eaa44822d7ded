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
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", (new StringBuilder("market://details?id=")).append("com.IxraRex.Origami").toString());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
