/*
 * Background worker that downloads a text record chosen by the owner's recommendationIndex, splits
 * it into six plus-separated fields stored on RemoteConfig, then downloads the icon named by the
 * third field. The three stages run in sequence even after an earlier one fails; any failure
 * clears configOk, and nothing here sets it back to true.
 */
package com.IxraRex.Origami;

import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

final class ConfigFetchThread
    extends Thread
{
    final RemoteConfig owner;

    ConfigFetchThread(RemoteConfig remoteconfig)
    {
        super();
        this.owner = remoteconfig;
    }

    public final void run()
    {
        try
        {
            String configUrl = "http://www.recommend.example/Recommendation/" + owner.recommendationIndex + ".txt";
            InputStream inputstream = (new URL(configUrl)).openConnection().getInputStream();
            BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
            ByteArrayBuffer bytearraybuffer = new ByteArrayBuffer(80);
            // Reads one byte at a time into a buffer that starts at 80 bytes and grows; at end of
            // stream the bytes are decoded as UTF-8.
            do
            {
                int i = bufferedinputstream.read();
                if (i == -1)
                {
                    owner.rawConfig = EncodingUtils.getString(bytearraybuffer.toByteArray(), "UTF-8");
                    bufferedinputstream.close();
                    break;
                }
                bytearraybuffer.append((byte)i);
            } while (true);
        }
        catch (Exception exception)
        {
            owner.configOk = false;
        }
        //
        // Remote layout format.
        // TITLE+PACKAGE_NAME+IMAGE_URL+DESCRIPTION+PROMO_LINK+EXTRA_INFO
        //
        try
        {
            // If the download failed, rawConfig is still null and trim throws, which the catch
            // turns into configOk false.
            owner.rawConfig = owner.rawConfig.trim();
            String[] parts = owner.rawConfig.split("\\+");
            owner.title = parts[0];
            owner.remotePackageName = parts[1];
            owner.imageUrl = parts[2];
            owner.description = parts[3];
            owner.promoLink = parts[4];
            // A record with fewer than six fields throws here after the earlier fields were
            // already stored; for example "T+p+i+d+l+x" sets title to T and extraInfo to x.
            owner.extraInfo = parts[5];

                    /* Make sure we're not trying to promote ourself. */
            if (owner.remotePackageName.equals(owner.ownPackageName))
                owner.configOk = false;
        } catch (Exception ex) {
            owner.configOk = false;
        }

        try {
                    /* Fetch the promoted product's icon. */
            InputStream iconstream = (InputStream) (new URL(owner.imageUrl)).getContent();
            owner.icon = Drawable.createFromStream(iconstream, "src name");
            iconstream.close();
        } catch (Exception ex) {
            owner.configOk = false;
        }
    }
}
