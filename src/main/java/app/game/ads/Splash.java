package app.game.ads;

import android.app.Activity;

import app.hologram.virtual.game.simulator.R;

/**
 * Ad steps that every screen takes: the slide-in, the screen count and the launch ad.
 */
public class Splash {
	public static final String AD_USERAGENT_STRING = "HologramKeyboard/1.0 (Android)";
	/** The ad service's address; tests and the start point it at the stand-in in stubs/. */
	public static String AD_SERVER_URL = "http://ads.adstudio.example/interstitial";

	/** Counts one screen toward the next ad. */
	public void Adcounter(Activity activity) {
		// Only counts; showAdvertisementNow decides whether two screens have passed.
		Manage_Ad.getAdInstanceManage_Ad(activity).screenCount++;
	}

	/** The launch ad: one interstitial at once when there is a network, whatever the count. */
	public void ShowInterstitalBegining(Activity activity) {
		if (NetworkConnection.isInternetConnected(activity)) {
			// Skips the count and the showAds flag; started and foreground are still checked when
			// the answer arrives.
			Manage_Ad.getAdInstanceManage_Ad(activity).openInterstitial();
		}
	}

	public void showAppSlider(Activity activity) {
		activity.overridePendingTransition(R.anim.inleft, R.anim.outright);
	}
}
