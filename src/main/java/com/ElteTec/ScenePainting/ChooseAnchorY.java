/*
 * Full-screen board for picking one of ten anchors, with a touch-absorbing backdrop stretched to
 * the display, a close button and a 2 by 5 grid of items. Picking an item plays a sound, passes
 * its index to the vehicle's fSetNewAnchor and hides the board. The board starts hidden.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewGroupSingleY;
import com.ElteTec.gardevo.ViewSingleY;

public class ChooseAnchorY extends ViewGroupSingleY
{
    private ScenePaintingY mScenePaintingY;



    public ChooseAnchorY(ScenePaintingY scenePaintingY, VehicleWashingY vehicleY)
    {
        mScenePaintingY = scenePaintingY;
        fCreateViews(vehicleY);
        fSetVisible(false);
    }



    private void fCreateViews(final VehicleWashingY vehicleY)
    {
        //back
        ViewSingleY back = new ViewSingleY("painting_board_back.png", false)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                // Returning true consumes every touch on the backdrop, so taps do not reach views
                // beneath the open board.
                return true;
            }
        };
        // A pivot at the top-left corner makes the scale stretch the image from the origin to
        // exactly cover the display.
        back.setPivotX(0);
        back.setPivotY(0);
        back.setScaleX((float)SizeY.DISPLAY_WIDTH / back.fGetWidth());
        back.setScaleY((float)SizeY.DISPLAY_HEIGHT / back.fGetHeight());
        fAddView(back);

        //close button
        ChooseItemY close = new ChooseItemY("painting_close_board.png")
        {
            @Override
            public void fAction()
            {
                ChooseAnchorY.this.fSetVisible(false);
            }
        };
        close.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        fAddView(close);

        fAddViewItems(vehicleY);
    }

    private void fAddViewItems(final VehicleWashingY vehicleY)
    {
        // Grid x centers fall at 0.1, 0.3, 0.5, 0.7 and 0.9 of display width, and rows at 0.35 and
        // 0.65 of height.
        float x = SizeY.DISPLAY_WIDTH * 0.1f;
        float y = SizeY.DISPLAY_HEIGHT * 0.35f;
        float xStep = SizeY.DISPLAY_WIDTH * 0.2f;
        float yStep = SizeY.DISPLAY_HEIGHT * 0.30f;

        for(int i = 0; i < 2; i++)
        {
            for(int k = 0; k < 5; k++)
            {
                // Index across the grid runs 0 to 9; row 1, column 2 gives 7, which is used both
                // for the image name and the anchor.
                final int num = i * 5 + k;
                ChooseItemY item = new ChooseItemY("painting_anchor_board_" + AssetManagerY.fGetNumPng(num))
                {
                    @Override
                    public void fAction()
                    {
                        AudioY.fPlayEffect(AudioY.AU_PAINTING_DISK);
                        vehicleY.fSetNewAnchor(num);
                        ChooseAnchorY.this.fSetVisible(false);
                    }
                };
                item.fSetXYCenter(x, y);
                fAddView(item);

                x += xStep;
            }

            // Moves x back five steps to the first column before the next row.
            x -= xStep * 5;
            y += yStep;
        }
    }
}
