/*
 * Shows a strip of seashells over the lower part of the vehicle, which the player scrubs away
 * while washing. The shells live in a mutable bitmap loaded from "seashells.png", and mMainCanvas
 * draws into it. Brush moves in fActionMove and shower water stamps in fDrawWater both erase
 * pixels from that bitmap with the DST_OUT paint. onDraw then masks what is left with the ship
 * bitmap so that only shells over the hull are shown. The water sprite must exist before
 * fDrawWater runs: fPrepareForTool(WASHING_AUTO_SHOWER) creates it and
 * fPrepareAfterTool(PAINTING_AUTO_DRYING) clears it.
 */
package com.GardeVo.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.BitmapSpriteY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.TouchEventY;
import com.GardeVo.gardevo.ViewSingleY;

public class Seashels extends ViewSingleY implements TouchEventY{
	
	private Paint mPaint_SIMPLE;
	private Paint mPaint_DST_ATOP;
	private Paint mPaint_DST_IN;
	private Paint mPaint_DST_OUT;
	private Paint mPaint_SRC_IN;
	
	private Bitmap mShipBitmap;
	private Bitmap mMainBitmap;
	private Canvas mMainCanvas;
	
	private ToolY.Tools mCurrentTool;
	
	/**
	 * Receives each touch path converted to this view's local coordinates; it is reused until
	 * fActionUp replaces it.
	 */
	private Path mPathDestination = new Path();
	
	private BitmapSpriteY mWaterExampleBitmapSprite;
	
	public Seashels(Bitmap shipBitmap) {
		// The view is 900 by 130 in scaled units, which matches the height the parent uses when
		// placing this view above the case's bottom edge.
		super(SizeY.fGetCurrentSize(900), SizeY.fGetCurrentSize(130));
		mShipBitmap = shipBitmap;
		// A software layer gives the Porter-Duff paints in onDraw this view's own pixels to
		// composite against.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		
		fCreatePaints();
		
		// The tool must be set before the first touch, since fActionMove compares it with
		// WASHING_BRUSH.
		fSetTool(ToolY.Tools.NO_TOOL);
		
		fCreateDirt();
		
		invalidate();
			
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		// Aligns the bottom of the ship bitmap with the bottom of the shell bitmap; for example, a
		// shell bitmap 130 high and a ship bitmap 100 high give yMargin 30.
		float yMargin = mMainBitmap.getHeight() - mShipBitmap.getHeight();	
		
		// The ship bitmap drawn with DST_IN clips the shells to the ship's outline
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
			
			case WASHING:
				if (mCurrentTool == ToolY.Tools.WASHING_AUTO_SHOWER){
					canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
					canvas.drawBitmap(mShipBitmap, 0, yMargin, mPaint_DST_IN);
				} else {
					canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
					canvas.drawBitmap(mShipBitmap, 0, yMargin, mPaint_DST_IN);
				}
				
			break;
			
			case PAINTING:
				canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
				canvas.drawBitmap(mShipBitmap, 0, yMargin, mPaint_DST_IN);
			break;
		}
	}

	@Override
	public void fActionDown(float x, float y, Path path) {
		
	}

	@Override
	public void fActionUp(float x, float y, Path path) {
		mPathDestination = new Path();
	}

	@Override
	public void fActionMove(float x, float y, Path path) {
		
		// Writes the shifted copy into mPathDestination, so the shared touch path stays in global
		// coordinates for the other views that receive it.
		path.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
		
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
			case WASHING:
				// DST_OUT with the wide round stroke clears a 120-unit band of shells along the
				// finger's track.
				if (mCurrentTool == ToolY.Tools.WASHING_BRUSH) mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
			break;
		}
		
		invalidate();
	}
	
	
	
	private Paint fCreatePaint(final int pColor, final PorterDuff.Mode pMode) {
		final Paint paint = fCreatePaint(pColor);
		paint.setXfermode(new PorterDuffXfermode(pMode));
		return paint;
	}
	
	/**
	 * Every paint made here is a stroke 120 scaled units wide with round joins and caps, and the
	 * corner effect smooths sharp turns in the finger path.
	 */
	private Paint fCreatePaint(final int pColor) {
		Paint res = new Paint();
		res.setAntiAlias(true);
		res.setColor(pColor);
		res.setPathEffect(new CornerPathEffect(100f));
		res.setStyle(Paint.Style.STROKE);
		res.setStrokeJoin(Paint.Join.ROUND);
		res.setStrokeCap(Paint.Cap.ROUND);
		res.setStrokeWidth(SizeY.fGetCurrentSize(120));
		
		return res;
	}
	
	private void fCreatePaints(){
		mPaint_SIMPLE = new Paint();
		mPaint_DST_ATOP = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_ATOP);
		mPaint_DST_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_IN);
		mPaint_DST_OUT = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_OUT);
		mPaint_SRC_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_IN);
	}
	
	private void fCreateDirt(){
		// The second argument is presumably what makes the returned bitmap writable, since the
		// Canvas on the next line draws into it.
		mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap("seashells.png", true);
		mMainCanvas = new Canvas(mMainBitmap);
	}
	
	private void fCreateWaterExample(){
		Bitmap waterBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);

		mWaterExampleBitmapSprite = new BitmapSpriteY(waterBitmap);
		// Parks the sprite one display height above this view until fDrawWater moves it.
		mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
	}
	
	public void fDrawWater(float pX, float pY){
		mWaterExampleBitmapSprite.fSetXY(pX - fGetGlobalX(), pY - fGetGlobalY());
		
		if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING){
			// Erases wherever the water sprite's opaque pixels fall, converted to local
			// coordinates, and only in the washing scene.
			mMainCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), pX - fGetGlobalX(), pY - fGetGlobalY(), mPaint_DST_OUT);
		}
		
		invalidate();
	}
	
	public void fSetTool(final ToolY.Tools tool){
		mCurrentTool = tool;
	}
	
	public void fPrepareAfterTool(final ToolY.Tools tool){
		switch (tool){
			case PAINTING_AUTO_DRYING: mWaterExampleBitmapSprite = null; break;
		}
	}
	
	public void fPrepareForTool(final ToolY.Tools tool){
		switch (tool){			
			case WASHING_AUTO_SHOWER: fCreateWaterExample(); break;
		}
	}

	
	public void fPrepareForScene(final SceneManagerY.Scenes scene){
		switch (scene){
			case WASHING: break;
			case PAINTING: break;
			case FINISH: break;
		}
	}
	
}
