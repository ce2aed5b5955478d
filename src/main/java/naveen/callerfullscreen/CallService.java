/*
 * Ties a PhoneCallReceiver's registration to the service's lifetime and mirrors that lifetime into
 * a boolean preference, which isRunning reads without binding to the service.
 */
package naveen.callerfullscreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * While it runs, a PhoneCallReceiver listens for PHONE_STATE and the "running" flag in the default
 * shared preferences is true, so that OnBootReceiver restarts it after a reboot.
 */
public class CallService extends Service {
	private static final String PREF_IS_RUNNING = "running";
	PhoneCallReceiver receiver;

	/**
	 * Reads only the stored flag. onDestroy is the only place that clears it, so if the process
	 * dies without onDestroy the flag stays true.
	 */
	public static boolean isRunning(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_IS_RUNNING, false);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new PhoneCallReceiver();
		registerReceiver(receiver, new IntentFilter("android.intent.action.PHONE_STATE"));
		setRunning(true);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		setRunning(false);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void setRunning(boolean running) {
		// commit writes synchronously, so a caller that reads right after onCreate or onDestroy
		// sees the new value.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_IS_RUNNING, running).commit();
	}
}
