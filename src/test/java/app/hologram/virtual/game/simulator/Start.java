package app.hologram.virtual.game.simulator;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.game.ads.WithAdService;

/**
 * Starts the app under Robolectric from the manifest's launcher entry, with the ad service stand-in
 * from stubs/, accepts the privacy policy and prints what opens. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends WithAdService {
	@Test
	public void start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest, so the run follows whatever it names.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + home.getTitle() + ": " + home.getClass().getSimpleName());
		Button accept = ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept);
		System.out.println("Privacy dialog shown; pressing " + accept.getText());
		accept.performClick();
		// nextStarted idles the main looper, so the ad fetched on acceptance has opened by then.
		System.out.println("Launch ad opened: " + nextStarted().getStringExtra("data"));
	}
}
