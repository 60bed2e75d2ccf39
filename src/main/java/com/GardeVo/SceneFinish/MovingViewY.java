/*
 * Scrolls a row of copies of one bitmap to the left without end. The copies sit at multiples of
 * the step. Each update shifts the whole group left by speed times dt, wrapped by the step so the
 * row repeats without a jump.
 */
package com.GardeVo.SceneFinish;

import android.graphics.Bitmap;

import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.ViewGroupY;
import com.GardeVo.gardevo.ViewSingleY;

public class MovingViewY extends ViewGroupY {
    /**
     * Passed as step to use the bitmap width, so the copies touch edge to edge.
     */
    public static final int NO_STEP = -1;

    private float mSpeed;
    /**
     * Spacing between copies, and also the distance after which the offset wraps.
     */
    private float mStep;

    public MovingViewY(String name, int numView, float step, float speed){
        this.mSpeed = speed;
        this.fCreateViews(name, numView, step);
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fCreateViews(String name, int numView, float step){
        AssetManagerY assetManager = GameActivityY.fGetAssetManager();
        Bitmap bitmap = assetManager.fGetBitmap(name, false);
        this.mStep = (step == NO_STEP ? bitmap.getWidth() : step);

        for (int i = 0; i < numView; i++) {
            ViewSingleY view = new ViewSingleY(bitmap);
            this.fAddView(view);
            view.fSetX(i * this.mStep);
        }
    }
    /* -------------------------------------------------------- *
            --=  Public Segment  =--
     * -------------------------------------------------------- */
    @Override
    public void fUpdate(float dt){
        // Java's remainder keeps the sign of the moved x, so the offset stays in (-step, 0]. For
        // example, with step 100, x of -95 and speed*dt of 10, -105 % 100 gives -5. To leave no
        // gap, the copies must cover the visible width plus one step.
        this.fSetX((this.fGetX() - this.mSpeed * dt) % this.mStep);
    }
}
