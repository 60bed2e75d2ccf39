/*
 * Gives a vehicle body a single bitmap view. It loads the vehicle's "v_back_" image, draws its
 * "v_front_" image on top at the origin, scales the result with SizeY.fGetCurrentSize and hands it
 * to ViewY.
 */
package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewY;

public class CaseChooseY extends ViewY {
    private static Paint mPaint_SIMPLE = new Paint();
    private int mNumOfCar;

    public CaseChooseY(int num) {
        super(getBitmap(num));
    }

    /**
     * The Canvas draws straight into the loaded back bitmap, so that bitmap must be mutable, or
     * Canvas throws IllegalStateException. The front image keeps its own size and is not scaled
     * before drawing.
     */
    private static Bitmap getBitmap(int num) {
        Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmapOriginal("v_back_" + AssetManagerY.fGetNumPng(num), true);
        Canvas canvas = new Canvas(bitmap);
        Bitmap tempBmp = GameActivityY.fGetAssetManager().fGetBitmapOriginal("v_front_" + AssetManagerY.fGetNumPng(num), true);
        canvas.drawBitmap(tempBmp,0, 0, mPaint_SIMPLE);

        // Width and height are converted separately. The true flag turns on filtering while
        // resizing.
        return Bitmap.createScaledBitmap(bitmap,
                SizeY.fGetCurrentSize(bitmap.getWidth()),
                SizeY.fGetCurrentSize(bitmap.getHeight()), true);
    }

    /**
     * Left empty: the body has no per-frame behaviour.
     */
    @Override
    public void fUpdate(float deltaTime) {
    }

}
