/*
 * Turns an SMS delivery result into feedback. RESULT_OK shows a toast and posts the "SMS
 * Delivered" notification, while RESULT_CANCELED shows a toast and cancels that notification; any
 * other result code does nothing. The fixed id 0 means each new delivery notice replaces the
 * previous one.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class SMSDeliverdReceiver extends BroadcastReceiver {
	NotificationManager notifimanager;

	@Override
	public void onReceive(Context context, Intent intent) {
		notifimanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new Notification(R.drawable.icon_notification_cards_clubs, "SMS Sent", System.currentTimeMillis());
		// Auto-cancel removes the notification when it is tapped. The insistent flag keeps its
		// sound repeating until it is cancelled or opened.
		noti.flags = Notification.FLAG_AUTO_CANCEL| Notification.FLAG_INSISTENT;
		
		Intent i = new Intent(context,PhoneCall.class);
		PendingIntent PI = PendingIntent.getBroadcast(context, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);
		noti.setLatestEventInfo(context, "SMS Delivered", "SMS Delivered", PI);
		
		switch(getResultCode())
		{
		case Activity.RESULT_OK:
			Toast.makeText(context, "SMS delivered", 
					Toast.LENGTH_SHORT).show();
			notifimanager.notify(0,noti);
			break;
		case Activity.RESULT_CANCELED:
			Toast.makeText(context, "SMS not delivered", 
					Toast.LENGTH_SHORT).show();
			notifimanager.cancel(0);
			break;                        
		}
	}

}
