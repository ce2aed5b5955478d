/*
 * Turns an SMS send result into feedback. Success posts a notification that shows the body
 * PhoneCall saved under "SMSBody" in the default preferences, each time under a new id. Each of
 * the four SmsManager error codes listed shows its own toast. Any other code cancels the
 * notification that has the current id.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.Toast;

public class SMSSentReceiver extends BroadcastReceiver {
	NotificationManager notifimanager;
	/**
	 * Static counter shared by all instances, kept only for the life of the process. It starts at
	 * 1 and is raised before each post, so the first successful send uses id 2 and the next uses
	 * id 3.
	 */
	static public int notifiid = 1;
	@Override
	public void onReceive(Context context, Intent intent) {
		notifimanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new Notification(R.drawable.icon_notification_cards_clubs, "SMS Sent", System.currentTimeMillis());
		noti.flags = Notification.FLAG_AUTO_CANCEL| Notification.FLAG_INSISTENT;
		Intent i = new Intent(context,PhoneCall.class);
		PendingIntent PI = PendingIntent.getBroadcast(context, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);
		
		switch(getResultCode())
		{
		case Activity.RESULT_OK:
			Toast.makeText(context, "SMS sent", 
					Toast.LENGTH_SHORT).show();
			notifiid++;
			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
			// The text is null if "SMSBody" was never saved.
			noti.setLatestEventInfo(context, "SMS Sent", p.getString("SMSBody", null), PI);
			notifimanager.notify(notifiid, noti);
			break;
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			Toast.makeText(context, "You dont have balance", 
					Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			Toast.makeText(context, "No service", 
					Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			Toast.makeText(context, "Null PDU", 
					Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			Toast.makeText(context, "Radio off", 
					Toast.LENGTH_SHORT).show();
			break;     
		default:
		{
			// Removes the most recently posted sent notification, since notifiid still holds its
			// id.
			notifimanager.cancel(notifiid);
		}
		}
	}
}
