// Stand-in for the ad SDK's interstitial (com.google.android.gms.ads), which no registry here
// serves. There is no ad network: every load answers "no fill", so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * isLoaded is always false and show does nothing, unlike the real interstitial.
 */
public class InterstitialAd implements AdRequest.AdHolder {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(this);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	@Override
	public AdListener listener() {
		return adListener;
	}
}
