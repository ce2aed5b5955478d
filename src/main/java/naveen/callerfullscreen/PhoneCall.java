/*
 * Shows a full-screen incoming-call page. It takes the caller's number from the "number" extra,
 * shows the contact name or the number followed by "calling....", and uses the image saved by
 * MainActivity under "imagedata"/"imagepath" as the background, falling back to the unknown
 * drawable. Answer sends a headset-hook key release as an ordered broadcast. Reject ends the call
 * by one of three routes chosen by API level. Send SMS ends the call the same way, then texts the
 * caller a chosen message whose send and delivery results come back as SMS_SENT and SMS_DELIVERED
 * broadcasts. Outside API 14 and 15, a call-state listener closes the page once the call goes
 * idle, and onDestroy unregisters it.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PhoneCall extends Activity {
	TextView incomephone;
	ImageButton answer;
	ImageButton reject;
	ImageButton sendsms;
	String callerText;
	AnimationDrawable drawable ;
	/**
	 * Action strings of the broadcasts the SMS send and delivery PendingIntents fire.
	 */
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	SMSSentReceiver sentreceiver;
	SMSDeliverdReceiver deliverreceiver;
	IntentFilter filter;
	PhoneCallReceiver receiver;
	ITelephony telephonyService;
	PhoneCallListener phoneListener;

	/**
	 * Static reference to the most recently created instance, replaced on each creation and cleared
	 * when that instance is destroyed.
	 */
	public static PhoneCall phonecall;

	@Override
	protected void onCreate(Bundle data)
	{
		
		super.onCreate(data);
		phonecall = this;
		setContentView(R.layout.phonecall);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.linearLayout1);
		Drawable d = getResources().getDrawable(R.drawable.unknown);
		
		SharedPreferences preferences = this.getSharedPreferences("imagedata",Context.MODE_PRIVATE);
		if(preferences.getString("imagepath", null) != null)
		{
			Drawable d1 = Drawable.createFromPath(preferences.getString("imagepath", null));
			layout.setBackgroundDrawable(d1);
		}
		else
		{
			layout.setBackgroundDrawable(d);
		}
		

		incomephone = (TextView) findViewById(R.id.incomingnum);
		answer = (ImageButton) findViewById(R.id.answer);
		reject = (ImageButton) findViewById(R.id.reject);
		sendsms = (ImageButton) findViewById(R.id.sendsms);


		final String phonenumber = getIntent().getExtras().getString("number");
		// Returns null when the number has no contact, so the raw number is shown instead.
		String name = getContactNamefromNumber(phonenumber);
		if(name == null)
		{
			callerText = phonenumber + " calling....";
		}
		else
		{
			callerText = name + " calling....";
		}
		
		incomephone.setText(callerText);
		Typeface font = Typeface.createFromAsset(getAssets(), "agencyfbregular.ttf");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "dynalightregular.otf");

		incomephone.setTextColor(Color.RED);
		incomephone.setTypeface(font);
		
		// The listener is registered only outside API 14 and 15, the same range where reject and
		// send SMS end the call by toggling airplane mode.
		if(Build.VERSION.SDK_INT < 14 || Build.VERSION.SDK_INT >= 16)
		{
			phoneListener = new PhoneCallListener();
			TelephonyManager telephonyManager = ( TelephonyManager )this.getSystemService( Context.TELEPHONY_SERVICE );
			telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
		}
		


		
		
		answer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the key release is sent. The ordered broadcast reaches only receivers
				// holding CALL_PRIVILEGED, and the screen closes right away without waiting for
				// the call to be answered.
				Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
				buttonUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
				sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
				finish();

			}
		});

		reject.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// API 14 and 15 end the call by flipping airplane mode.
				if(Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 16)
				{
					if(Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 16)
					{
						AudioManager am;    
						am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
						int ringermode = am.getRingerMode();
						// The phone is silenced during the flips and gets its own mode back
						// afterwards.
						if(am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
						{
							am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
						}
						// Flip airplane mode twice to drop the ringing call
						int airplanemode = Settings.System.getInt(getContentResolver(), 
								Settings.System.AIRPLANE_MODE_ON, 0);
						if(airplanemode==1)
						{
							airplanemode = 0;
						}
						else
						{
							airplanemode = 1;
						}
						Settings.System.putInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,airplanemode);
						Intent planeintent = new Intent("android.intent.action.AIRPLANE_MODE");
						planeintent.putExtra("state", true);
						sendBroadcast(planeintent);

						// Re-reads the value just written, so the second toggle restores the
						// starting mode. For example, 0 becomes 1 and then 0 again.
						airplanemode=Settings.System.getInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,0);
						if(airplanemode==1)
						{
							airplanemode=0;
						}else{
							airplanemode=1;
						}
						Settings.System.putInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,airplanemode);
						Intent AirplaneModeIntent1 = new Intent("android.intent.action.AIRPLANE_MODE");
						AirplaneModeIntent1.putExtra("state", false);
						sendBroadcast(AirplaneModeIntent1);
						am.setRingerMode(ringermode);
						finish();
					}
				}
				else if(Build.VERSION.SDK_INT >= 28)
				{
					// Since API 28 the platform ends the call; the hidden ITelephony no longer can
					TelecomManager telecom = ( TelecomManager )getSystemService( Context.TELECOM_SERVICE );
					telecom.endCall();
					finish();
				}
				else
				{
					// Reach the hidden ITelephony to end the call
					TelephonyManager telephony = ( TelephonyManager )getSystemService( Context.TELEPHONY_SERVICE );
					// getITelephony is reached by reflection. If that fails, telephonyService
					// keeps its previous value, which is null on the first tap; then the call is
					// left ringing and only the screen closes.
					Class c = null;
					try {
						c = Class.forName( telephony.getClass().getName() );
						Method m = c.getDeclaredMethod( "getITelephony" );
						m.setAccessible( true );
						telephonyService = (ITelephony)m.invoke( telephony );
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("error", "FATAL ERROR: could not connect to telephony subsystem");
						Log.e( "Exception", "Exception object: "+e );
					}
					try {
						if(telephonyService != null) telephonyService.endCall();
						finish();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		});

		sendsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last entry of the resource array is replaced by the user's saved message.
				// For example, with three items, index 2 becomes the "custommsg" value from the
				// "template" preferences, or "Now i am Busy" when none is saved.
				final String items[] = getResources().getStringArray(R.array.items);


				SharedPreferences template = getSharedPreferences("template", Context.MODE_PRIVATE);
				items[items.length-1] = template.getString("custommsg", "Now i am Busy");

				AlertDialog.Builder builder = new AlertDialog.Builder(PhoneCall.this);
				builder.setTitle("Select message");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						String smsBody = items[item];
						SmsManager smsmanager = SmsManager.getDefault();

						// On API 14 and 15, airplane mode is toggled twice as in reject, but the
						// ringer is left alone and the screen stays open until the message has
						// been sent.
						if(Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 16)
						{
							if(Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 16)
							{
								int airplanemode = Settings.System.getInt(getContentResolver(), 
										Settings.System.AIRPLANE_MODE_ON, 0);
								if(airplanemode==1)
								{
									airplanemode = 0;
								}
								else
								{
									airplanemode = 1;
								}
								Settings.System.putInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,airplanemode);
								Intent planeintent = new Intent("android.intent.action.AIRPLANE_MODE");
								planeintent.putExtra("state", true);
								sendBroadcast(planeintent);

								airplanemode=Settings.System.getInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,0);
								if(airplanemode==1)
								{
									airplanemode=0;
								}else
								{
									airplanemode=1;
								}
								Settings.System.putInt(getContentResolver(),Settings.System.AIRPLANE_MODE_ON,airplanemode);
								Intent AirplaneModeIntent1 = new Intent("android.intent.action.AIRPLANE_MODE");
								AirplaneModeIntent1.putExtra("state", false);
								sendBroadcast(AirplaneModeIntent1);
							}
						}
						else if(Build.VERSION.SDK_INT >= 28)
						{
							TelecomManager telecom = ( TelecomManager )getSystemService( Context.TELECOM_SERVICE );
							telecom.endCall();
							finish();
						}
						else
						{
							TelephonyManager telephony = ( TelephonyManager )getSystemService( Context.TELEPHONY_SERVICE );
							Class c = null;
							try {
								c = Class.forName( telephony.getClass().getName() );
								Method m = c.getDeclaredMethod( "getITelephony" );
								m.setAccessible( true );
								telephonyService = (ITelephony)m.invoke( telephony );
							} catch (Exception e) {
								e.printStackTrace();
								Log.e("error", "FATAL ERROR: could not connect to telephony subsystem");
								Log.e( "Exception", "Exception object: "+e );
							}
							try {
								if(telephonyService != null) telephonyService.endCall();
								finish();
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
						// Both intents use request code 0 and no flags, and the same instance is
						// reused for every part of the message.
						PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0,new Intent(SENT), 0);
						PendingIntent deliveredPI = PendingIntent.getBroadcast(getApplicationContext(), 0,new Intent(DELIVERED), 0);
						Log.d("smsbody", smsBody + phonenumber);
						// SMSSentReceiver shows this text in its notification.
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("SMSBody", smsBody).commit();
						// divideMessage splits the body into parts that each fit in one SMS. Each
						// part gets its own sent and delivered intent, so a three-part message
						// reports three times on each action.
						ArrayList<String> multipartSmsText = smsmanager.divideMessage(smsBody);
						int smsSize = multipartSmsText.size();
						ArrayList<PendingIntent> sentPiList = new ArrayList<PendingIntent>(smsSize);
						ArrayList<PendingIntent> deliverPiList = new ArrayList<PendingIntent>(smsSize);
						for (int i = 0; i < smsSize; i++) {
							sentPiList.add(sentPI);
							deliverPiList.add(deliveredPI);
						}
						smsmanager.sendMultipartTextMessage(phonenumber, null, multipartSmsText, sentPiList, deliverPiList);
						finish();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}


	/**
	 * Looks up the number through the PhoneLookup filter URI. The number is encoded so characters
	 * such as '+' survive in the path. Returns the display name of the first match, or null when
	 * there is no match.
	 */
	private String getContactNamefromNumber(String number) {
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,Uri.encode(number));
		Cursor cur;
		String contactname=null;
		cur = getApplicationContext().getContentResolver().query(
				uri,
				new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
				null,
				null,
				null);

		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				contactname = cur.getString(0);
			}
			Log.d("contactname", contactname);
		}
		cur.close();
		return contactname;
	}






	/**
	 * Closes the screen on the first idle call state it is told about.
	 */
	private class PhoneCallListener extends PhoneStateListener {

		private boolean isPhoneCalling = false;
		String TAG = "DEBUG";

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (TelephonyManager.CALL_STATE_IDLE == state) {
				// the call has ended, close this screen
				Log.i(TAG, "IDLE");
				finish();


			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A finished screen stops listening, so later call states neither keep it nor close it again.
		if(phoneListener != null)
		{
			(( TelephonyManager )getSystemService( Context.TELEPHONY_SERVICE )).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
		// Clears the static reference only while it still points at this instance, so a newer
		// screen created before this one is destroyed keeps its reference.
		if(phonecall == this)
		{
			phonecall = null;
		}
	}

	@Override
	public void onBackPressed() {
		// Back works only on API 15. On every other level the screen ignores it and stays up until
		// the call is answered, rejected or ends.
		if(Build.VERSION.SDK_INT > 14 && Build.VERSION.SDK_INT < 16)
		{
			super.onBackPressed();
		}
	}
}
