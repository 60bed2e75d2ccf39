/*
 * Builds a full-screen sticker picker that starts hidden and is opened by the painting scene. Its
 * ten sticker items sit in a two-by-five grid. Tapping one gives the sticker index to the vehicle,
 * hides the panel, shows the sticker tool on the scene's tool holder, and sets mToolIsChosen so
 * the scene starts forwarding touches to the tool.
 */
package com.GardeVo.ScenePainting;

import android.view.MotionEvent;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.ViewGroupSingleY;
import com.GardeVo.gardevo.ViewSingleY;

public class ChooseStickerY extends ViewGroupSingleY {
    /**
     * Owner scene, reached by item taps for its tool holder and its mToolIsChosen flag.
     */
    private ScenePaintingY mScenePaintingY;

    public ChooseStickerY(ScenePaintingY scenePaintingY, VehicleWashingY vehicleY) {
        mScenePaintingY = scenePaintingY;
        fCreateViews(vehicleY);
        fSetVisible(false);
    }

    private void fCreateViews(final VehicleWashingY vehicleY) {
        ViewSingleY backView = new ViewSingleY("painting_board_back.png", false) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Returning true consumes every touch on the backdrop, so taps on empty parts of
                // the panel are not passed on.
                return true;
            }
        };
        // With the pivot at the top-left corner, the two scales stretch the image from the origin
        // to exactly the display size.
        backView.setPivotX(0);
        backView.setPivotY(0);
        backView.setScaleX(SizeY.DISPLAY_WIDTH / backView.fGetWidth());
        backView.setScaleY(SizeY.DISPLAY_HEIGHT / backView.fGetHeight());
        fAddView(backView);

        ChooseItemY closeButton = new ChooseItemY("painting_close_board.png") {
            @Override
            public void fAction() {
                ChooseStickerY.this.fSetVisible(false);
            }
        };
        closeButton.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        fAddView(closeButton);

        fAddViewItems(vehicleY);
    }

    private void fAddViewItems(final VehicleWashingY vehicleY) {
        float posX = SizeY.DISPLAY_WIDTH * 0.1f;
        float posY = SizeY.DISPLAY_HEIGHT * 0.35f;
        float deltaX = SizeY.DISPLAY_WIDTH * 0.2f;
        float deltaY = SizeY.DISPLAY_HEIGHT * 0.3f;

        // num runs 0 to 9 row by row; for example, row i=1 and column j=2 give 7. posX steps by
        // 0.2W, giving centres at 0.1W, 0.3W, 0.5W, 0.7W and 0.9W, and is rewound by five steps
        // after each row. posY goes from 0.35H to 0.65H.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                final int num = i * 5 + j;
                ChooseItemY chooseItemY = new ChooseItemY("painting_stick_board_" + AssetManagerY.fGetNumPng(num)) {
                    @Override
                    public void fAction() {
                        vehicleY.fSetSticker(num);
                        ChooseStickerY.this.fSetVisible(false);
                        mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_STICKER);
                        mScenePaintingY.mToolIsChosen = true;
                    }
                };
                chooseItemY.fSetXYCenter(posX, posY);
                fAddView(chooseItemY);
                posX += deltaX;
            }
            posX -= deltaX * 5;
            posY += deltaY;
        }
    }
}
