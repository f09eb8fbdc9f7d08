/*
 * Checks when Manage_Ad opens an interstitial, how the ad page behaves and that screens slide in,
 * all under Robolectric. WithAdService runs before each test: it points Splash.AD_SERVER_URL at a
 * local ad service, runs each AsyncTask on the calling thread and stops ads. As a result, an ad is
 * fetched and started within the same test step. Each check calls nextStarted(), which drains the
 * main looper and pops the next started intent, so a null there means nothing opened since the
 * previous check.
 */
package app.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.hologram.virtual.game.simulator.CameraPreviewActivity;
import app.hologram.virtual.game.simulator.Help;
import app.hologram.virtual.game.simulator.KeyBoardSelect;
import app.hologram.virtual.game.simulator.MainActivity;
import app.hologram.virtual.game.simulator.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends WithAdService {
	private static void assertAd(Intent intent) {
		// Only the target class is compared; the extras an ad carries are checked in the ad page
		// test.
		assertEquals(IntertitalWebViewActivity.class.getName(), intent.getComponent().getClassName());
	}

	/** Launches the home screen with the policy accepted, which starts ads and opens the launch ad. */
	private ActivityController<MainActivity> launch() {
		// commit() writes at once, so the acceptance is stored before setup() creates the home
		// screen and reads it.
		app.getSharedPreferences("privacypolicy", 0).edit().putBoolean("accepted", true).commit();
		// setup() drives the activity through create, start, resume and visible in one call.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static MotionEvent touch() {
		// A single down event at (10, 10) with zero down and event times and no meta state, enough
		// to trigger a tap handler.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
	}

	@Test
	public void screensOpenAnAdEverySecondScreenButTheCameraNever() {
		ActivityController<MainActivity> main = launch();
		// The launch ad ignores the screen count. Per Manage_Ad, opening it resets screenCount to
		// 0.
		assertAd(nextStarted());
		main.pause().resume();
		// Coming back to the home screen alone must stay below the two screens that
		// showAdvertisementNow needs.
		assertNull(nextStarted());

		// Each trip to another screen is expected to open one ad, and the returns after it none.
		// Because each ad resets the count, the same pattern holds for both screens.
		for (Class<? extends Activity> screen : Arrays.asList(Help.class, KeyBoardSelect.class)) {
			main.pause();
			ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen).setup();
			assertAd(nextStarted());
			opened.pause().resume();
			assertNull(nextStarted());
			opened.pause();
			main.resume();
			assertNull(nextStarted());
		}

		main.pause();
		// With the count already at two, only the camera screen itself can account for the null
		// below.
		Manage_Ad.getAdInstanceManage_Ad(app).screenCount = 2;
		Robolectric.buildActivity(CameraPreviewActivity.class).setup();
		assertNull(nextStarted());
	}

	@Test
	public void noAdInTheBackgroundAfterStopWithoutNetworkOrAnswer() {
		MainActivity main = launch().get();
		assertAd(nextStarted());
		Manage_Ad ads = Manage_Ad.getAdInstanceManage_Ad(main);
		// The count meets the threshold, so the background flag is the only guard left to block
		// the ad.
		ads.screenCount = 2;
		ads.isBackground(true);
		ads.showAdvertisementNow();
		assertNull(nextStarted());
		ads.isBackground(false);

		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		// The active network is kept so it can be restored once the no-network case is done.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, NetworkConnection.isInternetConnected returns false, as
		// NetworkConnectionTest shows.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ads.showAdvertisementNow();
		// The launch ad skips the count check but still needs a network.
		new Splash().ShowInterstitalBegining(main);
		assertNull(nextStarted());
		shadowOf(connectivity).setActiveNetworkInfo(network);

		// No answer comes from port 1 on loopback, so the fetch yields null. Parsing that in
		// onPostExecute throws, the exception is caught, and nothing opens.
		Splash.AD_SERVER_URL = "http://127.0.0.1:1/";
		ads.showAdvertisementNow();
		assertNull(nextStarted());
		Splash.AD_SERVER_URL = adService.url();

		ads.stopAdsNow();
		ads.showAdvertisementNow();
		assertNull(nextStarted());
		// start_advertisement sets screenCount back to 0, so the count has to be raised to two
		// again below.
		ads.start_advertisement();
		ads.screenCount = 2;
		ads.showAdvertisementNow();
		assertAd(nextStarted());
	}

	@Test
	public void adPageShowsTheAdAndOpensItsAddressOnTap() {
		launch();
		Intent ad = nextStarted();
		// The ad page is built from the very intent the launch ad started, so it gets the same
		// "data" and "url".
		IntertitalWebViewActivity page = Robolectric.buildActivity(IntertitalWebViewActivity.class, ad).setup().get();
		WebView web = page.findViewById(R.id.webView_intertital);
		// The page has to hand the "data" extra to loadDataWithBaseURL unchanged.
		assertEquals(ad.getStringExtra("data"), shadowOf(web).getLastLoadDataWithBaseURL().data);
		web.dispatchTouchEvent(touch());
		Intent click = nextStarted();
		assertEquals(Intent.ACTION_VIEW, click.getAction());
		assertEquals(ad.getStringExtra("url"), click.getDataString());
		assertTrue(page.isFinishing());

		// Without a "url" extra, a tap must lead to the page's defaultAd_ClickUrlString instead.
		ad.removeExtra("url");
		page = Robolectric.buildActivity(IntertitalWebViewActivity.class, ad).setup().get();
		page.findViewById(R.id.webView_intertital).dispatchTouchEvent(touch());
		assertEquals(page.defaultAd_ClickUrlString, nextStarted().getDataString());

		page = Robolectric.buildActivity(IntertitalWebViewActivity.class, ad).setup().get();
		// The close button finishes the page without starting any other activity.
		page.findViewById(R.id.closebutton).dispatchTouchEvent(touch());
		assertTrue(page.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void everyScreenSlidesIn() {
		assertTrue(AnimationUtils.loadAnimation(app, R.anim.inleft) instanceof TranslateAnimation);
		assertTrue(AnimationUtils.loadAnimation(app, R.anim.outright) instanceof TranslateAnimation);
		for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, KeyBoardSelect.class,
				CameraPreviewActivity.class, Help.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// The shadow records the last pending transition that the screen set while it was
			// being set up.
			assertEquals(R.anim.inleft, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.outright, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
	}
}
