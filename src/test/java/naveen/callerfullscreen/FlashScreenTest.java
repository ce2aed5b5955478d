/*
 * Drives FlashScreen through Robolectric. open gives each test a freshly set-up activity and its
 * grid. install fakes installed apps by registering launcher resolutions with the shadow package
 * manager. Taps on tiles and buttons are then checked for the intent they fire: a launch of the
 * installed app or a Play Store page.
 */
package naveen.callerfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {
	/**
	 * Prefix of the store-page URI; the expected data string is this prefix followed by the
	 * package name.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	private FlashScreen screen;
	private GridView grid;

	@Before
	public void open() {
		screen = Robolectric.buildActivity(FlashScreen.class).setup().get();
		// The cast fails if the layout's myGrid view is not a GridView.
		grid = (GridView) screen.findViewById(R.id.myGrid);
	}

	/** Installs an app with a launcher entry, as the phone would have it. */
	private void install(String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		// The activity name only has to be present; the tests compare the package name of the
		// launched component.
		info.activityInfo.name = packageName + ".Main";
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
	}

	private Intent tap(int position) {
		// Passes null as the view and the position as the id, which drives the grid's item-click
		// listener for that index. Returns null if the tap started nothing.
		grid.performItemClick(null, position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void gridShowsFortyTwoLabelledTiles() {
		ListAdapter adapter = grid.getAdapter();
		// Together with the first and last labels, the count pins the adapter's data: indexes 0
		// and 41 are the two ends of 42 tiles.
		assertEquals(42, adapter.getCount());
		View first = adapter.getView(0, null, grid);
		assertEquals("Galaxy s5 Blow", ((TextView) first.findViewById(R.id.text)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.image)).getDrawable());
		// Passes the first tile's view as convertView, so this also checks that a recycled view
		// gets the new position's text.
		View last = adapter.getView(41, first, grid);
		assertEquals("Elephan love", ((TextView) last.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void tileLaunchesInstalledAppElseOpensStorePage() {
		install("naveen.blowkisses");
		// Tile 8 belongs to the installed package and launches it; tiles 9 and 13 name packages
		// that are absent, so they open their store pages.
		assertEquals("naveen.blowkisses", tap(8).getComponent().getPackageName());
		assertEquals(STORE + "naveen.orangefruitclock", tap(9).getDataString());
		assertEquals(STORE + "imagic.ugadiclock", tap(13).getDataString());

		// Installing after the first taps shows that the lookup is repeated on every tap and not
		// done once at start.
		install("imagic.ugadiclock");
		assertEquals("imagic.ugadiclock", tap(13).getComponent().getPackageName());
	}

	@Test
	public void tilesSixteenToThirtySixAlwaysOpenStorePage() {
		// Even with the package installed, tile 20 opens the store page with ACTION_VIEW, so tiles
		// in this range skip the installed check.
		install("naveen.JesusTouch");
		Intent opened = tap(20);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(STORE + "naveen.JesusTouch", opened.getDataString());
	}

	@Test
	public void layoutButtonsOpenTheirStorePages() {
		String[] ids = { "SnowFall", "Rangoli", "AyyappaJyothi", "NewCracker", "PongalRecipes", "Sankranti" };
		// Takes the layout root under android.R.id.content. Row 0 is skipped; every later child is
		// treated as a row of Buttons, clicked in order and matched against ids by a running
		// index.
		ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		int found = 0;
		for (int row = 1; row < content.getChildCount(); row++) {
			ViewGroup buttons = (ViewGroup) content.getChildAt(row);
			for (int i = 0; i < buttons.getChildCount(); i++, found++) {
				((Button) buttons.getChildAt(i)).performClick();
				assertEquals(STORE + "naveen." + ids[found], shadowOf(screen).getNextStartedActivity().getDataString());
			}
		}
		// Guards against a layout with fewer buttons, which the loops alone would accept.
		assertEquals(6, found);
	}

	@Test
	public void backFinishes() {
		// Only the down event is sent, so the screen must finish on it without waiting for an up
		// event.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}
}
