/*
 * Screen for picking a vehicle, sized to the full display. It layers, bottom to top: a centre
 * background button, a VehiclesBoardY carousel, left and right arrows, and a menu button. The
 * arrows ask the board to slide. The board then updates the static mCurrentItem and the arrows'
 * visibility. Tapping the background opens the washing scene, but only while the board is idle.
 * After loading new vehicles, the board calls fBringFrontToFront so the buttons stay above the
 * freshly added vehicles.
 */
package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewButtonScaleY;
import com.ElteTec.gardevo.ViewY;

public class SceneChooseVehicleY extends SceneY {

    private ViewY[] mViewsForBringingToFront;
    private VehiclesBoardY mVehiclesBoardY;
    public ViewButtonScaleY mLeftButtonY, mRightButtonY;
    /**
     * Static, so the chosen index survives when the scene is created again. VehiclesBoardY reads
     * and writes it directly.
     */
    public static int mCurrentItem = 0;

    public SceneChooseVehicleY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        fCreateViews();
        fBringFrontToFront();
    }

    public static int fGetCurrentFrame() {
        return mCurrentItem;
    }

    private void fCreateViews() {
        Bitmap butLeftRight = GameActivityY.fGetAssetManager().fGetBitmap("choose_vehicle_leftright.png", false);
        // The left arrow slides toward lower indices. mVehiclesBoardY is read only when the button
        // is tapped, so assigning it later in this method is enough.
        mLeftButtonY = new ViewButtonScaleY(butLeftRight) {
            @Override
            public void fAction() {
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_LEFT);
            }
        };
        // Hidden at index 0 because there is nothing further left. Visibility is updated again by
        // VehiclesBoardY.fSetMoving.
        mLeftButtonY.fSetVisible(mCurrentItem != 0);

        mRightButtonY = new ViewButtonScaleY(butLeftRight) {
            @Override
            public void fAction() {
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_RIGHT);
            }
        };
        // Hidden on the last index, VEHICLES_COUNT - 1, which is 9 with the current table.
        mRightButtonY.fSetVisible(mCurrentItem != VehiclesBoardY.VEHICLES_COUNT - 1);


        ViewButtonScaleY butMenu = new ViewButtonScaleY("but_next.png") {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.MENU, null);
            }
        };

        // These are the views re-raised above the vehicles after each load. The background is left
        // out so it stays underneath.
        mViewsForBringingToFront = new ViewY[]{mLeftButtonY, mRightButtonY, butMenu};


        final ViewButtonScaleY viewBack = new ViewButtonScaleY("choose_vehicle_center.png") {
            @Override
            protected void fActionTouchDown() {
            }

            @Override
            public void fAction() {
                // Taps during a slide or a load are ignored, because only the SHOW state counts as
                // clickable.
                if (mVehiclesBoardY.fIsClickable()) {
                    AudioY.fPlayEffect(AudioY.AU_BEEP);
                    GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.WASHING, null);
                }
            }
        };
        fAddView(viewBack);
        viewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5F, SizeY.DISPLAY_HEIGHT * 0.5F);

        // The background is stretched horizontally only when the display is wider than the
        // converted 1280 width. For example, if that converts to 1200 on a 1440-wide display, the
        // scale is 1.2. A scale of 1 or below leaves the background untouched.
        float scale =  (float) SizeY.DISPLAY_WIDTH / SizeY.fGetCurrentSize(1280.0F);
        if (scale > 1) {
            viewBack.setScaleX(scale);
        }

        // Added after the background so the vehicles draw above it.
        mVehiclesBoardY = new VehiclesBoardY(this);
        fAddView(mVehiclesBoardY);

        fAddView(mLeftButtonY);
        mLeftButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.46F);
        // The margin uses the display height on both sides, so the two arrows sit the same
        // distance from their edges.
        mLeftButtonY.fSetX(SizeY.DISPLAY_HEIGHT * 0.045F);
        // Mirrors the shared arrow bitmap so this button points the other way.
        mLeftButtonY.fSetMirrorScaleX(true);
        fAddView(mRightButtonY);
        mRightButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.46F);
        // Right edge minus the margin minus the button width mirrors the left button's position.
        mRightButtonY.fSetX(SizeY.DISPLAY_WIDTH  - SizeY.DISPLAY_HEIGHT * 0.045F - mRightButtonY.fGetWidth());

        fAddView(butMenu);
        butMenu.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02F, SizeY.DISPLAY_HEIGHT * 0.02F);
        butMenu.fSetMirrorScaleX(true);
    }


    /**
     * Raises each stored view in array order, so butMenu ends up topmost.
     */
    public void fBringFrontToFront() {
        for (ViewY element : mViewsForBringingToFront) {
            element.bringToFront();
        }
    }
}
