/*
 * Builds two mirrored washing tools that slide down from above the screen, and moves them with a
 * small state machine stepped by fUpdate on each frame. Callers only pick a target state through
 * fRunTo; fUpdate then moves the group toward that position. On arrival at the visible position it
 * starts the tool animation and its sound, and tells the vehicle to move right.
 * fSetAnimationIsMoving keeps both tools' animation and the shared autowashing media player in
 * step. The constructor must call fCreateViews first, because that call computes the two Y
 * positions used right after it.
 */
package com.ElteTec.SceneWashing;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolItemY;
import com.ElteTec.gardevo.ViewGroupSingleY;
import com.ElteTec.gardevo.ViewSingleY;

public class AutowashingY extends ViewGroupSingleY {

    private ToolItemY mLeftToolY;
    private ToolItemY mRightToolY;
    /**
     * Y positions of the group, set in fCreateViews from the tool's back-image height: hidden is
     * one full height up, visible is a tenth of it up, so a 500-pixel image gives -500 and -50.
     */
    private float POS_UNVISIBLE;
    private float POS_VISIBLE;
    /**
     * Distance per unit of delta, 30% of display height; with height 1000 and delta 0.016 one step
     * is 4.8.
     */
    private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;
    private VehicleWashingY mVehicleY;
    private AutowashingStates mState;

    public AutowashingY(VehicleWashingY vehicleY) {
        mVehicleY = vehicleY;
        fCreateViews();
        // Needs the tools built above, and pauses the autowashing sound if it is still playing.
        fSetAnimationIsMoving(false);
        mState = AutowashingStates.UNVISIBLE;
        fSetY(POS_UNVISIBLE);
    }

    @Override
    public void fUpdate(float delta) {
        super.fUpdate(delta);
        switch (mState){
            case MOVE_TO_VISIBLE:
                // A true result counts as arrival, so the state change, the animation start and
                // the vehicle call each run once per slide-in.
                if (fMoveYTo(POS_VISIBLE, mSpeed * delta)){
                    mState = AutowashingStates.VISIBLE;
                    fSetAnimationIsMoving(true);
                    mVehicleY.fMoveRight();
                }
                break;

            case MOVE_TO_UNVISIBLE:
                // Negative step because the hidden position is higher up, at a smaller Y.
                if (fMoveYTo(POS_UNVISIBLE, -mSpeed * delta)){
                    mState = AutowashingStates.UNVISIBLE;
                }
                break;
        }
    }

    private void fCreateViews() {
        String dryingBitmap = "autowashing.png";
        String[] dryingWaters = new String[2];
        int i;
        for (i = 0; i < dryingWaters.length; i++) {
            dryingWaters[i] = "autowashing_water_" + AssetManagerY.fGetNumPng(i);
        }
        mLeftToolY = new ToolItemY(dryingBitmap, dryingWaters);
        this.fAddView(mLeftToolY);
        ViewSingleY[] viewsLeftIes = mLeftToolY.fGetAnimationViews();
        for (i = 0; i < viewsLeftIes.length; i++) {
            // Water frames sit at 92% of the tool image's width and height, near its lower-right
            // corner.
            viewsLeftIes[i].fSetX(mLeftToolY.fGetBackView().fGetWidth() * 0.92f);
            viewsLeftIes[i].fSetY(mLeftToolY.fGetBackView().fGetHeight() * 0.92f);
        }
        mLeftToolY.fSetXCenter(this.fGetCenterX() - SizeY.fGetCurrentSize(420));


        // right tool is the left one mirrored horizontally
        mRightToolY = new ToolItemY(dryingBitmap, dryingWaters);
        this.fAddView(mRightToolY);
        // Scale -1 flips the image around its own origin, so the mirrored water frames below need
        // a negative X offset of -1.72 widths.
        mRightToolY.fGetBackView().setScaleX(-1);

        ViewSingleY[] viewsRight = mRightToolY.fGetAnimationViews();
        for (i = 0; i < viewsLeftIes.length; i++) {
            viewsRight[i].setScaleX(-1);
            viewsRight[i].fSetX(mRightToolY.fGetBackView().fGetWidth() * -1.720f);
            viewsRight[i].fSetY(mRightToolY.fGetBackView().fGetHeight() * 0.92f);

        }

        mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        mRightToolY.fSetXCenter(this.fGetCenterX() + SizeY.fGetCurrentSize(420));

        // Derived after both tools are built, since it needs the back view's measured height.
        POS_UNVISIBLE = -mRightToolY.fGetBackView().fGetHeight();
        POS_VISIBLE = -mRightToolY.fGetBackView().fGetHeight() * 0.1f;

    }

    public void fRunTo(AutowashingStates state){
        mState = state;
    }

    public void fSetAnimationIsMoving(boolean bool) {
        mLeftToolY.fSetAnimationIsMoving(bool);
        mRightToolY.fSetAnimationIsMoving(bool);

        if (bool){
            // Starts only if not already playing and sound is enabled; the else branch pauses only
            // a player that is playing.
            if (AudioY.mMediaAutowashing != null && !AudioY.mMediaAutowashing.isPlaying() && AudioY.mSoundIsTurnedOn){
                AudioY.mMediaAutowashing.start();
            }
        } else {
            if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying()){
                AudioY.mMediaAutowashing.pause();
            }
        }
    }

    enum AutowashingStates{
        UNVISIBLE, VISIBLE, MOVE_TO_VISIBLE, MOVE_TO_UNVISIBLE
    }
}
