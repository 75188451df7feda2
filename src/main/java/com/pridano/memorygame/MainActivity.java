/*
 * Hosts the game in a full-screen activity with a banner ad laid over it, and acts on requests the
 * game sends through a Handler. MainApplication receives gameHandler and posts codes 0 to 3, which
 * open more games or the store page, or show or hide the banner. onCreate also counts launches in
 * shared preferences to decide when to ask for a rating, and starts an AdController notification.
 */
package com.pridano.memorygame;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Leadbolt.AdController;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pridano.common.MoreGameActivity;

public class MainActivity extends AndroidApplication {

	AdController adController;
	private AdView adView;
	/**
	 * Created as a field, the Handler is bound to the main thread's looper, so codes posted from
	 * the game's thread are handled on the UI thread. Codes other than 0 to 3 are ignored.
	 */
	private Handler gameHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				moreGames();
				break;
			case 1:
				rateIt();
				break;
			case 2:
				showAds();
				break;
			case 3:
				hideAds();
			default:			
				break;
			}
			return false;
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;
		config.useWakelock = true;
		
		// Must run before the layout is built, because it creates adView, which is added to the
		// layout below.
		setupAds();
		
		MainApplication app = new MainApplication();
		app.setActivityHandler(gameHandler);
		View gameView=initializeForView(app, config);
		gameView.setKeepScreenOn(true);
		// Android requires window features to be requested before content is added, so this comes
		// before addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		RelativeLayout.LayoutParams adViewLayoutParams =
                new RelativeLayout.LayoutParams(
                		RelativeLayout.LayoutParams.FILL_PARENT,
                		RelativeLayout.LayoutParams.WRAP_CONTENT
                		);
        adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout layout = new RelativeLayout(this);
        this.addContentView(layout,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        layout.addView(gameView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Added after the game view so the banner sits above it in the RelativeLayout.
        // bringToFront keeps that order.
        layout.addView(adView, adViewLayoutParams);
        adView.setGravity(Gravity.RIGHT);
        adView.bringToFront();
		
		
		final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
		int numOfLaunch=shared.getInt("NUMOFLAUNCH", 0);
		numOfLaunch ++ ;
		int rate=shared.getInt("RATE_IT", 0);
		// Prompts once the count exceeds two and no rating is recorded. show does not block, so
		// the new count is saved below before any click. Example: stored 2 becomes 3, the dialog
		// shows and 3 is saved. Not Now then resets the count to 0, so the prompt returns on the
		// third launch after that.
		if (rate==0 && numOfLaunch > 2){
			DialogUtils.alert(this, "If you like this app, Please rate for it so we can keep serving you with FREE app like this. Would you like to rate it?", "Rate it!", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					rateIt();
					shared.edit().putInt("RATE_IT", 1).commit();
					
				}
			}, "Not Now", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					shared.edit().putInt("NUMOFLAUNCH", 0).commit();
				}
			});
		}
		shared.edit().putInt("NUMOFLAUNCH", numOfLaunch).commit();
		adController = new AdController(getApplicationContext(),"YOUR_LEADBOLT_SECTION_ID");
		adController.setAsynchTask(true);        
		adController.loadNotification();
	}
	public void rateIt() {
		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.pridano.memorygame"));
		try {
			startActivity(browserIntent);
		} catch (ActivityNotFoundException e) {
			// When no app can open market URIs, a toast is shown instead of crashing.
			Toast.makeText(this, "No app store found.", Toast.LENGTH_SHORT).show();
		}
	}
	public void moreGames() {
		startActivity(new Intent(this, MoreGameActivity.class));
		
	}

	private void setupAds() {
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);
	}

	public void showAds() {
		
		runOnUiThread(new Runnable() {

			public void run() {
				AdRequest adRequest = new AdRequest();
				
				adView.loadAd(adRequest);
				adView.setVisibility(View.VISIBLE);
			}

		});

	}

	public void hideAds() {
		runOnUiThread(new Runnable() {

			public void run() {
				adView.setVisibility(View.GONE);
			}

		});

	}
}
