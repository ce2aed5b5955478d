/*
 * For each launcher activity that the package manager resolves, builds it through Robolectric's
 * lifecycle and drains the main looper. It then walks the window's view tree depth-first, printing
 * the visible texts, and renders the decor view into a PNG.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on its host as the launcher does: every MAIN/LAUNCHER activity of the manifest is
 * created, started and resumed. Prints the texts each screen shows and saves a screenshot of it
 * under target/. It asserts nothing; run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Limiting the query to the app's own package keeps other apps' launcher activities out;
		// if nothing resolves, the loop runs zero times and the test passes silently.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			// asSubclass throws ClassCastException, failing the test, if a launcher entry names a
			// class that is not an Activity.
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// The intent names the exact component, so the activity receives the same launch
			// intent that the launcher would send.
			Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClassName(
					info.activityInfo.packageName, info.activityInfo.name)).setup().get();
			// Runs work posted during setup before the tree is read and drawn.
			ShadowLooper.idleMainLooper();
			View decor = activity.getWindow().getDecorView();
			System.out.println("== " + type.getSimpleName());
			print(decor);
			// Uses the decor view's laid-out size; a width or height of zero would make
			// createBitmap throw.
			Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(shot));
			// The target folder is resolved against the working directory and must already exist,
			// otherwise FileOutputStream throws.
			try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	private static void print(View view) {
		// isShown leaves out texts under hidden or gone ancestors, but the recursion below still
		// descends into every ViewGroup.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
