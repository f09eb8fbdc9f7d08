/*
 * Shows the back camera preview with a coloured keyboard image over it and a marker image that
 * follows the finger. onCreate picks both drawables from AppConstant.SELECTED_KEYBOARD, which
 * KeyBoardSelect sets before launching, and moves the marker to each touch point on the keyboard
 * frame. The camera is opened and its CameraUtil view added in onResume, then the view removed and
 * the camera released in onPause, so these two steps must stay paired.
 */
package app.hologram.virtual.game.simulator;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.game.ads.Manage_Ad;
import app.game.ads.Splash;

public class CameraPreviewActivity extends Activity {

	private Camera mCam = null;
	private CameraUtil mCamView = null;
	ImageView keyboardHologramImage,clickImage;

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.cam_preview);
	        
	        FrameLayout frameLayoutkeyboard=(FrameLayout) findViewById(R.id.keyboard);
	        clickImage=(ImageView) findViewById(R.id.imgClose);
	       
	       
	        keyboardHologramImage=(ImageView) findViewById(R.id.imgkey);
	        
	       // With SELECTED_KEYBOARD at 0 or any other value no branch runs and both images keep
	       // what the layout gives them.
	       if(AppConstant.SELECTED_KEYBOARD==AppConstant.KEYBOARD_BLUE){
	    	   clickImage.setImageResource(R.drawable.blue);
	    	   keyboardHologramImage.setImageResource(R.drawable.bg_blue);
	       }else if(AppConstant.SELECTED_KEYBOARD==AppConstant.KEYBOARD_GREEN){
	    	   clickImage.setImageResource(R.drawable.green);
	    	   keyboardHologramImage.setImageResource(R.drawable.bg_green);
	       }
	       else if(AppConstant.SELECTED_KEYBOARD==AppConstant.KEYBOARD_RED){
	    	   clickImage.setImageResource(R.drawable.red);
	    	   keyboardHologramImage.setImageResource(R.drawable.bg_red);
	       }
	        
	        
	      
			frameLayoutkeyboard.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action=event.getAction();
	                if(action==MotionEvent.ACTION_DOWN){
	                	FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)clickImage.getLayoutParams();
	                	int leftMargin=(int)event.getX();
	                	int topMargin=(int)event.getY();
	                	// Centres the marker on the touch point, in the keyboard frame's
	                	// coordinates: a touch at (300, 500) with a 100 by 80 marker gives left
	                	// 250 and top 460.
	                	params.setMargins(leftMargin-clickImage.getWidth()/2, topMargin-clickImage.getHeight()/2, 0, 0);
	                	clickImage.setLayoutParams(params);
	                	clickImage.setVisibility(View.VISIBLE);
	                	
	                	
	                	
	                }else if(action==MotionEvent.ACTION_UP){
	                	 clickImage.setVisibility(View.GONE);
	                }
					// Consuming ACTION_DOWN keeps the rest of the gesture coming here, including
					// the ACTION_UP that hides the marker.
					return true;
					
				}
			});
			new Splash().showAppSlider(this);
	 }
	 
	// Ad Activity override 
	 @Override
		protected void onResume() {
			Manage_Ad.getAdInstanceManage_Ad(this).isBackground(false);
			Manage_Ad.getAdInstanceManage_Ad(this).showAds(false);
			super.onResume();
	        try {
				// Camera.open returns null when there is no back camera and throws when it cannot
				// be opened; both leave mCam null and skip the preview.
				mCam = Camera.open();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mCam != null) {
				// A new preview view is added on each resume; onPause removes it, so views do not
				// pile up.
				mCamView = new CameraUtil(this, mCam);
				FrameLayout camera_view = (FrameLayout) findViewById(R.id.camera_view);
				camera_view.addView(mCamView);
			}
		}
		
	@Override
	 protected void onPause() {
		 
		 Manage_Ad.getAdInstanceManage_Ad(this).isBackground(true);
			Manage_Ad.getAdInstanceManage_Ad(this).showAds(false);
		// The camera is released so other apps, and the next resume of this screen, can open it.
		if (mCam != null) {
			((FrameLayout) findViewById(R.id.camera_view)).removeView(mCamView);
			mCam.release();
			mCam = null;
		}	
		  super.onPause();
	}
}
