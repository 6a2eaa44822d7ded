/*
 * Shows a full-screen picker with eight model thumbnails and a preview image that defaults to the
 * beetle drawable. onCreate hides the title, keeps the screen on, inflates game_birds, starts the
 * banner and reads the display size that controls the preview offset. Each thumbnail gets a
 * BirdItemClickListener carrying its large drawable and index, and the preview gets a
 * BirdsViewClickListener. showSelection is the path for changing the preview afterwards. The
 * static itemIndex goes back to 1 and CoverActivity.categoryIndex becomes 2 whenever this screen
 * is created.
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

public class ChooseBirdsActivity extends Activity {

	Intent intent;
	/**
	 * One copy for the whole class, not per instance; the reset in onCreate makes it start at 1,
	 * the index of the beetle entry that is previewed first.
	 */
	static int itemIndex = 1;
	private ImageView imageSelect;
	private int screenWidth;
	private int screenHeight;
	ChooseBirdsActivity self = this;
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Has to run before setContentView, since requesting a window feature after the content is
	    // set throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    Window window = getWindow();  
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    setContentView(R.layout.game_birds);
	    
	    // adBannerLoader is declared further down, but field initializers run at construction,
	    // before onCreate, so it is already set here.
	    adBannerLoader.showBanner(this);
	    
	    // Looked up only after setContentView, because the view tree that holds image_select does
	    // not exist before inflation.
	    imageSelect = (ImageView)this.findViewById(R.id.image_select);
	    itemIndex = 1;
	    
	    WindowManager wm = this.getWindowManager();
	    screenWidth = wm.getDefaultDisplay().getWidth();
	    screenHeight = wm.getDefaultDisplay().getHeight();
	    
	    // The exact 320 by 533 pixel size moves the preview 30 pixels down with a translation
	    // fixed at y 30 from start to end, kept in place by fillAfter. Other sizes, such as 320 by
	    // 480, use a zero translation, so the image sits where the layout places it.
	    if(screenWidth == 320 && screenHeight == 533){
	    	imageSelect.setBackgroundResource(R.drawable.birds_beetle_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 30.0f, 30.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    else{
	    	imageSelect.setBackgroundResource(R.drawable.birds_beetle_big);
	    	
	    	AnimationSet as = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
	    }
	    
	    // The ids must be present in game_birds or findViewById yields null and the listener call
	    // fails; indices run 1 to 8 in thumbnail order.
	    this.bindOption(this, R.id.birds_beetle, R.drawable.birds_beetle_big, 1);
	    this.bindOption(this, R.id.birds_butterfly, R.drawable.birds_butterfly_big, 2);
	    this.bindOption(this, R.id.birds_crane, R.drawable.birds_crane_big, 3);
	    this.bindOption(this, R.id.birds_dragonfly, R.drawable.birds_dragonfly_big, 4);
	    this.bindOption(this, R.id.birds_parrot, R.drawable.birds_parrot_big, 5);
	    this.bindOption(this, R.id.birds_sparrow, R.drawable.birds_sparrow_big, 6);
	    this.bindOption(this, R.id.birds_swallow, R.drawable.birds_swallow_big, 7);
	    this.bindOption(this, R.id.birds_swan, R.drawable.birds_swan_big, 8);
	    
	    imageSelect.setOnClickListener(new BirdsViewClickListener(this));

		CoverActivity.categoryIndex = 2;
	}
	
	private void bindOption(Activity activity, int id, int drawable, int index) {
		View v = activity.findViewById(id);
		
		v.setOnClickListener(new BirdItemClickListener(this,drawable, index));
    }
	/**
	 * The caller passes a drawable resource id, for example one of the large drawables bound
	 * above. Any earlier animation is replaced, so the offset is set afresh and does not
	 * accumulate.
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
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0.0f, 0.0f);
			AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
			as.addAnimation(aa);
			as.addAnimation(ta);
			as.setFillAfter(true);
			imageSelect.setAnimation(as);
		}
	}

	private AdBannerLoader adBannerLoader = new AdBannerLoader();

	@Override
	public void onPause() {
		super.onPause();
		// Sent after the superclass pause; paired with the onResume report so every resume is
		// matched by a pause.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);	
	}
}
