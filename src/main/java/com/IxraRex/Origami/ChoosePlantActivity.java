/*
 * Drives a full-screen picker for plant models, where three thumbnails feed one preview that
 * starts on the floret drawable. onCreate sets window flags, inflates game_plant, starts the
 * banner and captures the display size used to offset the preview. It binds a
 * PlantItemClickListener per thumbnail and a PlantViewClickListener on the preview. showSelection
 * swaps the image later with the same offset rule. On every creation the static itemIndex returns
 * to 1 and CoverActivity.categoryIndex becomes 5.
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

public class ChoosePlantActivity  extends Activity{

	Intent intent;
	/**
	 * Static, hence shared across instances; reset to 1 in onCreate, the index given to the floret
	 * option that is previewed first.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChoosePlantActivity self = this;
	private AdBannerLoader adBannerLoader = new AdBannerLoader();
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Requested before setContentView, as the framework throws if a feature is requested after
	    // content is set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_plant);
	    
	    adBannerLoader.showBanner(this);
	    
	    WindowManager wm = this.getWindowManager();
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    
	    // For a 320 by 533 pixel display the preview moves 30 pixels down through a translation
	    // pinned at y 30, with fillAfter keeping it. Any other size, such as 480 by 854, uses a
	    // zero translation.
	    if(screenWidth == 320 && screenHeight == 533){
	    	imageSelect.setBackgroundResource(R.drawable.plant_floret_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.plant_floret_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // The ids must be in game_plant, otherwise findViewById yields null and binding throws;
	    // the listeners receive the indices exactly as written here, 1, 2 and 4.
	    this.bindOption(this, R.id.plant_floret, R.drawable.plant_floret_big, 1);
	    this.bindOption(this, R.id.plant_orchid, R.drawable.plant_orchid_big, 2);
	    this.bindOption(this, R.id.plant_yellow, R.drawable.plant_yellow_big, 4);
	    
	    imageSelect.setOnClickListener(new PlantViewClickListener(this));
	    
		CoverActivity.categoryIndex = 5;
	}
	
	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new PlantItemClickListener(this,drawable, index));
    }
	/**
	 * Sets imageid as the background and installs a new animation set in place of the old one, so
	 * the offset is rebuilt at 30 or 0 pixels each time instead of adding up.
	 */
	public final void showSelection(int imageid) {
		if(screenWidth == 320 && screenHeight == 533) {
			imageSelect.setBackgroundResource(imageid);
			
			AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30f, 30f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
		}
		else {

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
		// Sent after the superclass pause, matching the onResume report below.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}

}
