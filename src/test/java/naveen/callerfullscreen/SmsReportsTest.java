/*
 * Sends the radio's SMS_SENT and SMS_DELIVERED reports as ordered broadcasts with chosen result
 * codes, then checks the toasts and notifications that the manifest's receivers produce. Ids of
 * sent notifications are found through SMSSentReceiver's static notifiid counter, read before and
 * after.
 */
package naveen.callerfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsReportsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** The radio's report on a part, as the manifest's receivers get it. */
	private void report(String action, int resultCode) {
		// Ordered so that the receivers can read the result code; idling delivers the broadcast
		// before the assertions.
		app.sendOrderedBroadcast(new Intent(action), null, null, null, resultCode, null, null);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void eachSentPartGetsToastAndNewNotificationAndOtherCodeCancelsLatest() {
		// notifiid is static and may already have been advanced, so the ids are taken relative to
		// it.
		int before = SMSSentReceiver.notifiid;

		report("SMS_SENT", Activity.RESULT_OK);
		report("SMS_SENT", Activity.RESULT_OK);
		assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
		// Two OK reports raise the counter by two and post ids before+1 and before+2.
		assertEquals(before + 2, SMSSentReceiver.notifiid);
		assertNotNull(notifications.getNotification(before + 1));
		assertNotNull(notifications.getNotification(before + 2));

		// 99 matches none of the handled codes; it cancels the newest id, before+2, and keeps
		// before+1.
		report("SMS_SENT", 99);
		assertNull(notifications.getNotification(before + 2));
		assertNotNull(notifications.getNotification(before + 1));
	}

	@Test
	public void sentErrorsGetTheirToasts() {
		int[] codes = { SmsManager.RESULT_ERROR_GENERIC_FAILURE, SmsManager.RESULT_ERROR_NO_SERVICE,
				SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_RADIO_OFF };
		String[] toasts = { "You dont have balance", "No service", "Null PDU", "Radio off" };
		for (int i = 0; i < codes.length; i++) {
			report("SMS_SENT", codes[i]);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		// Error reports only toast; none of them posts a notification.
		assertEquals(0, notifications.size());
	}

	@Test
	public void deliveredPostsNotificationZeroAndNotDeliveredCancelsIt() {
		report("SMS_DELIVERED", Activity.RESULT_OK);
		assertEquals("SMS delivered", ShadowToast.getTextOfLatestToast());
		// Delivery reports use the fixed id 0 and not the counter.
		assertNotNull(notifications.getNotification(0));

		report("SMS_DELIVERED", Activity.RESULT_CANCELED);
		assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
		assertNull(notifications.getNotification(0));
	}
}
