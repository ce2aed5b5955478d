// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * BANNER here holds no width or height, unlike the real 320x50 size.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
