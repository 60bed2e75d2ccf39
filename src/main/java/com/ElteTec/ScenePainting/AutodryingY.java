/*
 * A pair of mirrored air-dryer tools that slide down from above the screen and back up. fUpdate
 * moves the group toward POS_VISIBLE or POS_UNVISIBLE at 30% of display height per unit of delta
 * and switches to the resting state on arrival. Once fully hidden, it sets
 * ScenePaintingY.IS_CAN_WORK and returns the vehicle to IN_CENTER. fRunTo chooses the direction,
 * and fSetAnimationIsMoving starts or pauses both air animations together with the dryer sound.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolItemY;
import com.ElteTec.gardevo.ViewGroupSingleY;
import com.ElteTec.gardevo.ViewSingleY;

public class AutodryingY extends ViewGroupSingleY
{
    public static enum AutodryingStates
    {
        UNVISIBLE,
        VISIBLE,
        MOVE_TO_VISIBLE,
        MOVE_TO_UNVISIBLE;
    }

    //instances============================================
    private VehicleWashingY mVehicleY;

    private ToolItemY mLeftToolY, mRightToolY;

    private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;

    private AutodryingStates mState;

    /**
     * Y positions are computed in fCreateViews from the tool height h: -h puts the group just
     * above the top edge, and -0.1h leaves 90% of it on screen.
     */
    private float POS_UNVISIBLE;
    private float POS_VISIBLE;

    //constructors============================================
    public AutodryingY(VehicleWashingY vehicleY)
    {
        mVehicleY = vehicleY;
        // fCreateViews must run first: it builds the tools used by fSetAnimationIsMoving and sets
        // the POS values read by fSetY.
        fCreateViews();

        fSetAnimationIsMoving(false);

        // Starting hidden with MOVE_TO_VISIBLE makes the dryer slide in as soon as updates begin.
        mState = AutodryingStates.MOVE_TO_VISIBLE;
        fSetY(POS_UNVISIBLE);
    }



    @Override
    public void fUpdate(float delta)
    {
        super.fUpdate(delta);

        boolean result;
        // VISIBLE and UNVISIBLE do nothing here, so the group stays put until fRunTo picks a move.
        switch (mState)
        {
            case MOVE_TO_VISIBLE:
                result = fMoveYTo(POS_VISIBLE, mSpeed * delta);
                if (result)
                {
                    mState = AutodryingStates.VISIBLE;
                }
                break;
            case MOVE_TO_UNVISIBLE:
                // The step is negated because the group moves up toward the smaller Y.
                result = fMoveYTo(POS_UNVISIBLE, - mSpeed * delta);
                if (result)
                {
                    mState = AutodryingStates.UNVISIBLE;
                    // These two effects happen only on reaching the hidden position, not when the
                    // move is requested.
                    ScenePaintingY.IS_CAN_WORK = true;
                    mVehicleY.fSetState(VehicleWashingY.States.IN_CENTER);
                }
                break;
        }

    }



    private void fCreateViews()
    {
        String dryingBitmap = "autodrying.png";
        String dryingWaters[] = new String[2];
        for (int i = 0; i < dryingWaters.length; i++)
        {
            // The two air frame names are built by fGetNumPng from 0 and 1.
            dryingWaters[i] = "autodrying_air_" + AssetManagerY.fGetNumPng(i);
        }

        //left
        mLeftToolY = new ToolItemY(dryingBitmap, dryingWaters);
        fAddView(mLeftToolY);
        ViewSingleY[] viewsLeftIes = mLeftToolY.fGetAnimationViews();
        for (int i = 0; i < viewsLeftIes.length; i++)
        {
            // The air frames sit at 90% of the left tool body's width and 88% of its height.
            viewsLeftIes[i].fSetX(mLeftToolY.fGetBackView().fGetWidth() * 0.9f);
            viewsLeftIes[i].fSetY(mLeftToolY.fGetBackView().fGetHeight() * 0.88f);
        }
        mLeftToolY.fSetXCenter(fGetCenterX() - SizeY.fGetCurrentSize(420f));

        //right
        mRightToolY = new ToolItemY(dryingBitmap, dryingWaters);
        fAddView(mRightToolY);

        //flip views
        mRightToolY.fGetBackView().setScaleX(-1);
        ViewSingleY[] viewsRight = mRightToolY.fGetAnimationViews();
        for (int i = 0; i < viewsLeftIes.length; i++)
        {
            viewsRight[i].setScaleX(-1);
            viewsRight[i].fSetX(mRightToolY.fGetBackView().fGetWidth() * -1.23f);
            viewsRight[i].fSetY(mRightToolY.fGetBackView().fGetHeight() * 0.88f);
        }

        mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        mRightToolY.fSetXCenter(fGetCenterX() + SizeY.fGetCurrentSize(420f));

        POS_UNVISIBLE = - mRightToolY.fGetBackView().fGetHeight();
        POS_VISIBLE = - mRightToolY.fGetBackView().fGetHeight() * 0.1f;
    }



    public void fRunTo(AutodryingStates state)
    {
        mState = state;
    }



    public void fSetAnimationIsMoving(boolean bool)
    {
        mLeftToolY.fSetAnimationIsMoving(bool);
        mRightToolY.fSetAnimationIsMoving(bool);

        if(bool)
        {
            // The sound starts only if the player exists, is not already playing and sound is on;
            // stopping pauses it rather than releasing it.
            if(AudioY.mMediaAutodrying != null && !AudioY.mMediaAutodrying.isPlaying() && AudioY.mSoundIsTurnedOn)
            {
                AudioY.mMediaAutodrying.start();
            }
        }
        else
        {
            if(AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying())
            {
                AudioY.mMediaAutodrying.pause();
            }
        }
    }
}
