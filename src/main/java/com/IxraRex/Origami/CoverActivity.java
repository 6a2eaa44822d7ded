/*
 * Opening screen that runs full screen with the display kept on, shows the main layout and an ad
 * banner, and starts a remote recommendation fetch. The begin button runs a flip animation pivoted
 * on the screen centre, and the listeners called after it replace the cover with the category
 * menu. Two static fields are shared with the viewer: categoryIndex picks which image table it
 * uses, and fullSizeImages picks its starting scale.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.tracking.ActivityTracker;

public class CoverActivity extends Activity {
	FlipAnimation flipAnimation;
	float centerX;
	float centerY;
	private ImageView beginButton;
	RelativeLayout coverLayout;
	private RemoteConfig recommendation = new RemoteConfig();
	static int fullSizeImages = 0;
	AdBannerLoader adBannerLoader = new AdBannerLoader();
	static int categoryIndex = 0;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, because the platform throws
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);

		
		adBannerLoader.showBanner(this);

		// Half the display size gives the pivot for the flip; a 720 by 1280 display gives 360 and
		// 640.
		centerX = getWindowManager().getDefaultDisplay().getWidth() / 2.0f;
		centerY = getWindowManager().getDefaultDisplay().getHeight() / 2.0f;

		beginButton = (ImageView) findViewById(R.id.begin);
		coverLayout = (RelativeLayout) findViewById(R.id.cover_activity);

		flipAnimation = new FlipAnimation(centerX, centerY);
		flipAnimation.setDuration(600L);

		// The listener reads coverLayout and flipAnimation from this activity, so both must be set
		// before a click can arrive.
		beginButton.setOnClickListener(new CoverStartClickListener(CoverActivity.this));

		recommendation.fetchRecommendation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume both report to ActivityTracker, so each visible session is bracketed by
		// a matching pair of calls.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

}
