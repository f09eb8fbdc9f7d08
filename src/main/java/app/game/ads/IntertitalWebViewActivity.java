/*
 * Shows an HTML ad, passed in the launching Intent's "data" extra, in a full-screen portrait
 * WebView with a close button. onCreate reads the "url" and "data" extras, renders the markup,
 * applies the settings from configure_interstitalWebViewsPages and attaches two touch listeners. A
 * press on the WebView opens the "url" extra, or defaultAd_ClickUrlString when that extra is
 * absent, through an ACTION_VIEW Intent and closes this screen. Touching the close button also
 * finishes the activity.
 */
package app.game.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import app.hologram.virtual.game.simulator.R;

public class IntertitalWebViewActivity extends Activity  {
	private WebView wView;
	private String urlString=null;
	private String dataString=null;
	public String defaultAd_ClickUrlString="http://www.adstudio.example";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView or Android throws, so both window
		// changes come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.vertical_layout);
		Bundle extrasBundle = getIntent().getExtras();
		
		// Without extras the layout still shows, but the WebView stays empty and neither listener
		// is attached.
		if (extrasBundle != null) 
		{
			
			
			// Kept in a field because touch_Listener reads it later; a missing key gives null,
			// which the listener swaps for the default.
			this.urlString=extrasBundle.getString("url");
			this.dataString= extrasBundle.getString("data");
			WebView webView = (WebView) findViewById(R.id.webView_intertital);
			
			// The markup is rendered straight from the string; a null base URL gives the page an
			// about:blank origin.
			webView.loadDataWithBaseURL(null,dataString,"text/html","UTF-8",null);
			 
            configure_interstitalWebViewsPages(webView);
            webView.setOnTouchListener(touch_Listener);
            
            Button closeButton = (Button) findViewById(R.id.closebutton);
			
			closeButton.setOnTouchListener(closeListenerpage);
		}
	}
	
	/**
	 * This API is used to configure the web view.
	 * 
	 * @param wViews ( WebView ) Web view that has to be configured.
	 */
	@SuppressLint("NewApi")
	private static void configure_interstitalWebViewsPages(WebView wViews)
    {
        /*
         * Enable or disable the support for JavaScript on the web pages
         *  that this WebView can load.
         */

        WebSettings settings = wViews.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wViews.setBackgroundColor(Color.TRANSPARENT);
		
		  // setLayerType exists only from API 11, hence the version check and the NewApi
		  // suppression.
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		  { 
			  wViews.setLayerType(
		      WebView.LAYER_TYPE_SOFTWARE, null); 
		  }
       
    }
	
	/**
	 * TouchListener to listen the touch event. As in this case the user click on webview
	 * and the page opened from add 
	 */
	public OnTouchListener touch_Listener =  new OnTouchListener() {
		@SuppressWarnings("deprecation")
		public boolean onTouch(View view, MotionEvent event)
		{
		
			// Only ACTION_DOWN navigates, but returning true for every action consumes the whole
			// gesture, so the WebView's own touch handling never runs.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				try {
					String _url=urlString;
					if(urlString==null)
					{
						_url=defaultAd_ClickUrlString;
					}
				
					// If no app handles the Intent, startActivity throws; the catch logs it,
					// finish is skipped and the ad stays open.
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
		 
					startActivity(intent);
					
					finish();
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			return true;
		}
	};
	
	public OnTouchListener closeListenerpage=new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Any touch event on the button finishes the activity, not only a release; the event
			// is then handed to the button's own handling.
			IntertitalWebViewActivity.this.finish();
			
			return v.onTouchEvent(event);
		}
	};
	
}
