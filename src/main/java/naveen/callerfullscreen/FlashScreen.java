/*
 * Shows a full-screen grid of 42 app tiles and, on a tap, sends the user either into that app if
 * it is installed or to its store details page. onCreate attaches MyAdapter, which decodes every
 * tile image up front, and a click listener whose position checks must follow the same order as
 * the adapter's bitmap and label tables. openlink tries a package's launch intent first and falls
 * back to a store page, while other positions and the public View handlers open a store page
 * directly. DownloadFileAsyncair sends a record request in the background and leaves its verdict
 * in responsetext, which onPostExecute reads on the main thread to save a preference once.
 */
package naveen.callerfullscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class FlashScreen extends Activity {
	
	public static final int ON_CLICK = 106;
	
	
	/**
	 * Starts true and is cleared by the first touch-down that reaches the activity itself (see
	 * onTouchEvent).
	 */
	protected boolean _active = true;
	/**
	 * DeviceID and emailId start empty and are spliced as-is into the query string of the
	 * background request, so an empty value leaves that parameter blank.
	 */
	String DeviceID = "";
	String emailId = "";
	GridView mGrid;   
	GridView mGrid1;   
	
	String rID = "";
	/**
	 * Written by DownloadFileAsyncair.doInBackground and read in its onPostExecute; the starting
	 * value does not contain successful, so nothing is saved unless the background read sets it.
	 */
	String responsetext = "tt";

	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;

	private Context context;
	
	/**
	 * Menu ids are consecutive offsets from Menu.FIRST, e.g. COLOR_MENU_ID3 is Menu.FIRST + 2;
	 * onOptionsItemSelected acts on COLOR_MENU_ID, COLOR_MENU_ID3, COLOR_MENU_ID4 and
	 * COLOR_MENU_ID5.
	 */
	private static final int COLOR_MENU_ID = Menu.FIRST;
	private static final int COLOR_MENU_ID2 = Menu.FIRST + 1;
	private static final int COLOR_MENU_ID3 = Menu.FIRST + 2;
	private static final int COLOR_MENU_ID4 = Menu.FIRST + 3;
	private static final int COLOR_MENU_ID5 = Menu.FIRST + 4;
	private static final int COLOR_MENU_ID6 = Menu.FIRST + 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.popup);

		// MyAdapter's constructor decodes all 42 bitmaps on the main thread here, before the grid
		// is first drawn.
		mGrid = (GridView) findViewById(R.id.myGrid);
		MyAdapter adapter = new MyAdapter(this);
		mGrid.setAdapter(adapter);
		mGrid.setVerticalScrollBarEnabled(false);

		// Positions map by index to the adapter's images and labels, so adding or reordering a
		// tile means changing this listener, the bitmap table and the label table together; each
		// check is a separate if, but positions are distinct, so at most one branch runs per tap.
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Positions 0–12, 14, 15 and 37–41 hand a package suffix to openlink, e.g.
				// position 8 tries the app whose id is the fixed prefix, a dot and blowkisses.
				if(position==0){openlink("galaxys5blowdandelion");}
				if(position==1){openlink("runningdogmagicbone");}
				if(position==2){openlink("butterfliesclock");}
				if(position==3){openlink("cricketcleanboldwicket");}
				if(position==4){openlink("swimmingbeauty");}
				if(position==5){openlink("mushroom3dbutterfly");}
				if(position==6){openlink("ripplebowandarrow");}
				if(position==7){openlink("dancingelephant");}
				if(position==8){openlink("blowkisses");}
				if(position==9){openlink("orangefruitclock");}
				if(position==10){openlink("galaxy5skeybord");}
				if(position==11){openlink("t20crcricketstadium");}
				if(position==12){openlink("beerbubbles");}
				if(position==13){
					// Position 13 repeats openlink's logic inline because its package does not
					// share the prefix openlink prepends; both catch blocks open the same store
					// page.
					try
					{
						PackageManager manager = getPackageManager();
						String packageName="imagic"+"."+"ugadiclock";
						Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
						startActivity(launchIntent);
					}
					
					
					catch (ActivityNotFoundException e)
					{
						String url="https://play.google.com/store/apps/details?id=imagic.ugadiclock";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);
					}
					
					catch (Exception e)
					{
						String url="https://play.google.com/store/apps/details?id=imagic.ugadiclock";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);
					}
				}
				
				if(position==14){openlink("ugadiyugadi");}
				if(position==15){openlink("callerfullscreen");}
				// Positions 16–36 skip the launch attempt and open a store details page directly,
				// even when that app is installed.
				if(position==16){
					
					String url="https://play.google.com/store/apps/details?id=naveen.HanumanatSky";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
				
				if(position==17){
					
					String url="https://play.google.com/store/apps/details?id=naveen.BlueSkies";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
				if(position==18){
					
					String url="https://play.google.com/store/apps/details?id=naveen.TouchMeLoveYou";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
				if(position==19){
					
					String url="https://play.google.com/store/apps/details?id=naveen.TouchMeLoveYou";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
			     if(position==20){
					
					String url="https://play.google.com/store/apps/details?id=naveen.JesusTouch";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
			     if(position==21){
					
					String url="https://play.google.com/store/apps/details?id=naveen.TouchMeKissU";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
			     if(position==22){
				    	
			  			String url="https://play.google.com/store/apps/details?id=naveen.ShivaTouch";
			  			Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					    i1.setData(Uri.parse(url));
					    startActivity(i1);	    	
			  		}
			     if(position==23){
					
					// Position 23 opens a developer listing page rather than a single app's page.
					String url="https://play.google.com/store/apps/developer?id=Sample+Developer";
					

					 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
				     i1.setData(Uri.parse(url));
				     startActivity(i1);}
			     if(position==24){
						
						String url="https://play.google.com/store/apps/details?id=naveen.mahashivalingam3d";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==25){
						
						String url="https://play.google.com/store/apps/details?id=naveen.QuickAppOpener";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==26){
						
						String url="https://play.google.com/store/apps/details?id=naveen.UseMe";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==27){
						
						String url="https://play.google.com/store/apps/details?id=naveen.NailArt";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==28){
						
						String url="https://play.google.com/store/apps/details?id=naveen.mahashivalingam3d";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==29){
						
						String url="https://play.google.com/store/apps/details?id=naveen.romanticmoonreflection";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==30){
						
						String url="https://play.google.com/store/apps/details?id=naveen.Blinking";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==31){
						
						String url="https://play.google.com/store/apps/details?id=naveen.truelove";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==32){
						
						String url="https://play.google.com/store/apps/details?id=naveen.TajMahal";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==33){
						
						String url="https://play.google.com/store/apps/details?id=naveen.Eye";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==34){
						
						String url="https://play.google.com/store/apps/details?id=naveen.ShivaMovingSky";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==35){
						
						String url="https://play.google.com/store/apps/details?id=naveen.GoodFriday";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     if(position==36){
						
						String url="https://play.google.com/store/apps/details?id=naveen.GuitarTouch";
						

						 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
					     i1.setData(Uri.parse(url));
					     startActivity(i1);}
			     
			     if(position==37){openlink("kathakalidancekerala");}
			     if(position==38){openlink("galaxys5clock");}
			     if(position==39){openlink("tirupativenkateshwarabalajirays");}
			     if(position==40){openlink("saibabaforever");}
			     if(position==41){openlink("elephantromanticlove");}

			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN clears the flag; move and up events leave it as it is.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}

		// Returning true consumes every touch that reaches the activity itself, so none goes on to
		// the default handling.
		return true;

	}
	
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Adds no items of its own; returning true still lets the menu show whatever the
			// superclass placed in it.
			super.onCreateOptionsMenu(menu);
			
			
			return true;
		}

		@Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			super.onPrepareOptionsMenu(menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// COLOR_MENU_ID2, COLOR_MENU_ID6 and any other id fall to the default branch and
			// return the superclass result, while the four handled ids return true to mark the
			// selection consumed.
			switch(item.getItemId()) {
			
		
				
				case COLOR_MENU_ID:
					System.out.println(".............................." );
				
					break;
				case COLOR_MENU_ID3:
					System.out.println(".............................." );
					// COLOR_MENU_ID3 is the only case that does more than log: it opens a store
					// search page through whatever app handles ACTION_VIEW for that link.
					String  url="https://play.google.com/store/search?q=Sample+Developer";
					
					 Intent i1 =  new Intent(Intent.ACTION_VIEW);
			    	 i1.setData(Uri.parse(url));
			    	 startActivity(i1);
					
					break;
				case COLOR_MENU_ID4:
					System.out.println(".............................." );
					
					break;
				case COLOR_MENU_ID5:
					System.out.println(".............................." );
					
					break;
				
					default:
					return super.onOptionsItemSelected(item);
			}
			return true;
		}
	
	/**
	 * The blank string passed to execute is never read, because doInBackground builds its own
	 * request address.
	 */
	private void startDownload() {
	        String url = " ";
	        new DownloadFileAsyncair().execute(url);
	    }

	   /**
	    * Each of these handlers has the public void(View) shape a layout onClick attribute needs,
	    * and opens one fixed store details page without checking whether the app is installed.
	    */
	   public void snow(View v)
		{
		   
		   String  url="https://play.google.com/store/apps/details?id=naveen.SnowFall";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
	   }
	   public void rangoli(View v)
		{
		   String  url="https://play.google.com/store/apps/details?id=naveen.Rangoli";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
	   }
	   
	   public void jyothi(View v)
		{
		   String  url="https://play.google.com/store/apps/details?id=naveen.AyyappaJyothi";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
	   }
	   
	   public void fire(View v)
		{
		   String  url="https://play.google.com/store/apps/details?id=naveen.NewCracker";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
	   }
	   
	   public void pongalr(View v)
		{
		   String  url="https://play.google.com/store/apps/details?id=naveen.PongalRecipes";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
	   }
		
		public void sankranti(View v)
		{
			String  url="https://play.google.com/store/apps/details?id=naveen.Sankranti";
			
			 Intent i1 =  new Intent(Intent.ACTION_VIEW);
	    	 i1.setData(Uri.parse(url));
	    	 startActivity(i1);
		}
		
		
	/**
	 * Holds all 42 tile bitmaps in memory for the adapter's lifetime; getView only binds them, so
	 * no decoding happens while the grid scrolls.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		private Bitmap bitmap[];
		private Context context;
		/**
		 * Must equal the number of positions handled by the click listener and the label table,
		 * since getCount reports the array length built from it.
		 */
		final int NumberOfItem = 42;

		MyAdapter(Context c) {
			bitmap = new Bitmap[NumberOfItem];
			context = c;
			layoutInflater = LayoutInflater.from(context);
			// Each pass runs all 42 checks but exactly one matches, so slot i gets the drawable
			// for tile i; an index with no match would leave a null bitmap and an empty image.
			for (int i = 0; i < NumberOfItem; i++) {
				   
				if (i == 0) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.galaxys5blowdandelion);
				}
				if (i == 1) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.runningdogmagicbone);

				}
				if (i == 2) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.butterfliesclock);

				}
				if (i == 3) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.cricketcleanboldwicket);

				}
				if (i == 4) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.swimmingbeauty);

				}
				if (i == 5) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.mushroom3dbutterfly);

				}
				if (i == 6) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ripplebowandarrow);

				}
				if (i == 7) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dancingelephant);

				}
				if (i == 8) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.blowkisses);

				}
				if (i == 9) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.orangefruitclock);

				}
				if (i == 10) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.galaxy5skeybord);

				}
				if (i == 11) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.t20crcricketstadium);

				}
				if (i == 12) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.beerbubbles);

				}
				if (i == 13) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ugadiclock);

				}
				if (i == 14) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ugadiyugadi);

				}
				if (i == 15) {
					bitmap[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.callerfullscreen);

				}
				
				// From here the drawable names can differ from the package each tile opens, so the
				// pairing rests on position alone.
				if(i==16){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.hanuicon96);}
				if(i==17){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.skyicon);}
				if(i==18){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.love);}
				if(i==19){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.whoiscallingicon96);}
				if(i==20){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.jesustouch);}
				if(i==21){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.kissu);}
				if(i==22){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.shivatouch);}
				if(i==23){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapps);}
				if(i==24){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.trans);}
				if(i==25){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.quickappicon96);}
				if(i==26){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.useme);}
				if(i==27){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.nailicon96);}
				if(i==28){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.mahashivalingam3d);}
				if(i==29){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.romanticmoonreflection);}
				if(i==30){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.bulbblink);}
				if(i==31){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.truelove);}
				if(i==32){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.tajicon96);}
				if(i==33){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.eyeicon96);}
				if(i==34){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.shivaonsky);}
				if(i==35){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.jesuscandle);}
				if(i==36){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.lovelyroseicon96n);}
				
				// Positions 37–41 return to openlink tiles, whose drawable names match the suffix
				// passed in the click listener.
				if(i==37){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.kathakalidancekerala);}
				if(i==38){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.galaxys5clock);}
				if(i==39){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.tirupativenkateshwarabalajirays);}
				if(i==40){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.saibabaforever);}
				if(i==41){bitmap[i]= BitmapFactory.decodeResource(context.getResources(), R.drawable.elephantromanticlove);}
			}
		}

		@Override
		public int getCount() {
			// Reports 42, read from the array so it follows NumberOfItem.
			return bitmap.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the decoded bitmap; a position outside 0–41 throws
			// ArrayIndexOutOfBoundsException.
			return bitmap[position];
		}

		@Override
		public long getItemId(int position) {
			// The id is the position itself, which is also the id the click listener receives.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View grid;
			// Inflates a tile only when the grid has no recycled view to offer; a recycled one
			// keeps its old image and text until both are overwritten below.
			if (convertView == null) {
				grid = layoutInflater.inflate(R.layout.botomgrid4, null);

			} else {
				grid = convertView;
			}
			ImageView imageview = (ImageView) grid.findViewById(R.id.image);
			// Same index as the click listener, so the image shown at a position belongs to the
			// app that tap opens.
			imageview.setImageBitmap(bitmap[position]);
			TextView textview = (TextView) grid.findViewById(R.id.text);
			// The numeric fallback is replaced by a title for every position 0–41, so it would
			// only show for a position added without a label.
			textview.setText(String.valueOf(position));
			if(position==37){textview.setText("kathakali Dance kerala");}
			if(position==38){textview.setText("Galaxy s5 clock");}
			if(position==39){textview.setText("Balaji rays");}
			if(position==40){textview.setText("Saibaba forever");}
			if(position==41){textview.setText("Elephan love");}
			if(position==0){textview.setText("Galaxy s5 Blow");}
			if(position==1){textview.setText("Running Dog for Bone");}
			if(position==2){textview.setText("Butterflies clock");}
			if(position==3){textview.setText("Clean Boald Cricket");}
			if(position==4){textview.setText("Swimming beauty");}
			if(position==5){textview.setText("Mushroom 3d");}
			if(position==6){textview.setText("Ripple Bow and arrow");}
			if(position==7){textview.setText("Dancing elephant");}
			if(position==8){textview.setText("Blow kisses");}
			if(position==9){textview.setText("Orange clock");}
			if(position==10){textview.setText("Galaxy KeyBoard");}
			if(position==11){textview.setText("T20 Crcicket Stadium");}
			if(position==12){textview.setText("Beerbubbles");}
			if(position==13){textview.setText("Ugadi clock");}
			if(position==14){textview.setText("Ugadi 3D Yugadi");}
			if(position==15){textview.setText("Fullscreen Caller id");}
			if(position==16){textview.setText("Hanuman @ Sky");}
			if(position==17){textview.setText("Moving Sky");}
			if(position==18){textview.setText("Touch Me Love you");}
			if(position==19){textview.setText("Who is calling annoumner");}
			 if(position==20){textview.setText("Jesus Touch");}
		     if(position==21){textview.setText("Touch Me Kiss U");}
		     if(position==22){textview.setText("Magic Shiva Touch");}
		     if(position==23){textview.setText("More Apps");}
		     if(position==24){textview.setText("Transparent Launcher");}
		     if(position==25){textview.setText("Quick App Opener");}
		     if(position==26){textview.setText("Use Me");}
		     if(position==27){textview.setText("Nail Art");}
			 if(position==28){textview.setText("Maha shivalingam3d");}
			 if(position==29){textview.setText("Romantic Moon Reflection");}
			 if(position==30){textview.setText("Blinking Bulb");}
			 if(position==31){textview.setText("True love");}
			 if(position==32){textview.setText("TajMahal Taj");}
			 if(position==33){textview.setText("Eye Blinking");}
			 if(position==34){textview.setText("Shiva on moving Sky");}
			 if(position==35){textview.setText("Jesues Magic Candle Touch");}
			 if(position==36){textview.setText("Lovely Rose");}
			 
			 
			// Set on every bind, recycled views included, so each label ends up selected
			// regardless of the view's previous use.
			textview.setSelected(true);
			return grid;
		}
	}
	
	
	// Launches the installed app, or opens its store page when it cannot be launched
	void openlink(String name)
	{
		try
		{
			PackageManager manager = getPackageManager();
			// For name blowkisses the id becomes the fixed prefix, a dot and blowkisses; the store
			// fallback builds its id the same way, so both paths point at the same app.
			String packageName="naveen"+"."+name;
			Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
			// getLaunchIntentForPackage returns null for an app that is not installed or has no
			// launcher entry; starting with that fails, and the generic catch below opens the
			// store page instead.
			startActivity(launchIntent);
		}
		catch (ActivityNotFoundException e)
		{
			String url="https://play.google.com/store/apps/details?id="+"naveen."+name;
			

			 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
		     i1.setData(Uri.parse(url));
		     startActivity(i1);
		}
		
		catch (Exception e)
		{
			String url="https://play.google.com/store/apps/details?id="+"naveen."+name;
			

			 Intent i1 =  new Intent(Intent.ACTION_VIEW);			    	 
		     i1.setData(Uri.parse(url));
		     startActivity(i1);
		}
	}
	

	/**
	 * Sends one POST on a background thread, reduces the reply to a verdict in responsetext, and
	 * lets onPostExecute act on it on the main thread.
	 */
	class DownloadFileAsyncair extends AsyncTask<String, String, String> {

	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	        }

	        @Override
	        protected String doInBackground(String... aurl) {
	            try
	            {
	            	// IOExceptions from sending or reading are printed by the inner catch and
	            	// anything else is dropped by the outer one; either way the task returns null
	            	// and responsetext keeps whatever it last held.
	            	HttpClient httpclient = new DefaultHttpClient();
				    String baseUrl="http://records.example/shockforyou/apprecord.php?email_id=";
				    String rid="&token_id="; String did="&device_id=20"; String app="&app_name=";
				    // The address carries email_id, a fixed token_id, a device_id made of fixed
				    // digits followed by DeviceID, and a fixed app_name; with both fields empty
				    // only the fixed parts are sent.
				    HttpPost httppost = new HttpPost(baseUrl+emailId+rid+"1020"+did+DeviceID+app+"comTwenty.TouchMeKissYou");
				 
				    
				    try {
				        // Add your data
				    	 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				         // The form body holds four field names with empty values, so the values
				         // that vary travel only in the query string.
				         nameValuePairs.add(new BasicNameValuePair("emailid", ""));
				         nameValuePairs.add(new BasicNameValuePair("registrationid", ""));
				         nameValuePairs.add(new BasicNameValuePair("deviceid", ""));
				         nameValuePairs.add(new BasicNameValuePair("appnameid", ""));
				         httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				         // Execute HTTP Post Request
				         HttpResponse response = httpclient.execute(httppost);
				         // Only the first line decides the verdict; later lines are logged and
				         // displayed but never change it.
				         BufferedReader rd = new BufferedReader
				            		(new InputStreamReader
				         (response.getEntity().getContent()));
				         try
				         {
				        	 String firstLine=rd.readLine(); 
				        	   
				        	  // A first line of 21 or more characters counts as success and 20 or
				        	  // fewer leaves responsetext unchanged; an empty body makes readLine
				        	  // return null, the length call then throws, and the catch below sets
				        	  // the error marker.
				        	  if(firstLine.length()>20){responsetext="successful";}
			            	    // Logged after the length check whether or not it passed.
			            	    Log.e("HttpResp","ok ok");
			         		}
			         		catch(Exception et){responsetext="eorr";
			         		Log.e("HttpResponsettt","er"+et);}
				         String line = "";
				         
				         // Continues from the second line, since the first was consumed above,
				         // until the end of the stream.
				         while ((line = rd.readLine()) != null) {
			                  Log.e("HttpResponse", line);
			                  Toast.makeText(FlashScreen.this, line, Toast.LENGTH_SHORT).show();
			               }
				         
				    } catch (IOException e) {
				        e.printStackTrace();
				    }
				    
				      } catch (Exception e) {
				    }
				// onPostExecute decides from responsetext, not from this return value.
				return null;
			}
	        @Override
	        protected void onProgressUpdate(String... progress) {
	             Log.d("ANDRO_ASYNC",progress[0]);
	             
	        }


	        @Override
	        protected void onPostExecute(String unused) {
	           try
	           {
	              // Uses contains, so any verdict holding that word passes; the error marker and
	              // the starting value do not.
	              if(responsetext.contains("successful"))
	              {
	            	  SharedPreferences sf= getSharedPreferences("ShockForYou", Context.MODE_WORLD_READABLE);
	           	     String username= sf.getString("web", "");
		 			 // The save happens once: a non-empty web entry leaves both keys untouched, so
		 			 // later successful runs change nothing.
		 			 if (username.length()>0)
			 		  {}
			 		 else
			 		 {	 SharedPreferences sfa= getSharedPreferences("ShockForYou", Context.MODE_WORLD_WRITEABLE);
			 		 	 // Both keys go into one editor, so is and web are applied together by the
			 		 	 // single commit, which writes synchronously on the main thread.
			 		 	 SharedPreferences.Editor se = sfa.edit();    
			 		 	 se.putBoolean("is", false);
			 		 	 se.putString("web", "successful");
			 		 	 se.commit();
			 		 	 
			 	     } 
	              }
	           }
	       	   catch(Exception er){Log.e("HttpResponse",""+er);}
	                
	        }
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back closes the screen and is consumed; other keys go on to the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        		finish();
	        }
	        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	    }

}
