package com.GardeVo.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.BitmapSpriteY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.TouchEventY;
import com.GardeVo.gardevo.ViewSingleY;

/**
 * Dirt overlay for one wheel. Brush strokes and the water sprite erase it for good, and it is
 * masked to the tire shape when drawn.
 */
public class WheelDirtWashingY extends ViewSingleY implements TouchEventY{
	
	// bitmap holds the dirt overlay, prepared in fCreateDirt(int type)
	private Bitmap mMainBitmap;
	// canvas to draw into the dirt bitmap
	private Canvas mMainCanvas;
	// touch path corrected to local coordinates
	private Path mPathDestination = new Path();
	// tire bitmap, used as mask
	private Bitmap mWheelBitmap;
	// current tool
	private ToolY.Tools mCurrentTool;
	// paints
	private Paint mPaint_SIMPLE, mPaint_DST_ATOP, mPaint_DST_OUT, mPaint_DST_IN, mPaint_SRC_IN;
	// animation for water
	private BitmapSpriteY mWaterExampleBitmapSprite;
	
	// CONSTRUCTORS
	
	public WheelDirtWashingY(int vehicleType) {
		
		// singleview def constructor
		super(SizeY.fGetCurrentSize((vehicleType == DataManagerVehiclesY.TANK) ? 585.0F : 230.0F),
				// same for both
				SizeY.fGetCurrentSize(194.0F));
		
		// software layer for xfermode drawing
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		// Paints come first because fCreateDirt draws with mPaint_DST_ATOP.
		fCreatePaints();
		
		// def state
		fSetTool(ToolY.Tools.NO_TOOL);
		
		// set bitmap
		fCreateWheelBitmap(vehicleType);
		
		// create dirt overlay
		fCreateDirt(vehicleType);
		
		invalidate();
	}
	
	// private UTILS
	private Paint fCreatePaint(int color, PorterDuff.Mode ferMode) {
		// Builds on the stroke paint, so erasing uses the same scaled width, round caps and round
		// joins as a plain stroke.
		Paint temp = fCreatePaint(color);
		temp.setXfermode( new PorterDuffXfermode(ferMode));
		return temp;
	}
	
	private Paint fCreatePaint(int color) {
		Paint temp = new Paint();
		temp.setAntiAlias(true);
		temp.setColor(color);
		// Rounds sharp corners of the touch path so brush strokes stay smooth.
		temp.setPathEffect(new CornerPathEffect(100));
		temp.setStyle(Paint.Style.STROKE);
		temp.setStrokeJoin( Paint.Join.ROUND);
		temp.setStrokeCap( Paint.Cap.ROUND);
		temp.setStrokeWidth( SizeY.fGetCurrentSize( 120.0F));
		return temp;
	}
	
	private void fCreatePaints() {
		mPaint_SIMPLE = new Paint();
		mPaint_DST_ATOP = fCreatePaint( Color.BLACK, PorterDuff.Mode.DST_ATOP);
		mPaint_DST_IN = fCreatePaint( Color.BLACK, PorterDuff.Mode.DST_IN);
		mPaint_DST_OUT = fCreatePaint( Color.BLACK, PorterDuff.Mode.DST_OUT);
		mPaint_SRC_IN = fCreatePaint( Color.BLACK, PorterDuff.Mode.SRC_IN);
	}
	
	private void fCreateDirt(int vehicleType) {
		Bitmap temp; 
		// get bitmap
		if (vehicleType == DataManagerVehiclesY.TANK) temp = GameActivityY.fGetAssetManager().fGetBitmap( "washing_dirt_brush.png", true);
			else temp = GameActivityY.fGetAssetManager().fGetBitmap( "washing_dirt_brush_def.png", true);
		// A fresh ARGB_8888 bitmap is fully transparent. DST_ATOP onto it gives alpha Sa and
		// colour Sc (Da = 0), which is a plain copy of the dirt image into a bitmap that can be
		// drawn on.
		mMainBitmap = Bitmap.createBitmap( temp.getWidth(), temp.getHeight(), Bitmap.Config.ARGB_8888);
		// create canvas
		mMainCanvas = new Canvas( mMainBitmap);
		// draw initial dirt into canvas
		mMainCanvas.drawBitmap( temp, 0, 0,
				// as shape
				mPaint_DST_ATOP);
	}
	
