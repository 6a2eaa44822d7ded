/*
 * Stand-in for the ad service's AdSize (an ad service is not rebuilt here): the one banner size
 * that AdBannerLoader asks for.
 */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
