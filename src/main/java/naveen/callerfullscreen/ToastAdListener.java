/*
 * Reports ad loading as short toasts that carry the callback name and, on failure, the error code,
 * e.g. "onAdFailedToLoad(3)"; other AdListener events keep the base behaviour.
 */
package naveen.callerfullscreen;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short toast for each ad event.
 */
public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
	}
}