	/**
	 * Starts at -DISPLAY_HEIGHT, above the view, until fDrawWater moves it.
	 */
	private void fCreateWaterExample() {
		Bitmap temp = GameActivityY.fGetAssetManager().fGetBitmap( "washing_water.png", false);
		mWaterExampleBitmapSprite = new BitmapSpriteY(temp);
		
		// move out of view
		mWaterExampleBitmapSprite.fSetXY(0, 
				// negative disp_height 
				-SizeY.DISPLAY_HEIGHT);
	}
	
	private void fCreateWheelBitmap(int vehicleType) {
				
		 // build string for png
		String name = "vehicle_tire_" +
				AssetManagerY.fGetNumPng(vehicleType);
		
		mWheelBitmap = GameActivityY.fGetAssetManager().fGetBitmap( name, true);
	}
	
	// PUBLIC UTILS
	// for drawing water
	public void fDrawWater(final float x, final float y) {
		// set examplemap x to current (x,y) 
		mWaterExampleBitmapSprite.fSetXY(x - fGetGlobalX(), 
				// minus globals to get local coordinates
				y - fGetGlobalY());
		
		// clear wheel from dirt just when scene is washing
		if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING) {
			// DST_OUT clears dirt wherever the water bitmap has alpha. Outside WASHING the sprite
			// only moves and no dirt is removed.
			mMainCanvas.drawBitmap( mWaterExampleBitmapSprite.fGetBitmap(),
					x - fGetGlobalX(), y - fGetGlobalY(),
					mPaint_DST_OUT);
		}
		invalidate();
	}
	
	public void fSetTool(ToolY.Tools currentTool) {
		mCurrentTool = currentTool;
	}
	
	// OVERRIDED
	@Override
	public void fActionDown(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		
	}

	@Override
	public void fActionUp(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		// Starts an empty destination path for the next stroke.
		mPathDestination = new Path();
	}

	/**
	 * Offset writes a shifted copy into mPathDestination and leaves the screen-space path as it
	 * is. The whole path is redrawn on every move. An opaque DST_OUT over pixels already cleared
	 * changes nothing.
	 */
	@Override
	public void fActionMove(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		// correct touch on global layout
		current.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
				
		// if scene = washing
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
		case WASHING: 
			// if tool = WASHING_BRUSH
			if (mCurrentTool == ToolY.Tools.WASHING_BRUSH)
				// clear
				mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
			break;
		}
				
		// refresh after actions
		invalidate();
	}

	/**
	 * Drops the sprite when leaving PAINTING_AUTO_DRYING. The PAINTING branch of onDraw checks it
	 * for null.
	 */
	public void fPrepareAfterTool(ToolY.Tools oldTool) {
		switch (oldTool) {
		case PAINTING_AUTO_DRYING: {
			// drop all resources
			mWaterExampleBitmapSprite = null;
			break;
		}
		}
	}

	/**
	 * A new off-view sprite is made each time WASHING_AUTO_SHOWER is chosen. fDrawWater and the
	 * auto-shower branch of onDraw need it.
	 */
	public void fPrepareForTool(ToolY.Tools newTool) {
		switch (newTool) {
		case WASHING_AUTO_SHOWER: fCreateWaterExample(); break;
		}
	}

	public void fPrepareForScene(SceneManagerY.Scenes scene) {
		switch (scene) {
		}
	}
	
	// OVERRIDED FROM VIEW
	@Override
	protected void onDraw(Canvas canvas) {
		// Other scenes draw nothing.
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
		case WASHING: // draw dirt and mask if tool is not auto shower
			if (mCurrentTool != ToolY.Tools.WASHING_AUTO_SHOWER) {
				canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
				// DST_IN keeps only pixels where the tire bitmap is opaque. This clips the dirt to
				// the tire, and the view and the tire share the same 0,0 origin.
				canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
			}
			// else draw dirt, water sprite and mask
			else {
				canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
				// Drawn before the mask so the water is clipped to the tire as well.
				mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
				canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
			}
			break;
		
		case PAINTING:
			canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
			if (mWaterExampleBitmapSprite != null) mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
			canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
			break;
		}
	}
	
}
