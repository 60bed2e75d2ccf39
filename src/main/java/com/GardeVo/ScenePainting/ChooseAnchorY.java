/*
 * Shows a full-screen board of ten anchor choices over the painting scene. The board starts
 * hidden, and a touch-absorbing background covers the display. A close button hides the board.
 * Each of the ten items, laid out in two rows of five, passes its number to the vehicle's
 * fSetNewAnchor, plays a sound and hides the board.
 */
package com.GardeVo.ScenePainting;

import android.view.MotionEvent;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewGroupSingleY;
import com.GardeVo.gardevo.ViewSingleY;

public class ChooseAnchorY extends ViewGroupSingleY {

    private ScenePaintingY mScenePaintingY;

    public ChooseAnchorY(ScenePaintingY sceneY, VehicleWashingY vehicle){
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
                // Returning true consumes every touch on the board, so views under it get none
                // while it is shown.
                return true;
            }
        };
        viewBack.setPivotX(0);
        viewBack.setPivotY(0);
        // With the pivot at the top left, these scales stretch the image to exactly the display
        // size from the group's origin.
        viewBack.setScaleX((float)SizeY.DISPLAY_WIDTH / viewBack.fGetWidth());
        viewBack.setScaleY((float)SizeY.DISPLAY_HEIGHT / viewBack.fGetHeight());
        this.fAddView(viewBack);

        // Показать кнопку
        ChooseItemY itemBut = new ChooseItemY("painting_close_board.png") {
            @Override
            public void fAction() {
                ChooseAnchorY.this.fSetVisible(false);
            }
        };
        itemBut.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        this.fAddView(itemBut);

        // Добавлять элементы
        this.fAddViewItems(vehicle);
    }

    private void fAddViewItems(final VehicleWashingY vehicle){
        float startPosX = SizeY.DISPLAY_WIDTH * 0.1f, startPosY = SizeY.DISPLAY_HEIGHT * 0.35f;
        float stepX = SizeY.DISPLAY_WIDTH * 0.2f, stepY = SizeY.DISPLAY_HEIGHT * 0.3f;
        // Items go in two rows of five: x at 10, 30, 50, 70 and 90% of the display width, and y at
        // 35% and 65% of its height.
        for (int i = 0; i < 2; i++){
            for (int j = 0; j < 5; j++){
                // num runs from 0 to 9, row by row, and selects both the image and the anchor
                // passed to the vehicle.
                final int num = i * 5 + j;
                ChooseItemY item = new ChooseItemY("painting_anchor_board_" +
                    AssetManagerY.fGetNumPng(num)) {

                    @Override
                    public void fAction() {
                        AudioY.fPlayEffect(AudioY.AU_PAINTING_DISK);

                        vehicle.fSetNewAnchor(num);
                        ChooseAnchorY.this.fSetVisible(false);
                    }
                };
                item.fSetXYCenter(startPosX, startPosY);
                ChooseAnchorY.this.fAddView(item);
                startPosX += stepX;
            }

            // Moves x back by the five steps just added, returning to the first column for the
            // next row.
            startPosX -= stepX * 5;
            startPosY += stepY;
        }
    }
}
