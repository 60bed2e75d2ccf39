/*
 * Draws the removable dirt layer over one wheel and lets the player erase it. The dirt image is
 * copied into a private mutable bitmap, which brush strokes and the water sprite punch holes into
 * with DST_OUT. onDraw then clips the result to the tire shape with DST_IN. Callers must run
 * fPrepareForTool(WASHING_AUTO_SHOWER) before using the shower tool or calling fDrawWater, because
 * that call creates the water sprite both of them draw.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.BitmapSpriteY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY.Tools;
import com.ElteTec.gardevo.TouchEventY;
import com.ElteTec.gardevo.ViewSingleY;

public class WheelDirtWashingY extends ViewSingleY implements TouchEventY{
	
	//inits
	private	Paint	mPaint_SIMPLE, mPaint_DST_ATOP, mPaint_DST_IN, 
					mPaint_DST_OUT, mPaint_SRC_IN;
	private Bitmap	mMainBitmap, mWheelBitmap; 
	private Canvas	mMainCanvas;
	private BitmapSpriteY mWaterExampleBitmapSprite;
	private Path	mPathDestination = new Path();
	private Tools	mCurrentTool;
	
	/**
	 * Width is 585 scaled units for the tank and 230 for other vehicles, with height 194, matching
	 * the tire view. fCreatePaints must come before fCreateDirt, which draws with mPaint_DST_ATOP.
	 */
	public WheelDirtWashingY(int vNumberVehicle) {
		super(	vNumberVehicle == DataManagerVehiclesY.TANK ? 
				SizeY.fGetCurrentSize(585f) : SizeY.fGetCurrentSize(230f), SizeY.fGetCurrentSize(194f));
		
		// A software layer renders this view into its own bitmap, so the DST_IN mask in onDraw
		// only clears this view's pixels and not what lies beneath it.
		if (Build.VERSION.SDK_INT >= 11){
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		
		fCreatePaints();
		fSetTool(Tools.NO_TOOL);
		fCreateWheelBitmap(vNumberVehicle);
		fCreateDirt(vNumberVehicle);

		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {

		switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
		case WASHING:
			// Both branches end by drawing the tire bitmap with DST_IN, which keeps dirt (and
			// water) only where the tire has alpha, so nothing shows outside the wheel.
			if (mCurrentTool != Tools.WASHING_AUTO_SHOWER){
		         //Draw main bitmap
		         canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
		       
		         //Mask with the wheel bitmap in DST_IN mode
		         canvas.drawBitmap(mWheelBitmap, 0,	0,	mPaint_DST_IN);
			}else{
		         //Draw main bitmap
		         canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);

		         //Draw Water Sprite
		         mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);

		         //Mask with the wheel bitmap in DST_IN mode
		         canvas.drawBitmap(mWheelBitmap, 0,	0,	mPaint_DST_IN);
			}
			break;

		case PAINTING:
			//Draw main bitmap
	        canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
	        
	        //Draw water example from the auto shower
	        if (mWaterExampleBitmapSprite != null){
	        	// The sprite exists only between fPrepareForTool(WASHING_AUTO_SHOWER) and
	        	// fPrepareAfterTool(PAINTING_AUTO_DRYING), hence the null check here.
	        	mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
	        }
	         
	        //Mask with the wheel bitmap in DST_IN mode
	        canvas.drawBitmap(mWheelBitmap, 0,	0,	mPaint_DST_IN);
			break;
		}
	}
	
	@Override
	public void fActionDown(float pX, float pY, Path path) {
	}

	@Override
	public void fActionUp(float pX, float pY, Path path) {
		mPathDestination = new Path();
	}

	@Override
	public void fActionMove(float pX, float pY, Path path) {
		// Moves the gesture path from global to view-local coordinates, writing the result into
		// mPathDestination and leaving the caller's path unchanged.
		path.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
		switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
		case WASHING:
			if (mCurrentTool == Tools.WASHING_BRUSH){
		         // Strokes the path 120 scaled units wide with DST_OUT on the private bitmap,
		         // permanently erasing dirt alpha along the stroke.
		         mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
			}
			break;
		}
		
		invalidate();
	}
	
	/********************For initialization*/
	private Paint fCreatePaint(int color, Mode mode){
		Paint paint = fCreatePaint(color);
		paint.setXfermode(new PorterDuffXfermode(mode));
		
		return paint;
	}
	private Paint fCreatePaint(int color){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color); 
		// The large corner radius smooths sharp turns in a finger path so the erased stroke stays
		// rounded.
		paint.setPathEffect(new CornerPathEffect(100f));
		paint.setStyle(Paint.Style.STROKE); 
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(SizeY.fGetCurrentSize(120f));
		
		return paint;
	}
	private void fCreatePaints(){
		mPaint_SIMPLE = new Paint();//Paints for draw bitmap
		// Drawn onto the fully transparent new bitmap, DST_ATOP gives result alpha equal to the
		// source alpha and result colour equal to the source colour, so the dirt is copied
		// unchanged.
		mPaint_DST_ATOP  = fCreatePaint(Color.BLACK, Mode.DST_ATOP);
		mPaint_DST_IN  = fCreatePaint(Color.BLACK, Mode.DST_IN);
		mPaint_DST_OUT  = fCreatePaint(Color.BLACK, Mode.DST_OUT);
		mPaint_SRC_IN  = fCreatePaint(Color.BLACK, Mode.SRC_IN);
	}
	private void fCreateDirt(int vNumberVehicle){
		Bitmap DirtBitmap;

		if (vNumberVehicle == DataManagerVehiclesY.TANK){
			DirtBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_brush.png", true);
		}else{
			DirtBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_brush_def.png", true);
		}
		
		// A fresh mutable bitmap is needed because the asset is drawn into it and then erased by
		// brush and water strokes.
		mMainBitmap = Bitmap.createBitmap(DirtBitmap.getWidth(), DirtBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		mMainCanvas = new Canvas(mMainBitmap);

		mMainCanvas.drawBitmap(DirtBitmap, 0, 0, mPaint_DST_ATOP);
	}
	private void fCreateWaterExample(){
		Bitmap b = GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
		mWaterExampleBitmapSprite = new BitmapSpriteY(b);
		// Starts one display height above the view, so the sprite stays out of sight until
		// fDrawWater positions it.
		mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
	}
	private void fCreateWheelBitmap(int vNumberVehicle){
		String name = "vehicle_tire_" + AssetManagerY.fGetNumPng(
				vNumberVehicle);
		mWheelBitmap = GameActivityY.fGetAssetManager().fGetBitmap(name, true);
	}
	
	/********************For out usage*/
	public void fDrawWater(float X, float Y){
		
		// In WASHING, the sprite moves and also erases the dirt under its opaque pixels. In other
		// scenes it only moves, and onDraw shows it.
		mWaterExampleBitmapSprite.fSetXY(X - fGetGlobalX(), Y - fGetGlobalY()); 
		if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING){
			mMainCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), X  - fGetGlobalX(), Y - fGetGlobalY(), mPaint_DST_OUT);
		}
		
		invalidate();
	}
	public void fSetTool(Tools tool){
		mCurrentTool = tool;
	}
	
	/********************For constructions and destructions*/
	public void fPrepareAfterTool(Tools tool){
		switch(tool){
		case PAINTING_AUTO_DRYING:
			mWaterExampleBitmapSprite = null;
			break;
		}
	}
	public void fPrepareForTool(Tools tool){
		switch(tool){
		case WASHING_AUTO_SHOWER:
			fCreateWaterExample();
			break;
		}
	}
	public void fPrepareForScene(Scenes scene){
		switch(scene){
		case WASHING:
			break;
		case PAINTING:
			break;
		}
	}
}
