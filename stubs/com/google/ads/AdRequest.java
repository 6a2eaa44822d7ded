/*
 * Stand-in for the ad service's AdRequest (an ad service is not rebuilt here): it takes the
 * keywords that AdBannerLoader gives it and sends nothing.
 */
package com.google.ads;

public class AdRequest {
    public void addKeyword(String keywords) {
    }
}
