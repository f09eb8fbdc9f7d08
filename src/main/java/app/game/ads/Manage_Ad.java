package app.game.ads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * The app's one ad manager. It opens interstitials from the screen that called it last.
 */
public class Manage_Ad {
	private static Manage_Ad adInstance;
	private Context context;
	private boolean started, showAds, background;
	/** Screens counted by Splash.Adcounter since the last ad opened. */
	int screenCount;

	public static Manage_Ad getAdInstanceManage_Ad(Context context) {
		if (adInstance == null) {
			adInstance = new Manage_Ad();
		}
		// Every call replaces the context, so ads open from whichever screen asked last.
		adInstance.context = context;
		return adInstance;
	}

	/** Ads on for this run of the app; the screen count starts afresh. */
	public void start_advertisement() {
		started = true;
		screenCount = 0;
	}

	public void stopAdsNow() {
		started = false;
	}

	public void showAds(boolean show) {
		showAds = show;
	}

	public void isBackground(boolean inBackground) {
		background = inBackground;
	}

	/**
	 * Opens one interstitial when ads are started and shown, the app is in the foreground, there is
	 * a network and two screens were counted since the last ad.
	 */
	public void showAdvertisementNow() {
		if (started && showAds && !background && screenCount >= 2
				&& NetworkConnection.isInternetConnected(context)) {
			openInterstitial();
		}
	}

	/**
	 * Fetches one ad off the main thread and opens it in IntertitalWebViewActivity. No answer or bad
	 * JSON opens nothing.
	 */
	void openInterstitial() {
		// Captured now so the ad opens from the screen that asked, even if another screen takes
		// over the context before the answer comes.
		final Context from = context;
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return NetHandler.getApplicationDataFromWebUrl(Splash.AD_SERVER_URL);
			}

			@Override
			protected void onPostExecute(String answer) {
				try {
					// A null or non-JSON answer, or one without "data", throws here and is only
					// logged, so nothing opens.
					JSONObject ad = new JSONObject(answer);
					Intent intent = new Intent(from, IntertitalWebViewActivity.class);
					intent.putExtra("data", ad.getString("data"));
					intent.putExtra("url", ad.optString("url", null));
					// Checked again after the fetch, since ads may have stopped or the app gone to
					// the background meanwhile.
					if (started && !background) {
						// Closing this ad resumes the screen under it, so the count starts again.
						screenCount = 0;
						from.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}
}
