/*
 * Exercises MainActivity's background picker, ad setup, service toggle and exit paths through
 * Robolectric. Background images are real PNG files in a per-test temporary folder. Their paths
 * live in the "imagedata" preferences, either seeded before start or written by the activity after
 * a pick. Picks are answered with receiveResult, and PhoneProvider serves the "media" authority
 * when a test needs a row for the picked URI.
 */
package naveen.callerfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private String picture() throws Exception {
		// Writes a 20x30 PNG so that decoding has a real image. newFile throws if the name already
		// exists, so call this at most once per test.
		File file = folder.newFile("picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	private String savedPath() {
		// Null means the activity never saved a path.
		return app.getSharedPreferences("imagedata", Context.MODE_PRIVATE).getString("imagepath", null);
	}

	@Test
	public void opensWithSavedBackgroundAndAds() throws Exception {
		// Seeded before the activity is built, so the saved background applies at start.
		app.getSharedPreferences("imagedata", Context.MODE_PRIVATE).edit().putString("imagepath", picture()).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs posted callbacks, including the ad listeners' toasts, before the assertions.
		ShadowLooper.idleMainLooper();

		assertEquals("On", ((Button) activity.findViewById(R.id.status)).getText().toString());
		assertTrue(((ImageView) activity.findViewById(R.id.image)).getBackground() instanceof BitmapDrawable);
		LinearLayout root = (LinearLayout) activity.findViewById(R.id.rootViewGroup);
		// The AdView must be the last child of the root layout.
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
		// The banner and the interstitial both answer "no fill" through ToastAdListener.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("onAdFailedToLoad(3)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void picksBackgroundThroughTheMediaStore() throws Exception {
		String path = picture();
		// Row key 7 matches the last segment of the result URI below, so the provider returns the
		// file path for it.
		PhoneProvider.rows.put("7", path);
		// Registered under "media", the authority of the content URI that the result carries.
		Robolectric.setupContentProvider(PhoneProvider.class, "media");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.findViewById(R.id.imgpicktext).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));

		// The saved path comes from the provider's row and not from the URI text.
		assertEquals(path, savedPath());
		assertTrue(((ImageView) activity.findViewById(R.id.image)).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void pickWithoutMediaStoreRowUsesTheUriPath() throws Exception {
		String path = picture();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.imgpicktext).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A file URI with no provider behind it: the saved path is simply the URI's own path.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		assertEquals(path, savedPath());
	}

	/** Real decoding, which finds no file at the path: the screen stays up. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickWithoutMediaStoreRowOrFileKeepsTheScreen() {
		// The provider has no row 8, so the query gives an empty cursor. The saved value then
		// falls back to the URI's path, /external/images/media/8, which is what follows the
		// authority.
		Robolectric.setupContentProvider(PhoneProvider.class, "media");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.imgpicktext).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/8")));
		assertEquals("/external/images/media/8", savedPath());
	}

	@Test
	public void cancelledPickChangesNothingAndOtherRequestToasts() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// Counts the toasts that setup has already shown, so the later comparison ignores the ad
		// toasts.
		int toasts = ShadowToast.shownToastCount();

		// Request code 1 with RESULT_CANCELED and null data must leave the path, the background
		// and the toast count as they were.
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertNull(savedPath());
		assertNull(((ImageView) activity.findViewById(R.id.image)).getBackground());
		assertEquals(toasts, ShadowToast.shownToastCount());

		// A different request code toasts and saves nothing, even with RESULT_OK.
		activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
		assertEquals("Image not selected ", ShadowToast.getTextOfLatestToast());
		assertNull(savedPath());
	}

	@Test
	public void statusStartsThenStopsCallService() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button status = (Button) activity.findViewById(R.id.status);

		// The label runs opposite to the service: after a start it reads Off, after a stop On.
		// Each click also shows a toast.
		status.performClick();
		assertEquals("Off", status.getText().toString());
		assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("start service", ShadowToast.getTextOfLatestToast());

		status.performClick();
		assertEquals("On", status.getText().toString());
		assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals("stop service", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void labelFollowsTheServiceOnResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Creating the service sets the running preference. pause then resume makes the activity
		// read it again, so the label changes without a click.
		Robolectric.buildService(CallService.class).create();
		controller.pause().resume();

		assertEquals("Off", ((Button) controller.get().findViewById(R.id.status)).getText().toString());
	}

	@Test
	public void exitAndBackFinish() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.exit).performClick();
		assertTrue(activity.isFinishing());

		// A fresh activity is needed because the first one is already finishing.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
