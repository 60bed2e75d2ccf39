/*
 * Drives a pair of mirrored washing units that slide vertically into view and back out, using a
 * four-state machine advanced in fUpdate. fRunTo only sets the target state, and each update moves
 * the group by mSpeed times dt toward the matching position. When the slide in ends, the water
 * animation and its sound start and the vehicle is told to move right. The slide out simply ends
 * in UNVISIBLE.
 */
package com.GardeVo.SceneWashing;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolItemY;
import com.GardeVo.gardevo.ViewGroupSingleY;
import com.GardeVo.gardevo.ViewSingleY;

public class AutowashingY extends ViewGroupSingleY {
    enum AutowashingStates {
        UNVISIBLE,
        VISIBLE,
        MOVE_TO_VISIBLE,
        MOVE_TO_UNVISIBLE
    }

    /**
     * Both positions are computed in fCreateViews from the back-view height and are zero before it
     * runs. The constructor therefore calls fCreateViews before fSetY(POS_UNVISIBLE).
     */
    private float POS_UNVISIBLE;
    private float POS_VISIBLE;
    private AutowashingStates mState;
    private ToolItemY mLeftToolY;
    private ToolItemY mRightToolY;
    /**
     * The speed is a share of display height per unit of dt; for example, 216 per unit on a
     * 720-high display.
     */
    private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;
    private VehicleWashingY mVehicleY;

    public AutowashingY(VehicleWashingY vehicleY) {
        mVehicleY = vehicleY;
        fCreateViews();
        fSetAnimationIsMoving(false);
        mState = AutowashingStates.UNVISIBLE;
        fSetY(POS_UNVISIBLE);
    }

    @Override
    public void fUpdate(float dt) {
        super.fUpdate(dt);
        switch (mState) {
            case MOVE_TO_VISIBLE:
                // A positive step moves toward POS_VISIBLE and a negative step moves back. The
                // state changes only when fMoveYTo returns true.
                if (fMoveYTo(POS_VISIBLE, mSpeed * dt)) {
                    mState = AutowashingStates.VISIBLE;
                    fSetAnimationIsMoving(true);
                    mVehicleY.fMoveRight();
                }
                break;

            case MOVE_TO_UNVISIBLE:
                if (fMoveYTo(POS_UNVISIBLE, -mSpeed * dt)) {
                    mState = AutowashingStates.UNVISIBLE;
                }
                break;

            case UNVISIBLE:
                break;

            case VISIBLE:
                break;
        }
    }

    private void fCreateViews() {
        String[] waterPathes = new String[2];
        for (int i = 0; i < waterPathes.length; i++) {
            waterPathes[i] = "autowashing_water_" + AssetManagerY.fGetNumPng(i);
        }
        fAddView(mLeftToolY = new ToolItemY("autowashing.png", waterPathes));
        ViewSingleY[] animView = mLeftToolY.fGetAnimationViews();
        for (int i = 0; i < animView.length; i++) {
            // Each water frame is offset to 0.92 of the back view's width and height.
            animView[i].fSetX(mLeftToolY.fGetBackView().fGetWidth() * 0.92f);
            animView[i].fSetY(mLeftToolY.fGetBackView().fGetHeight() * 0.92f);
        }
        mLeftToolY.fSetXCenter(fGetCenterX() - SizeY.fGetCurrentSize(420));

        fAddView(mRightToolY = new ToolItemY("autowashing.png", waterPathes));
        // The right unit is mirrored horizontally, both its back view and each of its frames.
        mRightToolY.fGetBackView().setScaleX(-1);
        ViewSingleY[] animViewRight = mRightToolY.fGetAnimationViews();
        for (int i = 0; i < animView.length; i++) {
            animViewRight[i].setScaleX(-1);
            animViewRight[i].fSetX(mRightToolY.fGetBackView().fGetWidth() * -1.72f);
            animViewRight[i].fSetY(mRightToolY.fGetBackView().fGetHeight() * 0.92f);
        }
        mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        mRightToolY.fSetXCenter(fGetCenterX() + SizeY.fGetCurrentSize(420));

        // The hidden position shifts the group up by the full back-view height, and the visible
        // one by a tenth of it. A height of 300 gives -300 and -30.
        POS_UNVISIBLE = -mRightToolY.fGetBackView().fGetHeight();
        POS_VISIBLE = -mRightToolY.fGetBackView().fGetHeight() * 0.1f;
    }

    public void fRunTo(AutowashingStates state) {
        mState = state;
    }

    public void fSetAnimationIsMoving(boolean isMoving) {
        mLeftToolY.fSetAnimationIsMoving(isMoving);
        mRightToolY.fSetAnimationIsMoving(isMoving);
        // The sound starts only if it is loaded, not already playing and sound is turned on.
        // Stopping pauses it rather than releasing it.
        if (isMoving) {
            if (AudioY.mMediaAutowashing != null && !AudioY.mMediaAutowashing.isPlaying() && AudioY.mSoundIsTurnedOn)
                AudioY.mMediaAutowashing.start();
        } else {
            if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying())
                AudioY.mMediaAutowashing.pause();
        }
    }
}
