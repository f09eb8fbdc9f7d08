package app.hologram.virtual.game.simulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdServiceStub;
import app.game.ads.Splash;

/**
 * Starts the app under Robolectric from the manifest's launcher entry, with the ad service stand-in
 * from stubs/, accepts the privacy policy and prints what opens. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		AdServiceStub adService = new AdServiceStub();
		Splash.AD_SERVER_URL = adService.url();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + home.getTitle() + ": " + home.getClass().getSimpleName());
		Button accept = ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept);
		System.out.println("Privacy dialog shown; pressing " + accept.getText());
		accept.performClick();
		Intent ad = null;
		for (int wait = 0; ad == null && wait < 50; wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			ad = shadowOf(app).getNextStartedActivity();
		}
		System.out.println("Launch ad opened: " + ad.getStringExtra("data"));
		adService.stop();
	}
}
