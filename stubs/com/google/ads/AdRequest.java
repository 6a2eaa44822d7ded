/*
 * Stand-in for the ad service's AdRequest (an ad service is not rebuilt here): it only keeps the
 * keywords that AdBannerLoader gives it.
 */
package com.google.ads;

public class AdRequest {
    String keywords;

    public void a(String keywords) {
        this.keywords = keywords;
    }
}
