/*
 * Tests the incoming call screen PhoneCall and the broadcasts around it under Robolectric, with
 * two extra shadows. One supplies an SMS service object so that the platform's message splitting
 * runs; the other counts endCall on TelecomManager. Before each test, phone seeds PhoneProvider
 * with one contact under the contacts authority and resets the counter. Tests reach older code
 * paths by lowering Build.VERSION.SDK_INT through reflection, and restoreSdk puts the value back
 * after every test.
 */
package naveen.callerfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.android.internal.telephony.ISms;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PhoneCallTest.SmsService.class, PhoneCallTest.Telecom.class })
public class PhoneCallTest {
	private final Application app = RuntimeEnvironment.getApplication();
	// Captured when the test object is constructed, before any test changes SDK_INT, so restoreSdk
	// can put the value back.
	private final int sdk = Build.VERSION.SDK_INT;
	// Controller of the screen that ring opened most recently; earlier ones are not kept.
	private ActivityController<PhoneCall> screenController;

	/** The phone's SMS service, which Robolectric lacks, so that the platform's divideMessage runs. */
	@Implements(TelephonyManager.class)
	public static class SmsService extends ShadowTelephonyManager {
		@Implementation
		protected static ISms getSmsService() {
			// A null proxy of ISms, so code that asks for the service gets a non-null object.
			return ReflectionHelpers.createNullProxy(ISms.class);
		}
	}

