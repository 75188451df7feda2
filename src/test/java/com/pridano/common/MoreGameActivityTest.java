/*
 * Runs MoreGameActivity and GameListAdapter against a local HttpServer. The http.proxyHost and
 * http.proxyPort properties send every plain http request, whatever its host, to that server,
 * which answers a path ending games.dat with the list text and status, a path ending Slow.png with
 * a large picture after a 300 ms pause, and any other path with the small icon. Each test gets a
 * fresh server and clears the proxy after.
 */
package com.pridano.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.draderix.game.base.Play;
import com.pridano.common.adapter.GameListAdapter;
import com.pridano.common.adapter.GameModel;
import com.pridano.memorygame.R;
import com.sun.net.httpserver.HttpServer;

/** The game list and logos come from a server on this machine, reached as an HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class MoreGameActivityTest {
	HttpServer server;
	/**
	 * Applies to the list only; logos are always answered with 200.
	 */
	int listStatus = 200;
	String list;
	/**
	 * Volatile: a server thread sets it while the test thread polls it.
	 */
	volatile boolean slowAsked;

	@Before
	public void serve() throws Exception {
		// Expected widths later: 48 for this logo and 480 for the slow one.
		byte[] logo = Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
		byte[] slowLogo = Files.readAllBytes(Paths.get("src/main/assets/game/graphics/background.jpg"));
		// Port 0 takes any free port, read back below for the proxy.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			boolean isList = path.endsWith("games.dat"), slow = path.endsWith("Slow.png");
			byte[] body = isList ? list.getBytes("UTF-8") : slow ? slowLogo : logo;
			if (slow) {
				slowAsked = true;
				try {
					// Holds the slow logo back long enough for the test to recycle its row.
					Thread.sleep(300);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
			exchange.sendResponseHeaders(isList ? listStatus : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		// A thread pool lets the slow answer run alongside the others.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static String game(String name, String packageId) {
		// One list entry as JSON; the logo host is reached only through the proxy.
		return "{\"name\":\"" + name + "\",\"desc\":\"About " + name + "\",\"logo\":\"http://games.example/" + name
				+ ".png\",\"package\":\"" + packageId + "\"}";
	}

	@Test
	public void listsTheOtherGamesWithTheirLogosAndOpensTheirStorePage() {
		list = "[" + game("Tiles", "com.example.tiles") + "," + game("Memory", "com.pridano.memorygame") + ","
				+ game("Words", "com.example.words") + "]";
		MoreGameActivity activity = Robolectric.setupActivity(MoreGameActivity.class);
		ListView games = activity.findViewById(R.id.gameList);
		Play.until(() -> games.getAdapter() != null);
		// Three entries give two rows: the entry with this app's own package is left out, so row 1
		// is Words.
		assertEquals(2, games.getAdapter().getCount());

		View row = games.getAdapter().getView(1, null, games);
		assertEquals("Words", ((TextView) row.findViewById(R.id.txtGameName)).getText().toString());
		assertEquals("About Words", ((TextView) row.findViewById(R.id.txtGameDesc)).getText().toString());
		ImageView logo = row.findViewById(R.id.imgGameLogo);
		// Polls until the stub has been replaced by the downloaded logo.
		Play.until(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.stub);
		assertTrue(logo.getDrawable() instanceof BitmapDrawable);

		games.performItemClick(row, 1, 1);
		assertEquals("market://details?id=com.example.words",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With no store app to open the page, the list stays and says so.
		shadowOf(activity.getApplication()).checkActivities(true);
		games.performItemClick(row, 1, 1);
		assertEquals("No app store found.", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecycledRowKeepsTheLogoOfItsNewGame() {
		GameListAdapter adapter = new GameListAdapter(RuntimeEnvironment.getApplication());
		for (String name : new String[] { "Slow", "Fast" }) {
			GameModel game = new GameModel();
			game.gameLogoUrl = "http://games.example/" + name + ".png";
			adapter.add(game);
		}
		View row = adapter.getView(0, null, null);
		ImageView logo = row.findViewById(R.id.imgGameLogo);
		// No picture is cached yet, so the row starts on the stub.
		assertEquals(R.drawable.stub, shadowOf(logo.getDrawable()).getCreatedFromResId());
		Play.until(() -> slowAsked);
		// Once the Slow request is in flight, the same row view is reused for Fast and now waits
		// for Fast's url.
		adapter.getView(1, row, null);
		Play.until(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.stub);
		// Half a second outlasts the 300 ms pause, yet the logo stays Fast's 48-pixel icon: Slow's
		// late picture is dropped for a view now waiting on another url.
		Play.run(0.5f);
		assertEquals(48, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

		// The slow logo is cached by now, so its row shows it at once.
		View other = adapter.getView(0, null, null);
		assertEquals(480, ((BitmapDrawable) ((ImageView) other.findViewById(R.id.imgGameLogo)).getDrawable())
				.getBitmap().getWidth());
	}

	/**
	 * Launches the activity, waits for the first alert that is not the progress dialog (a
	 * ProgressDialog is itself an AlertDialog), checks its message and that progress is hidden,
	 * then OK must finish the activity; reset clears the alert for the next call.
	 */
	private void assertAlertCloses(String message) {
		MoreGameActivity activity = Robolectric.setupActivity(MoreGameActivity.class);
		Play.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(alert).getMessage().toString());
		assertFalse(activity.progressDialog.isShowing());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.frame();
		assertTrue(activity.isFinishing());
		ShadowAlertDialog.reset();
	}

	@Test
	public void noNetworkAFailedDownloadAndABadListEachShowTheirAlert() {
		// Text that is not a list, a 404 for the list, and no active network each give their own
		// message, in that order.
		list = "not a list";
		assertAlertCloses("Oops! Something wrong!");
		listStatus = 404;
		assertAlertCloses("Can not download game list.");
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertAlertCloses("Can not connecto to the Internet.");
	}
}
