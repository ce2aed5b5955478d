// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves. There is no
// ad network behind it: every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads here always end in no fill, unlike the real SDK, which requests ads.
 */
public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	/** Answers the listener that the ad holds when the main looper gets to it: no fill. */
	static void answer(final AdHolder ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ad.listener() != null) {
					ad.listener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	interface AdHolder {
		AdListener listener();
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
