/*
 * Builds a full-screen animal-model picker with seven thumbnails and one large preview image,
 * which starts on the rabbit drawable. onCreate sets up the window, inflates game_animals, shows a
 * banner and records the display size. It then binds an AnimalItemClickListener to each thumbnail
 * and an AnimalsViewClickListener to the preview. showSelection later swaps the preview drawable
 * and reapplies the size-dependent offset. The static itemIndex is reset to 1 and
 * CoverActivity.categoryIndex is set to 1 on every creation, so both values outlive this instance.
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

public class ChooseAnimalsActivity  extends Activity {
	
	Intent intent;
	/**
	 * Static, so all instances share one value, along with any code in the package that reads it;
	 * onCreate puts it back to 1, the index bound to the rabbit preview shown first.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChooseAnimalsActivity self = this;
	private AdBannerLoader adBannerLoader = new AdBannerLoader();
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, which throws if they come
	    // later, so this call stays above the layout inflation.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_animals);
	    
	    adBannerLoader.showBanner(this);
	    
	    WindowManager wm = this.getWindowManager();
	    // Raw pixel size of the default display; only the exact pair 320 by 533 picks the shifted
	    // preview below.
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    imageSelect.setBackgroundResource(R.drawable.animals_rabbit_big);
	    
	    // On a 320x533 display the preview is pushed 30 pixels down. The four-float
	    // TranslateAnimation works in absolute pixels and both starts and ends at y 30, alpha
	    // stays at 1.0, and fillAfter keeps the final transform, so the offset persists. A 480x800
	    // display goes to the else branch and gets no shift.
	    if(screenWidth == 320 && screenHeight == 533){
	    	imageSelect.setBackgroundResource(R.drawable.animals_rabbit_big);
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.animals_rabbit_big);
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // Each id must exist in game_animals, because findViewById returns null for a missing id
	    // and setOnClickListener would then throw; the last argument is the index given to that
	    // option's listener.
	    this.bindOption(this, R.id.animals_rabbit, R.drawable.animals_rabbit_big, 1);
	    this.bindOption(this, R.id.animals_dog, R.drawable.animals_dog_big, 2);
	    this.bindOption(this, R.id.animals_chicken, R.drawable.animals_chicken_big, 3);
	    this.bindOption(this, R.id.animals_duck, R.drawable.animals_duck_big, 4);
	    this.bindOption(this, R.id.animals_mouse, R.drawable.animals_mouse_big, 5);
	    this.bindOption(this, R.id.animals_cat, R.drawable.animals_cat_big, 6);
	    this.bindOption(this, R.id.animals_sheep, R.drawable.animals_sheep_big, 7);
	    
	    imageSelect.setOnClickListener(new AnimalsViewClickListener(this));
	    CoverActivity.categoryIndex = 1;
	}
	
	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new AnimalItemClickListener(this,drawable, index));
    }
	
	/**
	 * Sets imageid as the preview background and rebuilds the same offset animation; setAnimation
	 * replaces the previous set, so repeated calls keep the shift at 30 pixels rather than
	 * stacking it.
	 */
	public final void showSelection(int imageid) {
		
		if(screenWidth == 320 && screenHeight == 533){
			imageSelect.setBackgroundResource(imageid);
			
			AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
		}
		else{
			imageSelect.setBackgroundResource(imageid);
			
			AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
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
		// Reported after super.onPause, matching the onResume report below so the tracker sees
		// both ends of each visible period.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}
}
