/*
 * Checks CallService's lifecycle against two observers. One is the PHONE_STATE receiver
 * registration, seen through Robolectric's shadow application. The other is the "running"
 * preference, which decides whether a BOOT_COMPLETED broadcast starts the service again through a
 * receiver the manifest declares.
 */
package naveen.callerfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * True only if some registered receiver is a PhoneCallReceiver whose filter includes
	 * PHONE_STATE; receivers of other types or for other actions don't count.
	 */
	private boolean phoneStateReceiverRegistered() {
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.broadcastReceiver instanceof PhoneCallReceiver
					&& wrapper.intentFilter.hasAction("android.intent.action.PHONE_STATE")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void runningServiceListensForCallsUntilStopped() {
		ServiceController<CallService> service = Robolectric.buildService(CallService.class).create();
		assertTrue(CallService.isRunning(app));
		// Also reads the raw key, so renaming the preference inside CallService, which isRunning
		// alone would hide, still fails here.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("running", false));
		assertTrue(phoneStateReceiverRegistered());

		service.destroy();
		assertFalse(CallService.isRunning(app));
		assertFalse(phoneStateReceiverRegistered());
	}

	/**
	 * Idling the main looper delivers the broadcast before the started service is fetched; the
	 * result is null when nothing was started.
	 */
	private Intent serviceStartedAtBoot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void bootStartsTheServiceWhenItWasRunning() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("running", true).commit();
		assertEquals(CallService.class.getName(), serviceStartedAtBoot().getComponent().getClassName());
	}

	@Test
	public void bootLeavesTheServiceOffWhenFlagIsFalseOrUnset() {
		// The first call runs with the preference unset; the second runs with it explicitly false.
		// Neither may start the service.
		assertNull(serviceStartedAtBoot());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("running", false).commit();
		assertNull(serviceStartedAtBoot());
	}
}
