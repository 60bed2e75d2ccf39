/*
 * Shows a full-screen board of ten paint colors over the painting scene, built and laid out like
 * the anchor board. Picking an item sets that color on the vehicle, hides the board, shows the
 * painting brush in the scene's tool view and sets the scene's mToolIsChosen. The board thus
 * writes to those two scene fields, while the close button changes neither.
 */
package com.GardeVo.ScenePainting;

import android.graphics.Color;
import android.view.MotionEvent;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.ViewGroupSingleY;
import com.GardeVo.gardevo.ViewSingleY;

public class ChooseColorY extends ViewGroupSingleY {

    /**
     * Needed to reach the scene's mToolY and mToolIsChosen when a color is picked.
     */
    private ScenePaintingY mScenePaintingY;

    public ChooseColorY(ScenePaintingY sceneY, VehicleWashingY vehicle){
        this.mScenePaintingY = sceneY;
        this.fCreateViews(vehicle);

        this.fSetVisible(false);
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fCreateViews(VehicleWashingY vehicle){
        // Фон доски, перехватывающий касания
        final ViewSingleY viewBack = new ViewSingleY("painting_board_back.png", false){
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Returning true swallows every touch, so the painting scene below gets none while
                // the board is open.
                return true;
            }
        };
        viewBack.setPivotX(0);
        viewBack.setPivotY(0);
        // Scaling around the top-left pivot stretches the image to fill the display.
        viewBack.setScaleX((float)SizeY.DISPLAY_WIDTH / viewBack.fGetWidth());
        viewBack.setScaleY((float)SizeY.DISPLAY_HEIGHT / viewBack.fGetHeight());
        this.fAddView(viewBack);

        // Отображать кнопки
        ChooseItemY itemBut = new ChooseItemY("painting_close_board.png") {
            @Override
            public void fAction() {
                ChooseColorY.this.fSetVisible(false);
            }
        };
        itemBut.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        this.fAddView(itemBut);

        // Добавить item
        this.fAddViewItems(vehicle);
    }

    private void fAddViewItems(final VehicleWashingY vehicle){
        // Ten colors, one per item; colors[num] goes with the painting_color_ image built from the
        // same num.
        final int [] colors = new int[]{
                Color.rgb(0xff, 0x4a, 0), Color.rgb(0x5a, 0x85, 0), Color.rgb(0xff, 0xcc, 0),
                Color.rgb(0xff, 0x33, 0x99), Color.rgb(0, 0x31, 0xd2), Color.rgb(0xf9, 0, 0),
                Color.rgb(0x9c, 0x28, 0xff), Color.rgb(0, 0xc5, 0xe5), Color.rgb(0x91, 0xe9, 0),
                Color.rgb(0xc9, 0x54, 0)
        };

        float startPosX = SizeY.DISPLAY_WIDTH * 0.1f, startPosY = SizeY.DISPLAY_HEIGHT * 0.35f;
        float stepX = SizeY.DISPLAY_WIDTH * 0.2f, stepY = SizeY.DISPLAY_HEIGHT * 0.3f;
        for (int i = 0; i < 2; i++){
            for (int j = 0; j < 5; j++){
                // num = i * 5 + j runs from 0 to 9, so it always indexes colors within range.
                final int num = i * 5 + j;
                ChooseItemY item = new ChooseItemY("painting_color_" +
                    AssetManagerY.fGetNumPng(num)) {
                    @Override
                    public void fAction() {
                        vehicle.fSetColor(colors[num]);
                        ChooseColorY.this.fSetVisible(false);

                        // The brush is shown and the scene flag is set only here, after a color is
                        // picked; closing the board leaves both unchanged.
                        ChooseColorY.this.mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_BRUSH);
                        ChooseColorY.this.mScenePaintingY.mToolIsChosen = true;
                    }
                };
                item.fSetXYCenter(startPosX, startPosY);
                ChooseColorY.this.fAddView(item);
                startPosX += stepX;
            }

            // The next row sits 30% of the display height lower, with x back to the first column
            // at 10% of the width.
            startPosY += stepY;
            startPosX -= stepX * 5;
        }
    }
}
