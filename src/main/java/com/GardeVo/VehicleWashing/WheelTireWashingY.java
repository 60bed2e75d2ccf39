/*
 * Draws the vehicle's tire image at the view's top-left corner with a plain paint. The view is 585
 * by 194 scaled units for a tank and 230 by 194 otherwise, and the image name is built the same
 * way as the dirt overlay's mask.
 */
package com.GardeVo.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewSingleY;

public class WheelTireWashingY extends ViewSingleY {
	
	// tire bitmap
	private Bitmap mMainBitmap;
	// simple Paint 'standart'
	private Paint mPaint_STANDART;
	
	public WheelTireWashingY (int typeCar) {
		
		// construct singleview
		super( (typeCar == DataManagerVehiclesY.TANK) ? SizeY.fGetCurrentSize(585) 
				 : SizeY.fGetCurrentSize(230),
				 SizeY.fGetCurrentSize(194));
		
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		// paint
		mPaint_STANDART = new Paint();
		// get bitmap name
		String name = "vehicle_tire_" +
				AssetManagerY.fGetNumPng(typeCar);
		// create bitmap
		mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap( name, true);
		
		invalidate();
	}
	
	// OVERRIDED
	@Override
	protected void onDraw(Canvas canvas) {
		// The bitmap is drawn at its own size, not stretched to the view bounds.
		canvas.drawBitmap( mMainBitmap, 0, 0, mPaint_STANDART);
	}
}
