/*
 * Full-screen viewer for the chosen item's image. onCreate takes an image table by
 * CoverActivity.categoryIndex and a slot from the matching chooser's static itemIndex, then sets
 * the starting scale from CoverActivity.fullSizeImages. It adds page arrows for plant slots 2 and
 * 3 and may show a rate overlay or a remote app recommendation, with the odds kept in shared
 * preferences. onTouch then drives the image matrix: one finger drags, two fingers pinch-zoom with
 * the total zoom held between 1 and 4, and a second still tap doubles or halves the scale.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.tracking.ActivityTracker;

import java.util.Random;

public class ViewActivity extends Activity implements View.OnTouchListener
{

	// the current position of image (scaled/zoom, position/scroll)
	private Matrix imageMatrix = new Matrix();

	/**
	 * Scaled by 1 in onCreate; the matrix set on the view there is a separate local of the same
	 * name.
	 */
	private Matrix baseMatrix = new Matrix();

	// save matrix
	private Matrix savedMatrix = new Matrix();

	// current touch mode: 0 none, 1 drag, 2 zoom
	private int touchMode = 0;

	// saving touch point for scroll scenery
	private PointF startPoint = new PointF();

	// center position when double finger's down
	private PointF midPoint = new PointF();

	// stores the distance when double finger's down
	private float startDistance = 1f;

	/**
	 * Where the first finger went down, in whole pixels; ACTION_UP compares the lift point against
	 * it to tell a tap from a drag.
	 */
	private int downX = 0;

	private int downY = 0;

	/**
	 * Where the finger lifted, truncated to whole pixels, for the tap test.
	 */
	private int upX = 0;

	private int upY = 0;

	/**
	 * Zoom built up over finished pinches, clamped to 1..4 when a finger lifts; pinch moves use it
	 * to keep the overall zoom in that range.
	 */
	private float totalScale = 1;

	/**
	 * Static, so the double-tap zoom state carries over to the next viewer; false means the next
	 * double tap doubles the scale.
	 */
	private static boolean zoomed = false;

	/**
	 * Ratio of the current to the starting finger distance during a pinch; reset to 1 when the
	 * second finger goes down.
	 */
	private float pinchScale;

	/**
	 * Latest distance between the two fingers during a pinch move.
	 */
	private float pinchDistance;

	/**
	 * Counts still taps; the double-tap action fires when it reaches 2 and then resets, with no
	 * time limit checked between taps.
	 */
	private int tapCount = 0;

	/**
	 * Receives the nine matrix entries on each drag move.
	 */
	private float[] matrixValues = new float[9];

	/**
	 * Slot in the active image table; set in onCreate and changed by the plant page arrows.
	 */
	int currentIndex;

	ImageView imageView;

	/**
	 * Package-visible so the page-flip listeners can show plant slots 2 and 3.
	 */
	int[] plantImages;


	private ImageButton dialogCancelButton;
	private ImageButton dialogShareButton;
	private RemoteConfig remoteConfig = new RemoteConfig();
	LinearLayout recommendLayout;
	private ImageView recommendIcon;
	private TextView recommendTitle;
	private TextView recommendDesc;
	private ImageView recommendDownload;
	private ImageView recommendCancel;
	private Random random = new Random();
	/**
	 * Odds denominator for the overlays: one chance in recommendNum each time the viewer opens,
	 * loaded from preferences in onCreate.
	 */
	private int recommendNum = 2;
	private AdBannerLoader adBannerLoader = new AdBannerLoader();
	/**
	 * Package-visible so the rate overlay's listeners can reach it.
	 */
	RelativeLayout rateLayout;
	private ImageButton dialogRateButton;

	// image resources indexed by the selected item; index 0 is unused
	private int[] animalImages = new int[8];

	{
		animalImages[1] = R.drawable.animals_rabbit_view;
		animalImages[2] = R.drawable.animals_dog_view;

		animalImages[3] = R.drawable.animals_chicken_view;

		animalImages[4] = R.drawable.animals_duck_view;

		animalImages[5] = R.drawable.animals_mouse_view;

		animalImages[6] = R.drawable.animals_cat_view;

		animalImages[7] = R.drawable.animals_sheep_view;

	}

	/**
	 * Slots 1 to 8 hold bird images, matching the eight cases of BirdsViewClickListener; slot 0
	 * keeps the default 0.
	 */
	private int[] birdImages = new int[9];

	{
		birdImages[1] = R.drawable.birds_beetle_view;
		birdImages[2] = R.drawable.birds_butterfly_view;

		birdImages[3] = R.drawable.birds_crane_view;

		birdImages[4] = R.drawable.birds_dragonfly_view;

		birdImages[5] = R.drawable.birds_parrot_view;

		birdImages[6] = R.drawable.birds_sparrow_view;

		birdImages[7] = R.drawable.birds_swallow_view;

		birdImages[8] = R.drawable.birds_swan_view;

	}

	/**
	 * Slots 1 to 3 hold insect images, matching InsectViewClickListener's cases.
	 */
	private int[] insectImages = new int[4];
	{
		insectImages[1] = R.drawable.insect_cicada_view;
		insectImages[2] = R.drawable.insect_ladybird_view;
		insectImages[3] = R.drawable.insect_locusts_view;
	}

	/**
	 * Slots 1 to 4 hold scramble images; slot 0 keeps the default 0.
	 */
	private int[] scrambleImages = new int[5];
	{
		scrambleImages[1] = R.drawable.scramble_chameleon_view;
		scrambleImages[2] = R.drawable.scramble_crocodile_view;
		scrambleImages[3] = R.drawable.scramble_lizards_view;
		scrambleImages[4] = R.drawable.scramble_snake_view;
	}
	{
		// Slots 2 and 3 are shown as pages 1/2 and 2/2 with arrows; slots 1 and 4 are single
		// images.
		plantImages = new int[5];
		plantImages[1] = R.drawable.plant_floret_view;
		plantImages[2] = R.drawable.plant_orchid_branch_view;
		plantImages[3] = R.drawable.plant_orchid_plant_view;
		plantImages[4] = R.drawable.plant_yellow_view;
	}

	/**
	 * Slots 1 to 3 hold images for the other category.
	 */
	private int[] otherImages = new int[4];
	{
		otherImages[1] = R.drawable.others_fan_view;
		otherImages[2] = R.drawable.others_fish_view;
		otherImages[3] = R.drawable.others_hat_view;
	}

	/**
	 * Reads the counter from the private RecommendNum preferences file, falling back to 2 when
	 * nothing has been stored yet.
	 */
	private void loadRecommendNum()
	{
		SharedPreferences sharedPref = getSharedPreferences("RecommendNum", Context.MODE_PRIVATE);
		recommendNum = sharedPref.getInt("RecommendNum", 2);
	}

	private void saveRecommendNum(int input)
	{
		// commit writes synchronously on the calling thread and returns whether it succeeded; the
		// result is not checked.
		SharedPreferences sharedPref = getSharedPreferences("RecommendNum", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
		sharedPrefEditor.putInt("RecommendNum", input);
		sharedPrefEditor.commit();
	}

	/**
	 * Determine the space between the first two fingers
	 */
	private static float spacing(MotionEvent event)
	{
		// Euclidean distance between pointers 0 and 1; offsets of 30 and 40 give 50. The event
		// must carry at least two pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.view);


		/** SCALE the image */
		baseMatrix.postScale(1, 1);

		adBannerLoader.showBanner(this);

		// Load the specific picture
		imageView = (ImageView) findViewById(R.id.imageView);
		// The activity handles touches itself, so every gesture on the image goes to onTouch.
		imageView.setOnTouchListener(this);

		// Each category reads the index from its own chooser, and the index must fit that table,
		// for example 1 to 7 for animals, or the array access throws.
		if (CoverActivity.categoryIndex == 1)
		{
			currentIndex = ChooseAnimalsActivity.itemIndex;
			imageView.setImageResource(animalImages[currentIndex]);
		}
		if (CoverActivity.categoryIndex == 2)
		{
			currentIndex = ChooseBirdsActivity.itemIndex;
			imageView.setImageResource(birdImages[currentIndex]);
		}
		if (CoverActivity.categoryIndex == 3)
		{
			currentIndex = ChooseInsectActivity.itemIndex;
			imageView.setImageResource(insectImages[currentIndex]);
		}
		if (CoverActivity.categoryIndex == 4)
		{
			currentIndex = ChooseScrambleActivity.itemIndex;
			imageView.setImageResource(scrambleImages[currentIndex]);
		}
		if (CoverActivity.categoryIndex == 5)
		{
			currentIndex = ChoosePlantActivity.itemIndex;
			imageView.setImageResource(plantImages[currentIndex]);

			// Only plant slots 2 and 3 get the arrow bar and a page label, since they are the two
			// pages of one view.
			if ((currentIndex == 2) || (currentIndex == 3))
			{
				((LinearLayout) this.findViewById(R.id.direction)).setVisibility(LinearLayout.VISIBLE);
				final TextView tip = (TextView) this.findViewById(R.id.tip);

				if (currentIndex == 2)
					tip.setText(" 1/2 ");

				else
					tip.setText(" 2/2 ");

				// Both arrows get the same label view, so either one updates the same page text.
				final ImageView pageFlipLeft = (ImageView) this.findViewById(R.id.left);
				pageFlipLeft.setOnClickListener(new PageFlipLeftListener(ViewActivity.this, tip));

				final ImageView pageFlipRight = (ImageView) this.findViewById(R.id.right);
				pageFlipRight.setOnClickListener(new PageFlipRightListener(ViewActivity.this, tip));
			}
		}
		if (CoverActivity.categoryIndex == 6)
		{
			currentIndex = ChooseOtherActivity.itemIndex;
			imageView.setImageResource(otherImages[currentIndex]);
		}

		// fullSizeImages 0 shows the image at 60 percent and any other value at its natural size;
		// a double tap flips this flag, so the next viewer starts at the other scale.
		if (CoverActivity.fullSizeImages == 0)
		{
			Matrix baseMatrix = new Matrix();
			baseMatrix.postScale(0.6f, 0.6f);
			imageView.setImageMatrix(baseMatrix);
		}
		else
		{
			Matrix baseMatrix = new Matrix();
			baseMatrix.postScale(1, 1);
			imageView.setImageMatrix(baseMatrix);
		}

		/**
		 * Show App Recommend OR Rate Page
		 */
		// Load or initialize the recommendNum
		loadRecommendNum();
		System.err.println(recommendNum);
		// Shows an overlay with a chance of 1 in recommendNum. Each shown overlay raises the
		// counter by one, up to 13, so overlays get rarer: 1/2, 1/3, up to 1/13. A recommendation
		// whose extra info is "0" sets it back to 2 instead.
		if (random.nextInt(recommendNum) == 0)
		{

			// Counters 4, 7 and 12 show the rate overlay instead of a recommendation; with
			// recommendNum 7, nextInt(7) must return 0, and then the rate page appears and 8 is
			// saved.
			if ((recommendNum == 4) || (recommendNum == 7) || (recommendNum == 12))
			{
				// Show Rate Page
				rateLayout = (RelativeLayout) findViewById(R.id.RateIt);
				dialogRateButton = (ImageButton) findViewById(R.id.dialog_rate_btn);
				dialogCancelButton = (ImageButton) findViewById(R.id.dialog_cancel_btn);
				dialogShareButton = (ImageButton) findViewById(R.id.dialog_share_btn);

				if (recommendNum <= 12)
					saveRecommendNum(recommendNum + 1);

				rateLayout.setVisibility(RelativeLayout.VISIBLE);
				// Cancel hides the rate overlay, the rate button opens the store page and share
				// starts sharing, each through its own listener holding this activity.
				dialogCancelButton.setOnClickListener(new HideRateClickListener(ViewActivity.this));

				dialogRateButton.setOnClickListener(new OpenMarketClickListener(ViewActivity.this));

				dialogShareButton.setOnClickListener(new ShareClickListener(ViewActivity.this));

			}
			else
			{
				// Show App Recommend
				if (RemoteConfig.configOk)
				{
					recommendLayout = (LinearLayout) findViewById(R.id.recommend);
					// init recommendation layout and items
					recommendIcon = (ImageView) findViewById(R.id.r_icon);
					recommendTitle = (TextView) findViewById(R.id.r_title);
					recommendDesc = (TextView) findViewById(R.id.r_desc);
					recommendDownload = (ImageView) findViewById(R.id.r_download);
					recommendCancel = (ImageView) findViewById(R.id.r_cancel);

					if (RemoteConfig.configOk)
					{
						// Load or initialize the recommendNum
						loadRecommendNum();
						// equals is called on RemoteConfig.extraInfo, so it has to be non-null
						// whenever configOk is true; a counter of 13 is left as it is.
						if (RemoteConfig.extraInfo.equals("0"))// default num
							saveRecommendNum(2);

						else if (recommendNum <= 12)
							saveRecommendNum(recommendNum + 1);

						// Show recommendation
						recommendIcon.setBackgroundDrawable(RemoteConfig.icon);
						recommendTitle.setText(RemoteConfig.title);
						recommendDesc.setText(RemoteConfig.description);
						recommendLayout.setVisibility(LinearLayout.VISIBLE);
					}

					// Setup event handling
					recommendCancel.setOnClickListener(new HideRecommendClickListener(ViewActivity.this));

					recommendDownload.setOnClickListener(new OpenPromoLinkClickListener(ViewActivity.this));

					recommendIcon.setOnClickListener(new OpenPromoLinkAltClickListener(ViewActivity.this));

				}
			}
		}

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pause and resume both report to ActivityTracker, so each visible session is bracketed by
		// a matching pair of calls.
		ActivityTracker.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{

		// This listener is attached only to the ImageView in onCreate, so the cast holds.
		ImageView touchedImage = (ImageView) view;
		// Masking with ACTION_MASK drops the pointer index bits, so multi-touch actions match
		// their base codes.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
		{
		// press first finger
			case MotionEvent.ACTION_DOWN:
				// Starting from the view's current matrix lets a drag continue from wherever
				// onCreate or the last gesture left the image.
				imageMatrix.set(touchedImage.getImageMatrix());
				savedMatrix.set(imageMatrix);
				startPoint.set(motionEvent.getX(), motionEvent.getY());
				downX = (int) motionEvent.getX();
				downY = (int) motionEvent.getY();
				touchMode = 1;
				break;

			// press second finger
			case MotionEvent.ACTION_POINTER_DOWN:
				// A distance of 10 pixels or less is ignored, which keeps a near-zero divisor out
				// of the pinch ratio; the mode then stays at drag.
				startDistance = spacing(motionEvent);
				pinchScale = 1f;

				if (startDistance > 10f)
				{
					savedMatrix.set(imageMatrix);
					// Zoom is pivoted on the midpoint between the two fingers, fixed when the
					// second finger lands.
					midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2,
							(motionEvent.getY(0) + motionEvent.getY(1)) / 2);
					touchMode = 2;
				}
				break;

			case MotionEvent.ACTION_UP:
				upX = (int) motionEvent.getX();
				upY = (int) motionEvent.getY();

				// A lift within 10 pixels of the down point on both axes counts as a tap: down at
				// 100,100 and up at 108,95 counts, but up at 111,100 does not.
				if ((upX >= (downX - 10)) && (upX <= (downX + 10)) && (upY >= (downY - 10))	&& (upY <= (downY + 10)))
				{
					tapCount++;
				}
				if (tapCount == 2)
				{
					if (CoverActivity.fullSizeImages == 0)
						CoverActivity.fullSizeImages = 1;
					else
						CoverActivity.fullSizeImages = 0;

					// For plants, the page on screen is written back to the chooser's index, so a
					// reopened viewer starts on that page.
					if (CoverActivity.categoryIndex == 5)
					{
						if (currentIndex == 3)
							ChoosePlantActivity.itemIndex = 3;
						else if (currentIndex == 2)
							ChoosePlantActivity.itemIndex = 2;
					}

					// The double tap scales about the top-left origin, doubling or halving the
					// current matrix; totalScale is left unchanged by this path.
					if (zoomed == false)
					{
						imageMatrix.postScale(2f, 2f);
						zoomed = true;
					}
					else
					{
						imageMatrix.postScale(0.5f, 0.5f);
						zoomed = false;
					}
					tapCount = 0;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting either finger ends the pinch, and moves are ignored until a first finger
				// goes down again.
				touchMode = 0;

				// pinchScale holds the value from this gesture's last pinch move, or 1 with none.
				// Example: totalScale 2 and pinchScale 3 give 6, which is stored as 4.
				if (((totalScale * pinchScale) >= 1)
						&& ((totalScale * pinchScale) <= 4))
					totalScale = totalScale * pinchScale;
				else if (((totalScale * pinchScale) <= 1))
					totalScale = 1;
				else if (((totalScale * pinchScale) >= 4))
					totalScale = 4;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1)
				{
					// Each move starts from the matrix saved at touch-down and applies the whole
					// offset from startPoint, so offsets never add up twice.
					imageMatrix.set(savedMatrix);
					imageMatrix.getValues(matrixValues);

					imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);

				}
				else if (touchMode == 2)
				{
					pinchDistance = spacing(motionEvent);
					if (pinchDistance > 10f)
					{
						imageMatrix.set(savedMatrix);

						// Fingers that start 100 apart and are now 150 apart give 1.5; with
						// totalScale 2 the product is 3, under 4, so 1.5 is applied about the
						// midpoint.
						pinchScale = pinchDistance / startDistance;

						if (((totalScale * pinchScale) > 1) && ((totalScale * pinchScale) < 4))
							imageMatrix.postScale(pinchScale, pinchScale,midPoint.x, midPoint.y);
						else if (((totalScale * pinchScale) <= 1))
						{
							// Scaling by 1/totalScale brings the overall zoom to exactly 1
							// (totalScale 2 gives 0.5), and the 4/totalScale branch caps it at 4
							// the same way.
							imageMatrix.postScale((1 / totalScale),(1 / totalScale), midPoint.x, midPoint.y);

						}
						else if (((totalScale * pinchScale) >= 4))
							imageMatrix.postScale((4 / totalScale),
									(4 / totalScale), midPoint.x, midPoint.y);

					}
				}
				break;
			default:
				break;
		}
		// The matrix is applied after every event, even one that changed nothing, and returning
		// true keeps the rest of the gesture coming to this listener.
		touchedImage.setImageMatrix(imageMatrix);
		return true;
	}
}
