/*
 * Starts CallService when it receives a broadcast and the default preferences hold true under
 * "running".
 */
package naveen.callerfullscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

public class OnBootReceiver extends BroadcastReceiver {
	SharedPreferences preferences;
	private static final String PREF_IS_RUNNING = "running";
	public static int serviceId = -2;
	Button toggle;
	boolean flag = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key counts as false, so nothing starts until that flag has been written as
        // true.
        final boolean isRunning = preferences.getBoolean(PREF_IS_RUNNING, false);

        if (isRunning) {
            final Intent i = new Intent(context, CallService.class);
            
            context.startService(i);
        }

		
	}
	

}
