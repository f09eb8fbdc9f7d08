/*
 * Home screen of the app, with buttons that open KeyBoardSelect and Help, a share sheet, a privacy
 * policy dialog and an exit dialog that replaces the normal back action. A boolean "accepted" in
 * the "privacypolicy" preferences file decides the first-run flow. Until it is true, the privacy
 * dialog opens on launch, and the Manage_Ad start call and the Splash interstitial call wait for
 * its accept button. Manage_Ad is fetched through getAdInstanceManage_Ad on each call and told
 * about each resume, pause and destroy.
 */
package app.hologram.virtual.game.simulator;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.game.ads.Manage_Ad;
import app.game.ads.Splash;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The slider call runs on every create, before the privacy check.
		new Splash().showAppSlider(MainActivity.this);
	    
		Button startButton = (Button)findViewById(R.id.button_start);
		Button share = (Button)findViewById(R.id.button_share);
		Button help = (Button)findViewById(R.id.button_help);
		
		startButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, KeyBoardSelect.class);
				MainActivity.this.startActivity(intent);
			}
		});
	
		share.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// This is the same store link the exit dialog's rate button opens, so both must
				// change together.
				String urlString = "https://play.google.com/store/apps/details?id=app.hologram.virtual.game.simulator";
				
				Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
				shareintent.setType("text/plain");	
				shareintent.putExtra(Intent.EXTRA_TEXT, "Hey checkout '" + getResources().getString(R.string.app_name) + "' here \n" +urlString);
				MainActivity.this.startActivity(Intent.createChooser(shareintent, "Select"));
			}
		});
		
		help.setOnClickListener(new OnClickListener() {
		
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, Help.class);
				MainActivity.this.startActivity(intent);
			}
		});
		
		FrameLayout privacy = (FrameLayout)findViewById(R.id.privacyframe);
		privacy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPrivacyDialog();
			}
		});
		
		// On first launch the ad start calls are skipped here and are made instead by the accept
		// button in showPrivacyDialog.
		if(!isPrivacyChecked()) {
			showPrivacyDialog();
		} else {
			Manage_Ad.getAdInstanceManage_Ad(this).start_advertisement();
			new Splash().ShowInterstitalBegining(MainActivity.this);
		}
			
	}
	
	@Override
	protected void onResume() {
		// These calls run before super.onResume, and onPause sets the same two values the other
		// way.
		Manage_Ad.getAdInstanceManage_Ad(this).isBackground(false);
		Manage_Ad.getAdInstanceManage_Ad(this).showAds(true);
		
		new Splash().Adcounter(MainActivity.this);
		
		Manage_Ad.getAdInstanceManage_Ad(this).showAdvertisementNow();
		
		
		super.onResume();
	};
	
	@Override
	protected void onPause() {
		Manage_Ad.getAdInstanceManage_Ad(this).isBackground(true);
		Manage_Ad.getAdInstanceManage_Ad(this).showAds(false);
		super.onPause();
	};
	
	@Override
	protected void onDestroy() {
		Manage_Ad.getAdInstanceManage_Ad(this).stopAdsNow();
		super.onDestroy();
	};

	/**
	 * super.onBackPressed is never called, so back only opens this dialog and the activity ends
	 * only through the exit button. The privacy dialog's key listener also calls this, which
	 * stacks this dialog over it.
	 */
	public void onBackPressed() {
		final Dialog dialog = new Dialog(this,
				R.style.customDialog);

		dialog.setContentView(R.layout.exitdialog);
		
		TextView tvBody = (TextView) dialog.findViewById(R.id.body);
		
		tvBody.setText("Are you sure you want to exit this application ?");
		Button exit = (Button) dialog.findViewById(R.id.exit);
		Button cancel = (Button) dialog.findViewById(R.id.exit_cancel);
		
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				dialog.dismiss();
				
			}
		});
		Button rate = (Button) dialog.findViewById(R.id.rateus);
		rate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=app.hologram.virtual.game.simulator"));
				startActivity(in);
				
			}
		});
		
		exit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MainActivity.this.finish();
				dialog.dismiss();				
			}
		});
	
		dialog.show();

	}
	
	private void showPrivacyDialog() {
		final Dialog dialog = new Dialog(this);
		// The transparent window background lets the layout's own shape show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.privacy_dialog);
		dialog.setCanceledOnTouchOutside(false);
		// With both off, touches outside and back presses never close the dialog, so the accept
		// button is the only way to dismiss it.
		dialog.setCancelable(false);
		
		WebView webView = (WebView)dialog.findViewById(R.id.privacyweb);
		String htmlPage = "file:///android_asset/privacypolicy.html";
		webView.loadUrl(htmlPage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.privacyaccept);
		// When it is reopened from the privacy frame after acceptance, the same button just closes
		// the dialog.
		if(isPrivacyChecked()) {
			acceptButton.setText("Back");
		}
		
		final ScrollView sv = (ScrollView)dialog.findViewById(R.id.privacy_scroll);
		Handler handler = new Handler();
		// After one second the scroll view moves to its top offset plus 20, for example to y=20
		// when getTop() is 0.
		handler.postDelayed(new Runnable() {
			public void run() {
				sv.smoothScrollTo(0, sv.getTop()+20);
			}
		}, 1000);
		
		acceptButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Ads start only on the first acceptance, so reopening the dialog later does not
				// start them again.
				if(isPrivacyChecked() == false) {
					Manage_Ad.getAdInstanceManage_Ad(MainActivity.this).start_advertisement();
					new Splash().ShowInterstitalBegining(MainActivity.this);
				}
				// The flag is saved after the check above, so that check still sees the old value.
				setPrivacyChecked();
				dialog.dismiss();
			}
		});
		
		// This runs on every dismissal, including the "Back" case.
		dialog.setOnDismissListener(new OnDismissListener() {
			
			public void onDismiss(DialogInterface dialog) {
				Manage_Ad.getAdInstanceManage_Ad(MainActivity.this).showAdvertisementNow();
			}
		});
		
		dialog.setOnKeyListener(new OnKeyListener() {
			
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Back is consumed on both down and up but acted on only on up, so one press opens
				// one exit dialog.
				if (keyCode == KeyEvent.KEYCODE_BACK){
					if (event.getAction() == KeyEvent.ACTION_UP) {
						onBackPressed();
					}				
					handled = true;
				}
				return handled;
			}
		});

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes()); 
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        
        // The height is 35% of the display height, for example 1920 px gives 672 px.
        lp.height =(int) ((this.getWindowManager().getDefaultDisplay().getHeight()) * 0.35f);   
		
		dialog.show();
		
		
        // The copied attributes, with full width and the computed height, are applied to the
        // window after the first show.
        dialog.getWindow().setAttributes(lp);
		dialog.show();
	}

	private boolean isPrivacyChecked() {
		boolean isChecked = false;
		String ACCEPTED = "accepted";
		// setPrivacyChecked uses the same file and key, so both must change together.
		SharedPreferences sp = getSharedPreferences("privacypolicy", MODE_PRIVATE);
		// A missing key is written as false, and the method returns false either way.
		if(sp.contains(ACCEPTED)){
			isChecked = sp.getBoolean(ACCEPTED, false);
		}
		else
		{
			Editor edit = sp.edit();
			edit.putBoolean(ACCEPTED, false);
			edit.commit();
		}
		return isChecked;
		
	}
	
	private void setPrivacyChecked() {
		String ACCEPTED = "accepted";
		SharedPreferences sp = getSharedPreferences("privacypolicy", MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(ACCEPTED, true);
		// commit writes synchronously, so any later isPrivacyChecked call reads true.
		edit.commit();
	}
	
}
