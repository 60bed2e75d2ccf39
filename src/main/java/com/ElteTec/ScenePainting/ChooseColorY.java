/*
 * Full-screen color picker built like the anchor board: a touch-absorbing stretched backdrop, a
 * close button and a 2 by 5 grid of swatches, starting hidden. Choosing swatch n sets colors[n] on
 * the vehicle and hides the board. It then shows the painting brush tool and marks a tool as
 * chosen on the scene.
 */
package com.ElteTec.ScenePainting;

import android.graphics.Color;
import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.ViewGroupSingleY;
import com.ElteTec.gardevo.ViewSingleY;

public class ChooseColorY extends ViewGroupSingleY
{
    private ScenePaintingY mScenePaintingY;



    public ChooseColorY(ScenePaintingY scenePaintingY, VehicleWashingY vehicleY)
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
                // Consuming all touches keeps taps from passing through the open board.
                return true;
            }
        };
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
                ChooseColorY.this.fSetVisible(false);
            }
        };
        close.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        fAddView(close);

        fAddViewItems(vehicleY);
    }

    private void fAddViewItems(final VehicleWashingY vehicleY)
    {
        // Ten opaque colors are packed as ints by Color.rgb, one per grid cell; the array length
        // must stay in step with the 2 by 5 loops, since num indexes it directly.
        final int colors[] =
        {
                Color.rgb(255,  74,  0),
                Color.rgb(90,  133,  0),
                Color.rgb(255, 204,  0),
                Color.rgb(255,  51, 153),
                Color.rgb(0,   49, 210),
                Color.rgb(249,   0,   0),
                Color.rgb(156,  40, 255),
                Color.rgb(0,  197, 229),
                Color.rgb(145, 233,   0),
                Color.rgb(201,  84,   0)
        };

        float x = SizeY.DISPLAY_WIDTH * 0.1f;
        float y = SizeY.DISPLAY_HEIGHT * 0.35f;
        float xStep = SizeY.DISPLAY_WIDTH * 0.2f;
        float yStep = SizeY.DISPLAY_HEIGHT * 0.30f;

        for(int i = 0; i < 2; i++)
        {
            for(int k = 0; k < 5; k++)
            {
                // num runs 0 to 9 and selects both the swatch image and the color; row 1, column 0
                // gives 5, the red rgb(249, 0, 0).
                final int num = i * 5 + k;
                ChooseItemY item = new ChooseItemY("painting_color_" + AssetManagerY.fGetNumPng(num))
                {
                    @Override
                    public void fAction()
                    {
                        vehicleY.fSetColor(colors[num]);
                        ChooseColorY.this.fSetVisible(false);
                        // After the color is set, the scene's brush tool appears and mToolIsChosen
                        // records that a tool has been picked.
                        ChooseColorY.this.mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_BRUSH);
                        ChooseColorY.this.mScenePaintingY.mToolIsChosen = true;
                    }
                };
                item.fSetXYCenter(x, y);
                fAddView(item);

                x += xStep;
            }

            // Returns x to the first column and moves down one row.
            x -= xStep * 5;
            y += yStep;
        }
    }
}
