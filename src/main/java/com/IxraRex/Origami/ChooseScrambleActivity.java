/*
 * Provides a full-screen picker for four reptile models, whose large preview opens on the
 * chameleon drawable. onCreate configures the window, inflates game_scramble, shows the banner and
 * measures the display. It attaches a ScrambleItemClickListener to each thumbnail and a
 * ScrambleViewClickListener to the preview. showSelection updates the preview image and re-applies
 * the offset, which shifts it 30 pixels only on a 320x533 display. Each creation resets the static
 * itemIndex to 1 and sets CoverActivity.categoryIndex to 4.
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

public class ChooseScrambleActivity  extends Activity {
	
	Intent intent;
	/**
	 * One class-wide value shared by all instances; onCreate sets it back to 1 to match the
	 * chameleon preview, which is bound with index 1.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChooseScrambleActivity self = this;

	private AdBannerLoader adBannerLoader = new AdBannerLoader();

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must come before setContentView; requesting a window feature after the content is set
	    // raises an exception.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_scramble);

	    adBannerLoader.showBanner(this);
	    
	    WindowManager wm = this.getWindowManager();
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    // Exactly 320 by 533 pixels triggers a translation that starts and stays at y 30, held by
	    // fillAfter, so the preview sits 30 pixels lower. Any other size, for example 800 by 1280,
	    // applies a zero shift.
	    if(screenWidth == 320 && screenHeight == 533) {
	    	imageSelect.setBackgroundResource(R.drawable.scramble_chameleon_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.scramble_chameleon_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // Each id must exist in game_scramble, since a null result from findViewById would throw
	    // on setOnClickListener; indices 1 to 4 follow the listed order.
	    this.bindOption(this, R.id.scramble_chameleon, R.drawable.scramble_chameleon_big, 1);
	    this.bindOption(this, R.id.scramble_crocodile, R.drawable.scramble_crocodile_big, 2);
	    this.bindOption(this, R.id.scramble_lizards, R.drawable.scramble_lizards_big, 3);
	    this.bindOption(this, R.id.scramble_snake, R.drawable.scramble_snake_big, 4);
	    
	    imageSelect.setOnClickListener(new ScrambleViewClickListener(this));
	    
		CoverActivity.categoryIndex = 4;
	}

	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new ScrambleItemClickListener(this,drawable, index));
    }
	/**
	 * Sets the given drawable as the preview background and replaces any earlier animation, so the
	 * 30-pixel shift is reapplied, not accumulated.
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
		// Reported after super.onPause so every resume report has a matching pause.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}

}
