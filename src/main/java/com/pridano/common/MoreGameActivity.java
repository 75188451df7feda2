/*
 * Shows a list of other games to install. onCreate puts up a progress dialog, fetches a JSON game
 * list on a worker thread and hands the result to a main-thread Handler, whose callback either
 * fills the list view or shows an alert that closes the screen. Tapping an entry opens its store
 * page. The handler must exist before the worker starts, because the worker posts to it.
 */
package com.pridano.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.pridano.memorygame.R;
import com.pridano.common.adapter.GameListAdapter;
import com.pridano.common.adapter.GameModel;
import com.pridano.common.util.NetworkUtils;
import com.pridano.memorygame.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MoreGameActivity extends Activity{
	GameListAdapter adapter;
	public static final String gameUrl = "http://games.example/data/games/games.dat";
	ProgressDialog progressDialog;
	String curPackageId = "com.pridano.memorygame";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.moregame);
		
		gameList = (ListView)findViewById(R.id.gameList);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("More Games");
		progressDialog.setMessage("Loading game list, Please wait...");
		progressDialog.show();
		
		// Created on the UI thread, so handlerCallback runs there and may touch views and dialogs.
		handler = new Handler(handlerCallback);
		
		if (NetworkUtils.checkNetwork(getApplicationContext())) {
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {
					String gameList = null;
					try {
						gameList = NetworkUtils.getString(gameUrl);
						// Message 0 carries the downloaded text in obj; any exception, including a
						// network failure, becomes message 1 with no payload.
						Message msg = handler.obtainMessage(0);
						msg.obj = gameList;
						handler.sendMessage(msg);
					} catch (Exception e) {
						Message msg = handler.obtainMessage(1);
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
		} else{
			// Without a network no thread starts, and confirming the alert ends the activity.
			progressDialog.dismiss();
			DialogUtils.alert(this, "Can not connecto to the Internet.",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}, null);
		}
		
		gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GameModel game = adapter.getItem(position); 
				
				// The market scheme asks an installed store app for the package's page; if no app
				// can handle it, the toast is shown instead.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.packageId));
				try {
					startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MoreGameActivity.this, "No app store found.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	ListView gameList;
	Handler handler;
	
	Handler.Callback handlerCallback = new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// A body that fails to parse or load shows an alert that finishes the activity, and
			// the progress dialog is dismissed in either case.
			case 0:
				try {
					loadGameList((String)msg.obj);
				} catch (Exception e) {
					DialogUtils.alert(MoreGameActivity.this, "Oops! Something wrong!", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}, null);
				}
				progressDialog.dismiss();
				break;
			case 1:
				progressDialog.dismiss();
				DialogUtils.alert(MoreGameActivity.this, "Can not download game list.",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, null);
				break;
			}
			return true;
		}
	};
	
	/**
	 * Builds a fresh adapter on each call and replaces the list's adapter, so a second call would
	 * not append to the first.
	 */
	private void loadGameList(String gameList) throws Exception {
		adapter = new GameListAdapter(this);
		List<GameModel> games = loadGameModels(gameList);
		for(GameModel game : games) {
			adapter.add(game);
		}
		this.gameList.setAdapter(adapter);
	}
	
	private List<GameModel> loadGameModels(String gameList) throws Exception {
		List<GameModel> games = new ArrayList<GameModel>();
		// Expects a JSON array of objects that each have the string fields name, desc, logo and
		// package; a missing field throws and fails the whole list.
		JSONArray array = new JSONArray(gameList);
		for(int i = 0; i < array.length(); i++){
			JSONObject obj = array.getJSONObject(i);
			GameModel game = new GameModel();
			game.gameName = obj.getString("name");
			game.gameDesc = obj.getString("desc");
			game.gameLogoUrl = obj.getString("logo");
			game.packageId = obj.getString("package");
			// This app's own package is left out, so it does not list itself.
			if (!curPackageId.equals(game.packageId))games.add(game);
		}
		return games;
	}
}
