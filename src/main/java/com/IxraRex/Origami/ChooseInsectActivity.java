/*
 * Runs a full-screen picker for three insect models, with a large preview that begins on the
 * cicada drawable. onCreate configures the window, inflates game_insect, shows the banner and
 * records the display pixels. It then wires an InsectItemClickListener to each thumbnail and an
 * InsectViewClickListener to the preview. showSelection changes the preview image using the same
 * 30-pixel rule for a 320x533 display. The class-wide itemIndex is reset to 1 and
 * CoverActivity.categoryIndex is set to 3 on each creation.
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

public class ChooseInsectActivity  extends Activity {
	
	Intent intent;
	/**
	 * Shared by every instance because it is static; reset to 1 in onCreate so it agrees with the
	 * cicada preview, the option bound with index 1.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChooseInsectActivity self = this;
	private AdBannerLoader adBannerLoader = new AdBannerLoader();
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must precede setContentView, otherwise the framework rejects the feature request with an
	    // exception.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_insect);
	    
	    adBannerLoader.showBanner(this);
	    
	    WindowManager wm = this.getWindowManager();
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    
	    // Only a display of exactly 320 by 533 pixels shifts the preview: the translation starts
	    // and ends at 30 pixels on y, and fillAfter holds it there. Any other size, for example
	    // 540 by 960, applies a zero translation.
	    if(screenWidth == 320 && screenHeight == 533){
	    	imageSelect.setBackgroundResource(R.drawable.insect_cicada_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.insect_cicada_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // Every id has to be in game_insect, or findViewById returns null and binding throws;
	    // indices 1 to 3 follow the order listed.
	    this.bindOption(this, R.id.insect_cicada, R.drawable.insect_cicada_big, 1);
	    this.bindOption(this, R.id.insect_ladybird, R.drawable.insect_ladybird_big, 2);
	    this.bindOption(this, R.id.insect_locusts, R.drawable.insect_locusts_big, 3);
	    
	    imageSelect.setOnClickListener(new InsectViewClickListener(this));
	    
		CoverActivity.categoryIndex = 3;
	}
	
	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new InsectItemClickListener(this,drawable, index));
    }
	/**
	 * Replaces the preview background with imageid and sets a new animation set in place of the
	 * old one, so the vertical offset is reset rather than added.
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
		// Reported after super.onPause so each pause pairs with the onResume report.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}

}
