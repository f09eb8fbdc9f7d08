package app.game.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adservice.AdServiceStub;

/**
 * Runs the ad service stand-in for a test class and points the app at it. Ads start off, and each
 * ad is fetched on the test's own thread.
 */
public abstract class WithAdService {
	protected static AdServiceStub adService;
	protected Application app;

	@BeforeClass
	public static void startAdService() throws Exception {
		adService = new AdServiceStub();
	}

	@AfterClass
	public static void stopAdService() {
		adService.stop();
	}

	@Before
	public void pointTheAppAtTheAdService() {
		app = RuntimeEnvironment.getApplication();
		Splash.AD_SERVER_URL = adService.url();
		// Runs each background step at once on the calling thread; onPostExecute still waits for
		// the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The manager is a static singleton that outlives each test, so ads are stopped to begin
		// each from the same state.
		Manage_Ad.getAdInstanceManage_Ad(app).stopAdsNow();
	}

	/** The next activity started, once the main thread has run what was posted to it. */
	protected Intent nextStarted() {
		// Idling first lets a posted onPostExecute start its ad.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}
}
