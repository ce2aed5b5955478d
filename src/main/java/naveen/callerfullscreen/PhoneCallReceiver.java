/*
 * On a PHONE_STATE broadcast whose "state" extra is RINGING, waits one second on the receiver's
 * thread, then opens PhoneCall with the "incoming_number" extra passed on as "number". Other call
 * states are ignored.
 */
package naveen.callerfullscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneCallReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {	
		if ( intent.getAction().equalsIgnoreCase("android.intent.action.PHONE_STATE") ) 
		{
			String state = intent.getExtras().getString("state");      
			if(state.equals(TelephonyManager.EXTRA_STATE_RINGING))
			{
			  String phonenumber = intent.getExtras().getString("incoming_number");
			try
			{
				synchronized(this)
				{
				    Thread.sleep(1000);
				}
			}
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
				Intent i = new Intent(context,PhoneCall.class);
				// Starting an activity from a receiver's Context, which is not an Activity, needs
				// a new task.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("number",phonenumber );
				context.startActivity(i);
			      
				
			}
		}
	}
}
