/*
 * Static network helpers: checkNetwork asks ConnectivityManager for the active network, and
 * getString fetches a URL on the calling thread and returns its whole body as text.
 */
package com.pridano.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
	/**
	 * Milliseconds, for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * True when Android reports an active network that is connected.
	 */
	@SuppressWarnings("deprecation")
	public static boolean checkNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Body of an HTTP GET read as UTF-8. Throws on failure or on any answer other than 200.
	 */
	public static String getString(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			int code = conn.getResponseCode();
			// Checked before any reading, so an error page is never returned as text.
			if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " for " + url);
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
				// Decoding only once the whole body is collected keeps a UTF-8 character split
				// across two 4096-byte reads intact.
				return new String(out.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			// Runs on every path after openConnection, failures included.
			conn.disconnect();
		}
	}
}
