/*
 * Sets up the vehicle selection screen: a center button that opens the washing scene, a sliding
 * VehiclesBoardY, left and right arrows that ask the board to slide, and a button back to the
 * menu. The selected index lives in the static mCurrentItem, so it is kept when the scene is built
 * again. VehiclesBoardY reads and writes that index directly and toggles the arrows' visibility.
 * The arrows and back button are raised above the board at construction and again whenever the
 * board reloads vehicles.
 */
package com.GardeVo.SceneChooseVehicle;

import android.graphics.Bitmap;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewButtonScaleY;
import com.GardeVo.gardevo.ViewY;

public class SceneChooseVehicleY extends SceneY {
    /**
     * Static and shared with VehiclesBoardY. It starts at 0, and fSetMoving keeps it within 0 to
     * VEHICLES_COUNT-1.
     */
    public static int mCurrentItem;
    public ViewButtonScaleY mLeftButtonY, mRightButtonY;
    private VehiclesBoardY mVehiclesBoardY;
    private ViewY[] mViewsForBringingToFront;



    public SceneChooseVehicleY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fBringFrontToFront();
    }

    /**
     * Returns the selected vehicle index.
     */
    public static int fGetCurrentFrame() {

        return mCurrentItem;
    }

    private void fCreateViews() {
        // One bitmap serves both arrows; the left one is flipped later with fSetMirrorScaleX.
        Bitmap bitmapLeftRight=GameActivityY.fGetAssetManager().fGetBitmap
                ("choose_vehicle_leftright.png", false);

        mLeftButtonY = new ViewButtonScaleY(bitmapLeftRight)
        {
            @Override
            public void fAction() {
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_LEFT);
            }
        };
        // The arrows start hidden at the ends of the list: the left one at index 0, the right one
        // at the last index.
        mLeftButtonY.fSetVisible(mCurrentItem != 0);

        mRightButtonY = new ViewButtonScaleY(bitmapLeftRight)
        {
            @Override
            public void fAction() {
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_RIGHT);
            }
        };
        mRightButtonY.fSetVisible(mCurrentItem != VehiclesBoardY.VEHICLES_COUNT -1);

        ViewButtonScaleY backButton = new ViewButtonScaleY("but_next.png")
        {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.MENU,null);
            }
        };

        // Collected here so that fBringFrontToFront can later raise these buttons above the
        // vehicles the board adds.
        mViewsForBringingToFront = new ViewY[] {mLeftButtonY,mRightButtonY, backButton};

        ViewButtonScaleY centerButton = new ViewButtonScaleY
                ("choose_vehicle_center.png")
        {
            @Override
            public void fAction() {
                // Taps are ignored while the board is sliding or reloading, so a tap mid-slide
                // does not start washing.
                if(mVehiclesBoardY.fIsClickable()){


                    AudioY.fPlayEffect(AudioY.AU_BEEP);
                    GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.WASHING,null);
                }
            }

            @Override
            protected void fActionTouchDown() {}
        };
        fAddView(centerButton);

        centerButton.fSetXYCenter(SizeY.DISPLAY_WIDTH*.5f, SizeY.DISPLAY_HEIGHT*.5f);
        // Stretches the center button horizontally only when the display is wider than the
        // converted 1280 reference. For example, a reference of 1000 on a 1200-wide display gives
        // scaleX 1.2; narrower displays keep scale 1.
        float scaleX =  (float) SizeY.DISPLAY_WIDTH / SizeY.fGetCurrentSize(1280f);
        if(scaleX > 1){
            centerButton.setScaleX(scaleX);
        }


        // Added after the center button, so the board draws above it. The field must be assigned
        // before any arrow tap, because the arrow actions call into it.
        fAddView(mVehiclesBoardY = new VehiclesBoardY(this));

        fAddView(mLeftButtonY);
        mLeftButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT*.46f);
        mLeftButtonY.fSetX( SizeY.DISPLAY_HEIGHT*.045f);
        mLeftButtonY.fSetMirrorScaleX(true);

        fAddView(mRightButtonY);
        mRightButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT*.46f);
        // Uses the same DISPLAY_HEIGHT*0.045 margin as the left arrow, measured from the right
        // edge to the button's right side.
        mRightButtonY.fSetX( SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT*.045f -mRightButtonY.fGetWidth());


        fAddView(backButton);
        backButton.fSetXY(SizeY.DISPLAY_HEIGHT*.02f,SizeY.DISPLAY_HEIGHT*.02f);
        backButton.fSetMirrorScaleX(true);
    }


    /**
     * Depends on fCreateViews having filled the array first. It is called again after each reload,
     * so newly added vehicles do not cover the buttons.
     */
    public void fBringFrontToFront() {
        for (ViewY pViewY: mViewsForBringingToFront) {
            pViewY.bringToFront();
        }
    }


}