	/** The phone's telecom service: counts the calls it ends. */
	@Implements(TelecomManager.class)
	public static class Telecom extends ShadowTelecomManager {
		/**
		 * Static so tests can read it without reaching the shadow instance; phone resets it to 0
		 * before each test.
		 */
		static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			return true;
		}
	}

	@Before
	public void phone() {
		// The key is the number as the last URI segment of a lookup, so PhoneProvider answers
		// Alice for 5550100 and returns no row for any other number.
		PhoneProvider.rows.put("5550100", "Alice");
		Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
		Telecom.ended = 0;
	}

	@After
	public void restoreSdk() {
		// Runs even when a test fails, so a lowered SDK_INT never carries into the next test.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The phone rings, and the call screen opens as PhoneCallReceiver opens it. */
	private PhoneCall ring(String number) {
		// The ringing state is set before the screen starts; the idle test later changes this
		// state to close the screen.
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
		screenController = Robolectric.buildActivity(PhoneCall.class, new Intent(app, PhoneCall.class).putExtra("number", number));
		return screenController.setup().get();
	}

	private void phoneState(String state) {
		// Carries the extras that a PHONE_STATE broadcast has; idling delivers the broadcast to
		// registered receivers.
		app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state)
				.putExtra("incoming_number", "5550100"));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void ringingWhileServiceRunsOpensCallScreen() {
		// Creating the service registers PhoneCallReceiver; without it, no receiver would react to
		// the broadcasts below.
		Robolectric.buildService(CallService.class).create();
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
		// Off-hook opens nothing. Only the ringing state opens the screen, passing the incoming
		// number as the "number" extra.
		assertNull(shadowOf(app).getNextStartedActivity());

		phoneState(TelephonyManager.EXTRA_STATE_RINGING);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(PhoneCall.class.getName(), opened.getComponent().getClassName());
		assertEquals("5550100", opened.getStringExtra("number"));
	}

	@Test
	public void callScreenNamesKnownCallerElseNumber() {
		PhoneCall known = ring("5550100");
		TextView text = (TextView) known.findViewById(R.id.incomingnum);
		assertEquals("Alice calling....", text.getText().toString());
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals(R.drawable.unknown,
				shadowOf(known.findViewById(R.id.linearLayout1).getBackground()).getCreatedFromResId());

		// 5550199 has no provider row, so the screen falls back to showing the bare number.
		PhoneCall unknown = ring("5550199");
		assertEquals("5550199 calling....", ((TextView) unknown.findViewById(R.id.incomingnum)).getText().toString());
	}

	@Test
	public void answerSendsHeadsetHookToPrivilegedReceiversAndCloses() {
		final List<Intent> unprivileged = new ArrayList<Intent>();
		// Registered by the app itself. It must receive nothing, because the headset broadcast
		// goes only to privileged receivers.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				unprivileged.add(intent);
			}
		}, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
		PhoneCall screen = ring("5550100");

		screen.findViewById(R.id.answer).performClick();
		ShadowLooper.idleMainLooper();
		// The key event must be the first broadcast of the test, so nothing else may be broadcast
		// before it.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		KeyEvent key = sent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.getAction());
		assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, key.getKeyCode());
		assertEquals(KeyEvent.ACTION_UP, key.getAction());
		assertTrue(unprivileged.isEmpty());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rejectEndsCallAndCloses() {
		PhoneCall screen = ring("5550100");
		screen.findViewById(R.id.reject).performClick();
		// On the default SDK level, rejecting ends the call through TelecomManager, which the
		// Telecom shadow counts.
		assertEquals(1, Telecom.ended);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void onApi14And15RejectAndReplyFlipAirplaneModeTwiceAndBackWorksOn15() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Set to vibrate so the test can see that the ringer mode survives the airplane-mode
		// toggling.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		PhoneCall screen = ring("5550100");
		PhoneCall replied = ring("5550100");
		PhoneCall other = ring("5550100");
		// All three screens are set up at the default level; only the clicks below run at 14.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 14);

		screen.findViewById(R.id.reject).performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Rejecting sends an airplane-mode broadcast with state true, then one with false. The
		// setting ends at 0, and telecom is not used.
		assertEquals("android.intent.action.AIRPLANE_MODE", sent.get(0).getAction());
		assertTrue(sent.get(0).getBooleanExtra("state", false));
		assertFalse(sent.get(1).getBooleanExtra("state", true));
		assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(0, Telecom.ended);
		assertTrue(screen.isFinishing());

		shadowOf(replies(replied)).clickOnItem(0);
		// Replying adds a second on/off pair: two more broadcasts, four in all, still without
		// telecom.
		assertEquals(4, shadowOf(app).getBroadcastIntents().size());
		assertEquals(0, Telecom.ended);

		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		// At 15, back finishes the screen; the idle test shows that back is ignored at the default
		// level.
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void belowApi28WithoutTelephonyServiceRejectClosesAndReplyIsSent() {
		PhoneCall screen = ring("5550100");
		PhoneCall replied = ring("5550100");
		// At 27 the screen finds no telephony service, yet reject still closes it and the reply
		// SMS still goes out.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);

		screen.findViewById(R.id.reject).performClick();
		assertTrue(screen.isFinishing());

		shadowOf(replies(replied)).clickOnItem(0);
		assertEquals("5550100", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
	}

	private AlertDialog replies(PhoneCall screen) {
		// Opens the reply chooser and returns the latest dialog Robolectric recorded, so call it
		// right after the click.
		screen.findViewById(R.id.sendsms).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void replyEndsCallSendsChosenTextAndReportsIt() {
		PhoneCall screen = ring("5550100");
		AlertDialog dialog = replies(screen);
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals("Select message", shadowOf(dialog).getTitle().toString());
		// With no custom message saved, the last item shows this default text.
		assertEquals("Now i am Busy", items[items.length - 1].toString());

		// Choosing item 0 sends one part to the caller with a delivery intent, ends the call and
		// closes the screen.
		shadowOf(dialog).clickOnItem(0);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("5550100", sms.getDestinationAddress());
		assertEquals(items[0].toString(), sms.getParts().get(0));
		assertEquals(1, sms.getParts().size());
		assertEquals("SMS_DELIVERED", shadowOf(sms.getDeliveryIntents().get(0)).getSavedIntent().getAction());
		assertEquals(1, Telecom.ended);
		assertTrue(screen.isFinishing());

		// The radio reports the part as sent: the notification shows the chosen text.
		PendingIntent sentPI = sms.getSentIntents().get(0);
		// Replays the saved sent intent as an ordered broadcast with RESULT_OK, which
		// SMSSentReceiver reads as its result code.
		app.sendOrderedBroadcast(shadowOf(sentPI).getSavedIntent(), null, null, null, android.app.Activity.RESULT_OK, null, null);
		ShadowLooper.idleMainLooper();
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(SMSSentReceiver.notifiid);
		assertEquals(items[0].toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void longCustomReplyGoesOutInTwoParts() {
		// 200 characters exceed one SMS, so the text is split into two parts, each with its own
		// sent intent.
		String text = new String(new char[200]).replace('\0', 'a');
		// Saved under the custommsg key of the "template" preferences, which the dialog lists as
		// its last item.
		app.getSharedPreferences("template", Context.MODE_PRIVATE).edit().putString("custommsg", text).commit();
		AlertDialog dialog = replies(ring("5550100"));
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals(text, items[items.length - 1].toString());

		shadowOf(dialog).clickOnItem(items.length - 1);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals(2, sms.getParts().size());
		assertEquals(2, sms.getSentIntents().size());
		assertEquals(text, PreferenceManager.getDefaultSharedPreferences(app).getString("SMSBody", null));
	}

	@Test
	public void idleCallClosesScreenWhichThenStopsListeningAndBackIsIgnored() {
		PhoneCall screen = ring("5550100");
		// At the default SDK level, back is ignored while the call rings.
		screen.onBackPressed();
		assertFalse(screen.isFinishing());

		// Going idle is enough to close the screen, through its call-state listener.
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_IDLE);
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());

		screenController.destroy();
		// Called by reflection; an empty result means the screen unregistered its call-state
		// listener when destroyed.
		Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(shadowOf(telephony()), "getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
		assertFalse(listeners.iterator().hasNext());
	}
}
