/*
 * Stand-in for the analytics service's ActivityTracker (not rebuilt here): it logs each screen's
 * pause and resume under the tag "ActivityTracker" instead of sending them.
 */
package com.analytics.tracking;

import android.content.Context;
import android.util.Log;

public final class ActivityTracker {
    public static void onResume(Context context) {
        Log.i("ActivityTracker", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("ActivityTracker", "pause " + context.getClass().getSimpleName());
    }
}
