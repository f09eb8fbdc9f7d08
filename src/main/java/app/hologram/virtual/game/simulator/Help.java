/*
 * Shows the help layout and drives the shared ad manager: each resume passes false to
 * isBackground, enables showAds and calls showAdvertisementNow, and each pause passes true and
 * disables showAds. onCreate also calls Splash's Adcounter and showAppSlider.
 */
package app.hologram.virtual.game.simulator;

import android.app.Activity;
import android.os.Bundle;

import app.game.ads.Manage_Ad;
import app.game.ads.Splash;

public class Help extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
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
