/*
 * Handles the full-screen picker for three miscellaneous models, with a preview image that opens
 * on the fan drawable. onCreate prepares the window, inflates game_other, displays the banner and
 * stores the screen size. The size decides whether the preview is nudged down 30 pixels. Each
 * thumbnail is bound to an OtherItemClickListener with its big drawable and index, and the preview
 * to an OtherViewClickListener. showSelection redraws the preview on demand. The static itemIndex
 * is reset to 1 and CoverActivity.categoryIndex is set to 6 every time the screen is created.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import com.analytics.tracking.ActivityTracker;

public class ChooseOtherActivity  extends Activity {

	Intent intent;
	/**
	 * Static state shared across instances; onCreate resets it to 1, which is the index of the fan
	 * option shown first.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChooseOtherActivity self = this;
	private AdBannerLoader adBannerLoader = new AdBannerLoader();
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Placed before setContentView because window features cannot be requested once content is
	    // set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_other);
	    
	    adBannerLoader.showBanner(this);
	    
	    WindowManager wm = this.getWindowManager();
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    
	    // The 30-pixel vertical shift applies only when the display is exactly 320 wide and 533
	    // tall. The translation runs from 30 to 30, alpha stays fully opaque, and fillAfter keeps
	    // the result. A 720 by 1280 display takes the zero-shift branch.
	    if(screenWidth == 320 && screenHeight == 533){
	    	imageSelect.setBackgroundResource(R.drawable.others_fan_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.others_fan_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // The ids must exist in game_other, since a null view from findViewById would make
	    // setOnClickListener throw; the index values 1 to 3 are what each listener receives.
	    this.bindOption(this, R.id.others_fan, R.drawable.others_fan_big, 1);
	    this.bindOption(this, R.id.others_fish, R.drawable.others_fish_big, 2);
	    this.bindOption(this, R.id.others_hat, R.drawable.others_hat_big, 3);
	    
	    imageSelect.setOnClickListener(new OtherViewClickListener(this));
	    
		CoverActivity.categoryIndex = 6;
	}
	
	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new OtherItemClickListener(this,drawable, index));
    }
	/**
	 * Takes a drawable id, sets it as the preview background and installs a fresh offset
	 * animation; because setAnimation replaces the previous one, the offset never compounds.
	 */
	public final void showSelection(int imageid) {
		
		if(screenWidth == 320 && screenHeight == 533){
			imageSelect.setBackgroundResource(imageid);
			
			AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30f, 30f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
		}
		else{
			imageSelect.setBackgroundResource(imageid);
			
			AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0f, 0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
		}
		
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Called after super.onPause, pairing with the onResume report so the tracker sees every
		// transition.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}

}
