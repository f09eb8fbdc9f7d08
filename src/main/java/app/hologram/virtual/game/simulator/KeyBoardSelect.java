/*
 * Lets the user pick the blue, green or red keyboard and opens CameraPreviewActivity for it. Each
 * image's click handler starts the preview and stores the matching code in
 * AppConstant.SELECTED_KEYBOARD, which the preview reads in its onCreate. Ad manager calls match
 * Help: resume enables ads and requests one now; pause marks the screen as background and disables
 * them.
 */
package app.hologram.virtual.game.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import app.game.ads.Manage_Ad;
import app.game.ads.Splash;

public class KeyBoardSelect extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyboard_select);
		ImageView imageView_blue=(ImageView) findViewById(R.id.imageView_blue);
		ImageView imageView_green=(ImageView) findViewById(R.id.imageView_green);
		ImageView imageView_red=(ImageView) findViewById(R.id.imageView_red);
		imageView_blue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent=new Intent(KeyBoardSelect.this, CameraPreviewActivity.class);
			    	startActivity(intent);
			    	// Setting the code after startActivity still works: the launch is only queued,
			    	// and CameraPreviewActivity's onCreate runs later on this main thread, once
			    	// this handler returns.
			    	AppConstant.SELECTED_KEYBOARD=AppConstant.KEYBOARD_BLUE;
			}
		});
		imageView_green.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent=new Intent(KeyBoardSelect.this, CameraPreviewActivity.class);
			    	startActivity(intent);
			    	AppConstant.SELECTED_KEYBOARD=AppConstant.KEYBOARD_GREEN;
			}
		});
		imageView_red.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent=new Intent(KeyBoardSelect.this, CameraPreviewActivity.class);
			    	startActivity(intent);
			    	AppConstant.SELECTED_KEYBOARD=AppConstant.KEYBOARD_RED;
			}
		});
		
		// Both Splash calls run once per creation, not on each return to this screen.
		new Splash().Adcounter(this);
		new Splash().showAppSlider(this);
		
		
	}
	
	 @Override
		protected void onResume() {
			Manage_Ad.getAdInstanceManage_Ad(this).isBackground(false);
			Manage_Ad.getAdInstanceManage_Ad(this).showAds(true);
			Manage_Ad.getAdInstanceManage_Ad(this).showAdvertisementNow();
			super.onResume();
		}
		
	@Override
	 protected void onPause() {
		 Manage_Ad.getAdInstanceManage_Ad(this).isBackground(true);
			Manage_Ad.getAdInstanceManage_Ad(this).showAds(false);
		 super.onPause();

	}

}
