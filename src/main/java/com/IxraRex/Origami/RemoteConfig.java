/*
 * Holds one fetched recommendation: fetchRecommendation picks a record index and starts the fetch
 * thread, which writes the parsed fields here. Those fields, icon and configOk are static, so
 * click listeners read them without an instance.
 */
package com.IxraRex.Origami;

import android.graphics.drawable.Drawable;

import java.util.Random;

public final class RemoteConfig
{
    int                recommendationIndex;
    public String      ownPackageName     = "com.IxraRex.Origami";
    public static boolean configOk = true;
    public String      rawConfig;
    public static String title, remotePackageName, imageUrl,
                         description, promoLink, extraInfo;
    private Random     random   = new Random();
    public static Drawable  icon     = null;
    Thread fetchThread = new ConfigFetchThread(this);

    public final synchronized void fetchRecommendation() {
        // nextInt(21) gives 0 to 20 inclusive, the number that names the record file to fetch.
        recommendationIndex = random.nextInt(21);
        if (random.nextInt(1) == 0) {
            try {
                fetchThread.start();
            } catch (Exception ex) {
                configOk = false;
            }
        } else {
            configOk = false;
        }
    }
}
