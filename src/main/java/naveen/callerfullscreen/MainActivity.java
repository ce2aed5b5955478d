/*
 * Lets the user turn CallService on or off and pick the background image used on the incoming-call
 * screen, with a banner ad and an interstitial ad around the controls. The picked image's file
 * path is saved under "imagepath" in the private "imagedata" preferences; PhoneCall reads that
 * entry for its background, and this screen reloads it on creation. The status button's label
 * names the action its next tap will take, and onCreate and onResume both set it from
 * CallService.isRunning. Each tap on the pick or status button requests a new interstitial, which
 * the listener shows as soon as it loads.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MainActivity extends Activity {
	Button imagepick,status,exit;
	TextView settings;
	
	private InterstitialAd mInterstitial = null;
	Uri mImageUri;
	/**
	 * Request code passed to the image picker; onActivityResult acts only when the same code comes
	 * back.
	 */
	private int PICK_IMAGE_REQUEST = 1;
	ImageView image;
	/**
	 * Last picked image: a 100x100 copy first, replaced by the full-size image when that loads.
	 */
	private Bitmap mBitmap = null;
	private String mPath;
	AdView mAdView;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mAdView = new AdView(this);
		// The banner uses the ad_unit_idb resource and the interstitial uses ad_unit_id.
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);

		mAdView.setAdListener(new ToastAdListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);

		// Add the adView to it
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);

		// Initiate a generic request to load it with an ad
		mAdView.loadAd(new AdRequest.Builder().build());

		// Create an interstitial.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id)); 
		// Create ad request.
		mInterstitial.loadAd(new AdRequest.Builder().build());

		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Runs after every completed load, including the reloads started by the pick and
				// status taps, so each of those taps can end in a shown interstitial.
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});

		imagepick = (Button) findViewById(R.id.imgpicktext);
		settings = (TextView) findViewById(R.id.settings);
		image = (ImageView) findViewById(R.id.image);
		status = (Button) findViewById(R.id.status);
		exit = (Button) findViewById(R.id.exit);

		// The label is the opposite of the state: "Off" while the service runs, because tapping it
		// would stop the service.
		if(CallService.isRunning(getApplicationContext()))
		{
			status.setText("Off");
		}
		else
		{
			status.setText("On");
		}

		SharedPreferences preferences = this.getSharedPreferences("imagedata",Context.MODE_PRIVATE);

		if(preferences.getString("imagepath", null) != null)
		{
			Drawable d1 = Drawable.createFromPath(preferences.getString("imagepath", null));
			image.setBackgroundDrawable(null);
			image.setBackgroundDrawable(d1);
		}

		Typeface font = Typeface.createFromAsset(getAssets(), "anudrg.ttf");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "dynalightregular.otf");

		settings.setTypeface(font);
		imagepick.setTypeface(font1);
		status.setTypeface(font1);
		exit.setTypeface(font1);

		imagepick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mInterstitial.loadAd(new AdRequest.Builder().build());
				Intent pickIntent = new Intent( Intent.ACTION_GET_CONTENT);
				pickIntent.setType("image/*");
				startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
			}
		});

		status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mInterstitial.loadAd(new AdRequest.Builder().build());
				// The tap's action depends on the label text, so the label must be exactly "On" or
				// "Off". Any other text makes the tap only request an ad.
				if(status.getText().equals("On"))
				{
					status.setText("Off");
					Intent myIntent = new Intent(MainActivity.this, CallService.class);
					startService(myIntent);
					Toast.makeText(getApplicationContext(), "start service", Toast.LENGTH_SHORT).show();

				}
				else if(status.getText().equals("Off"))
				{
					status.setText("On");
					Intent myIntent = new Intent(MainActivity.this, CallService.class);
					stopService(myIntent);
					Toast.makeText(getApplicationContext(), "stop service", Toast.LENGTH_SHORT).show();
				}
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The state is read again each time the screen returns, so a start or stop made while it
		// was hidden shows up in the label.
		if(CallService.isRunning(getApplicationContext()))
		{
			status.setText("Off");
		}
		else
		{
			status.setText("On");
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		SharedPreferences.Editor prefsEditor = null;
		SharedPreferences preferences = this.getSharedPreferences("imagedata",Context.MODE_PRIVATE);

		if(requestCode == PICK_IMAGE_REQUEST )
		{
			if (data != null) {
				mImageUri = data.getData();
				mPath = getRealPathFromURI(mImageUri);
				if (mPath == null)
				{
					mPath = mImageUri.getPath();
				}
				if (mPath != null)
				{
					// This 100x100 bitmap is kept only if the full-size load below throws. A path
					// that is no readable file gives none.
					Bitmap picked = BitmapFactory.decodeFile(mPath);
					if (picked != null) mBitmap = Bitmap.createScaledBitmap(picked,100,100, true);
					prefsEditor = preferences.edit();
					prefsEditor.putString("imagepath",mPath);
				}

				try {
					// Loads the full-size image from the content URI. On success it overwrites the
					// scaled copy made above.
					mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageUri);
					Log.d("image", mBitmap + "");
				} catch (FileNotFoundException e) {
					Log.d("Exception", "FileNotFoundException");
					e.printStackTrace();
				} catch (IOException e) {
					Log.d("Exception", "IOException");
					e.printStackTrace();
				}

				image.setBackgroundDrawable(null);
				Drawable d = new BitmapDrawable(getResources(), mBitmap);
				image.setBackgroundDrawable(d);
				// The path is saved only after the new background has been set.
				prefsEditor.commit();
			}
		}
		else
		{
			// Reached only for other request codes. A cancelled pick comes back with null data and
			// changes nothing.
			Toast.makeText(getApplicationContext(), "Image not selected ",3000).show();
		}
	}


	/**
	 * Maps a content URI to a file path through the DATA column, reading only the first row.
	 * Returns null when the query gives no cursor, no DATA column or no row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery hands the cursor to the activity to manage, so it is not closed here.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index >= 0 && cursor.moveToFirst()) {
				path = cursor.getString(column_index);
			}
		}
		return path;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly. Every key, Back included, is then reported as not
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;
	}


}
