/*
 * Drives the app's screens under Robolectric with ads pointed at the local ad service. The home
 * screen holds back ads behind the privacy dialog until it is accepted, and acceptance opens the
 * launch ad. Its buttons open keyboard choice, share and help, and back brings up an exit dialog.
 * Each keyboard choice carries its images into the camera preview, which shows a touch marker and
 * releases its camera on pause and destroy. Ads start stopped, so in tests that never accept the
 * policy, nextStarted() only sees intents started by buttons.
 */
package app.hologram.virtual.game.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.game.ads.IntertitalWebViewActivity;
import app.game.ads.WithAdService;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends WithAdService {
	/**
	 * This one store address is expected both in the share text and as the rate link.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=app.hologram.virtual.game.simulator";

	@Test
	public void launchAsksForThePrivacyPolicyBeforeAds() throws Exception {
		// The manifest's launcher entry has to be MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// No acceptance is stored yet, so the home screen shows the privacy dialog.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Dialog privacy = ShadowDialog.getLatestDialog();
		assertTrue(privacy.isShowing());
		WebView policy = privacy.findViewById(R.id.privacyweb);
		assertEquals("file:///android_asset/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());
		// open() throws if the asset is missing; the stream is closed straight away.
		app.getAssets().open("privacypolicy.html").close();
		// No ad may open before the policy is accepted.
		assertNull(nextStarted());

		// Accepting stores the flag, closes the dialog and opens the launch ad, in that order as
		// checked below.
		privacy.findViewById(R.id.privacyaccept).performClick();
		assertFalse(privacy.isShowing());
		assertTrue(app.getSharedPreferences("privacypolicy", 0).getBoolean("accepted", false));
		Intent ad = nextStarted();
		assertEquals(IntertitalWebViewActivity.class.getName(), ad.getComponent().getClassName());
		// The ad text comes from the local ad service, which numbers each ad in an h1 and gives a
		// click address on loopback.
		assertTrue(ad.getStringExtra("data").contains("<h1>Ad "));
		assertTrue(ad.getStringExtra("url").startsWith("http://127.0.0.1:"));
		// One acceptance opens exactly one ad.
		assertNull(nextStarted());

		// With acceptance already stored, a new launch shows no new dialog, since the latest one
		// is still the first, and goes straight to the launch ad.
		Robolectric.buildActivity(MainActivity.class, launch).setup();
		assertSame(privacy, ShadowDialog.getLatestDialog());
		assertEquals(IntertitalWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

		// Once accepted, reopening the policy offers "Back" instead of accepting again.
		main.findViewById(R.id.privacyframe).performClick();
		Button back = ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept);
		assertEquals("Back", back.getText().toString());
	}

	@Test
	public void homeButtonsOpenKeyboardChoiceShareAndHelp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_start).performClick();
		assertEquals(KeyBoardSelect.class.getName(), nextStarted().getComponent().getClassName());

		main.findViewById(R.id.button_share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and that inner intent holds
		// the text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Hey checkout 'Hologram Keyboard' here \n" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

		main.findViewById(R.id.button_help).performClick();
		Intent help = nextStarted();
		assertEquals(Help.class.getName(), help.getComponent().getClassName());
		// Help is built from the intent the button started, then its text is compared with the
		// help string.
		TextView text = Robolectric.buildActivity(Help.class, help).setup().get().findViewById(R.id.textView1);
		assertEquals(app.getString(R.string.help), text.getText().toString());
	}

	@Test
	public void backOpensTheExitDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back opens a confirmation dialog instead of finishing the activity.
		main.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		TextView body = exit.findViewById(R.id.body);
		assertEquals("Are you sure you want to exit this application ?", body.getText().toString());

		exit.findViewById(R.id.rateus).performClick();
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE_PAGE, rate.getDataString());

		// Cancel only closes the dialog; the activity stays.
		exit.findViewById(R.id.exit_cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		// Only the exit button in the dialog finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void eachKeyboardOpensThePreviewWithItsImages() {
		KeyBoardSelect select = Robolectric.buildActivity(KeyBoardSelect.class).setup().get();
		// Each row holds the view to click, the marker drawable and the keyboard background the
		// preview should show.
		int[][] choices = { { R.id.imageView_blue, R.drawable.blue, R.drawable.bg_blue },
				{ R.id.imageView_green, R.drawable.green, R.drawable.bg_green },
				{ R.id.imageView_red, R.drawable.red, R.drawable.bg_red } };
		for (int[] choice : choices) {
			select.findViewById(choice[0]).performClick();
			Intent preview = nextStarted();
			// The preview is built from the started intent so it receives the choice's extras.
			CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
			ImageView marker = camera.findViewById(R.id.imgClose);
			ImageView keyboard = camera.findViewById(R.id.imgkey);
			// getCreatedFromResId gives the resource the drawable was loaded from.
			assertEquals(choice[1], shadowOf(marker.getDrawable()).getCreatedFromResId());
			assertEquals(choice[2], shadowOf(keyboard.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void cameraPreviewShowsTheTouchMarkerAndReleasesTheCamera() {
		ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class).setup();
		CameraPreviewActivity activity = controller.get();
		// mCam is private, so it is read by reflection.
		Camera camera = ReflectionHelpers.getField(activity, "mCam");
		CameraUtil preview = (CameraUtil) ((FrameLayout) activity.findViewById(R.id.camera_view)).getChildAt(0);
		// Robolectric creates no real surface, so surfaceCreated is called by hand to start the
		// preview.
		preview.surfaceCreated(preview.getHolder());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(90, shadowOf(camera).getDisplayOrientation());

		View keyboard = activity.findViewById(R.id.keyboard);
		ImageView marker = activity.findViewById(R.id.imgClose);
		keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		// Work posted after the first down runs here, and the checks follow the second down.
		shadowOf(Looper.getMainLooper()).idle();
		keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		assertEquals(View.VISIBLE, marker.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) marker.getLayoutParams();
		// Both margins are the touch point minus 30: 200 - 30 = 170 and 300 - 30 = 270.
		assertEquals(170, params.leftMargin);
		assertEquals(270, params.topMargin);
		keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 300, 0));
		// Lifting the finger hides the marker again.
		assertEquals(View.GONE, marker.getVisibility());

		controller.pause();
		// Pausing has to release the camera so other apps can open it.
		assertTrue(shadowOf(camera).isReleased());
		controller.resume();
		// Resuming opens a new camera, so the field is read again.
		Camera reopened = ReflectionHelpers.getField(activity, "mCam");
		assertFalse(shadowOf(reopened).isReleased());
		// Resuming must replace the preview view, not add a second one.
		assertEquals(1, ((FrameLayout) activity.findViewById(R.id.camera_view)).getChildCount());
		controller.pause().stop().destroy();
		// Destroying the activity releases the reopened camera too.
		assertTrue(shadowOf(reopened).isReleased());
	}
}
