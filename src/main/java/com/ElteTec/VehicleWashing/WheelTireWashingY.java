/*
 * Draws the tire image for a vehicle at the view's origin. The view has the same size as the dirt
 * view, 585 or 230 by 194 scaled units, and the dirt view masks itself with this same tire bitmap,
 * so the two line up pixel for pixel.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewSingleY;

public class WheelTireWashingY extends ViewSingleY{

	//inits
	private Paint mPaint_STANDART;
	private Bitmap mMainBitmap;

	public WheelTireWashingY(int vNumberVehicle) {
		super(vNumberVehicle == DataManagerVehiclesY.TANK ? 
				SizeY.fGetCurrentSize(585f) : SizeY.fGetCurrentSize(230f), SizeY.fGetCurrentSize(194f));

		if (Build.VERSION.SDK_INT >= 11){
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		mPaint_STANDART = new Paint();

		String name = "vehicle_tire_" + AssetManagerY.fGetNumPng(
				vNumberVehicle);
		mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap(name, true);

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_STANDART);
	}
}
