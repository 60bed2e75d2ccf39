/*
 * Scrolls a horizontal strip of copies of one bitmap to the left without end. The copies are laid
 * step apart, and the group's X is wrapped modulo that step, so the strip jumps back by exactly
 * one copy after moving a full step.
 */
package com.ElteTec.SceneFinish;

import android.graphics.Bitmap;

import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.ViewGroupY;
import com.ElteTec.gardevo.ViewSingleY;

public class MovingViewY extends ViewGroupY
{
    //static vars=============================================
    public static final int NO_STEP = -1;

    //instances=============================================
    private float mSpeed;
    private float mStep;



    public MovingViewY(String name, int count, float step, float speed)
    {
        mSpeed = speed;
        fCreateViews(name, count, step);
    }



    private void fCreateViews(String name, int count, float step)
    {
        Bitmap b = GameActivityY.fGetAssetManager().fGetBitmap(name, false);
        // NO_STEP uses the bitmap width, so the copies touch edge to edge.
        mStep = step == MovingViewY.NO_STEP ? b.getWidth() : step;

        for (int i = 0; i < count; i++)
        {
            ViewSingleY vs = new ViewSingleY(b);
            fAddView(vs);
            vs.fSetX(i * mStep);
        }
    }



    @Override
    public void fUpdate(float delta)
    {
        float position = fGetX() - mSpeed * delta;
        // Java % keeps the dividend's sign: with step 100, x -95 and a move of 10, -105 % 100 =
        // -5, so X stays between -step and 0.
        fSetX(position % mStep);
    }
}
