/*
 * Animates a pair of dryer tools that slide down from above the screen, blow air, and slide back
 * up. The group starts above the screen in MOVE_TO_VISIBLE, and fUpdate moves it with fMoveYTo
 * each frame, while fRunTo sets the next state. When the hide move completes, it sets
 * ScenePaintingY.IS_CAN_WORK and puts the vehicle back to IN_CENTER. fSetAnimationIsMoving
 * switches both tools' air animation and the shared dryer sound together.
 */
package com.GardeVo.ScenePainting;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolItemY;
import com.GardeVo.gardevo.ViewGroupSingleY;
import com.GardeVo.gardevo.ViewSingleY;

public class AutodryingY extends ViewGroupSingleY {
    private ToolItemY mLeftToolY, mRightToolY;
    /**
     * Y positions of the group: fully above the top edge, and with only the lower 90% of the tool
     * height showing. Both are set in fCreateViews and are zero until it runs.
     */
    private float POS_UNVISIBLE, POS_VISIBLE;
    /**
     * Slide speed: 30% of the display height per unit of dt, read once when the object is created.
     */
    private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;
    private VehicleWashingY mVehicleY;

    public enum AutodryingStates{
        UNVISIBLE,
        VISIBLE,
        MOVE_TO_VISIBLE,
        MOVE_TO_UNVISIBLE
    }

    private AutodryingStates mState;

    public AutodryingY(VehicleWashingY vehicle){
        this.mVehicleY = vehicle;
        this.fCreateViews();
        this.fSetAnimationIsMoving(false);

        // fCreateViews must run first, because it sets POS_UNVISIBLE and creates the tools that
        // fSetAnimationIsMoving uses.
        this.mState = AutodryingStates.MOVE_TO_VISIBLE;
        this.fSetY(this.POS_UNVISIBLE);
    }

    @Override
    public void fUpdate(float dt){
        super.fUpdate(dt);

        switch (this.mState){
            case UNVISIBLE: {
            } break;
            case VISIBLE: {
            } break;

            case MOVE_TO_VISIBLE:{
                // Moves toward POS_VISIBLE by speed*dt; the state changes only when fMoveYTo
                // reports arrival.
                if (this.fMoveYTo(this.POS_VISIBLE, this.mSpeed * dt)){
                    this.mState = AutodryingStates.VISIBLE;
                }
            } break;
            case MOVE_TO_UNVISIBLE:{
                // The step is negative here because POS_UNVISIBLE lies above POS_VISIBLE, so the
                // group moves up.
                if (this.fMoveYTo(this.POS_UNVISIBLE, -this.mSpeed * dt)){
                    this.mState = AutodryingStates.UNVISIBLE;
                    // Reached only when the hide move ends; after that the painting scene may work
                    // again and the vehicle returns to the center.
                    ScenePaintingY.IS_CAN_WORK = true;

                    this.mVehicleY.fSetState(VehicleWashingY.States.IN_CENTER);
                }
            } break;
        }
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fCreateViews(){
        // Имена кадров анимации воздуха
        String[] names = new String[2];
        for (int i = 0; i < names.length; i++) {
            names[i] = "autodrying_air_" +  AssetManagerY.fGetNumPng(i);
        }
        // Both tools share the same body image and the same two air frame names, built for i = 0
        // and 1.
        this.mLeftToolY = new ToolItemY("autodrying.png", names);
        this.fAddView(this.mLeftToolY);

        ViewSingleY[] animViewsLeft = this.mLeftToolY.fGetAnimationViews();
        for (int i = 0; i < animViewsLeft.length; i++) {
            // Air frames are placed at 90% of the body width and 88% of its height, relative to
            // the tool.
            animViewsLeft[i].fSetX(
                    this.mLeftToolY.fGetBackView().fGetWidth() * 0.9f);
            animViewsLeft[i].fSetY(
                    this.mLeftToolY.fGetBackView().fGetHeight() * 0.88f);
        }
        // The left tool sits 420 scaled units left of the group center, and the right one the same
        // distance to the right.
        this.mLeftToolY.fSetXCenter(this.fGetCenterX() - SizeY.fGetCurrentSize(420));

        this.mRightToolY = new ToolItemY("autodrying.png", names);
        this.fAddView(this.mRightToolY);
        // The right tool is mirrored: its body and air frames get scaleX -1, and the frames move
        // to -1.23 times the body width so they come out on the other side.
        this.mRightToolY.fGetBackView().setScaleX(-1);

        ViewSingleY[] animViewsRight = this.mRightToolY.fGetAnimationViews();
        for (int i = 0; i < animViewsLeft.length; i++) {
            animViewsRight[i].setScaleX(-1);
            animViewsRight[i].fSetX(
                    this.mRightToolY.fGetBackView().fGetWidth() * -1.23f);
            animViewsRight[i].fSetY(
                    this.mRightToolY.fGetBackView().fGetHeight() * 0.88f);
        }
        this.mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        this.mRightToolY.fSetXCenter(this.fGetCenterX() + SizeY.fGetCurrentSize(420));

        // Установка точек для анимации
        this.POS_UNVISIBLE = -this.mRightToolY.fGetBackView().fGetHeight();
        this.POS_VISIBLE = -this.mRightToolY.fGetBackView().fGetHeight() * 0.1f;
    }
    /* -------------------------------------------------------- *
            --=  Public Segment  =--
     * -------------------------------------------------------- */
    public void fRunTo(AutodryingStates state){
        // Only stores the state; fUpdate performs the move on later frames, and the two resting
        // states leave the group where it is.
        this.mState = state;
    }

    public void fSetAnimationIsMoving(boolean isMoving){
        this.mLeftToolY.fSetAnimationIsMoving(isMoving);
        this.mRightToolY.fSetAnimationIsMoving(isMoving);
        // sound
        if (isMoving){
            // Starts the sound only if the player exists, is not already playing and sound is
            // turned on. Pausing keeps the player's position, so the next start resumes from
            // there.
            if (AudioY.mMediaAutodrying != null && !AudioY.mMediaAutodrying.isPlaying() && AudioY.mSoundIsTurnedOn) {
                AudioY.mMediaAutodrying.start();
            }
        }
        else{
            if (AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying()) {
                AudioY.mMediaAutodrying.pause();
            }
        }
    }
}
