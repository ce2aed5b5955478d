// Stand-in for the ad SDK's banner (com.google.android.gms.ads), which no registry here serves. An
// empty view: there is no ad network, so every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Ignores unit ID and size and never draws an ad, unlike the real banner.
 */
public class AdView extends View implements AdRequest.AdHolder {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(this);
	}

	@Override
	public AdListener listener() {
		return adListener;
	}
}
