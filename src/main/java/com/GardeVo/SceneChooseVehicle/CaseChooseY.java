/*
 * Builds the image view for one vehicle. It paints the vehicle's front picture onto its back
 * picture and scales the result to the current display size. The view has no per-frame behaviour.
 */
package com.GardeVo.SceneChooseVehicle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewY;

public class CaseChooseY extends ViewY {

    private static Paint mPaint_SIMPLE = new Paint();
    private int mNumOfCar;

    public  CaseChooseY (int pNumOfVehicles){
        // The bitmap is built in a static helper because Java allows no instance code to run
        // before the super call.
        super(getBitmap(pNumOfVehicles));
    }

    // Draws the front layer over the back layer, then scales to the current screen size
    private static Bitmap getBitmap(int pNumOfVehicles){
        Bitmap back;
        // Both asset names are derived from the vehicle number through AssetManagerY.fGetNumPng,
        // so the back and front files for a vehicle must share that suffix.
        back = GameActivityY.fGetAssetManager().fGetBitmapOriginal
                ("v_back_" + AssetManagerY.fGetNumPng(pNumOfVehicles), true);

        // Drawing into the back bitmap changes it in place, with the front picture at (0,0) on
        // top; the back must be loaded first.
        new Canvas(back).drawBitmap( GameActivityY.fGetAssetManager().fGetBitmapOriginal
                        ("v_front_" + AssetManagerY.fGetNumPng(pNumOfVehicles), true)
                ,0,0,mPaint_SIMPLE);
        // Width and height are each converted separately by SizeY.fGetCurrentSize.
        return Bitmap.createScaledBitmap(back, SizeY.fGetCurrentSize(back.getWidth()),
                SizeY.fGetCurrentSize(back.getHeight()), true);
}

    /**
     * Nothing on the case animates, so the per-frame update is empty.
     */
    @Override
    public void fUpdate(float pSecondsElapsed) {

    }
}
