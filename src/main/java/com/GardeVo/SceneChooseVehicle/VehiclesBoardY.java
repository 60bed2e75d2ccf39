/*
 * Slides a horizontal strip of vehicles to show one at a time, keeping only the selected vehicle
 * and its neighbours as child views. Vehicle n sits at x = -mStep*n inside the board, and the
 * board sits at DISPLAY_WIDTH/2 + index*mStep, which puts the selected vehicle at the display's
 * horizontal center. fSetMoving first changes the shared index in SceneChooseVehicleY. fUpdate
 * then slides toward the target, and on arrival a LOAD_VIEWS frame swaps the loaded vehicles
 * before returning to SHOW.
 */
package com.GardeVo.SceneChooseVehicle;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewGroupSingleY;

public class VehiclesBoardY extends ViewGroupSingleY {
    private VehicleBoardState mCurrentState;

    private SceneChooseVehicleY mSceneChooseVehicleY;


    private float mStep, mSpeed, mFinishPosition;
    private VehicleChooseY[] mVehicles;
    /**
     * Follows the data table's length, which is 10 here.
     */
    public static final int VEHICLES_COUNT = DataManagerVehiclesY.DATA_ITEMS.length;

    public enum VehicleBoardState
    {
        SHOW, MOVE_TO_LEFT, MOVE_TO_RIGHT, LOAD_VIEWS
    }

    public VehiclesBoardY(SceneChooseVehicleY pSceneChooseVehicleY){
        // A slot is null whenever that vehicle is not loaded as a child view.
        mVehicles = new VehicleChooseY[VEHICLES_COUNT];
         fSetXYCenter(SizeY.DISPLAY_WIDTH*.5f, SizeY.DISPLAY_HEIGHT*.575f);
        mSceneChooseVehicleY = pSceneChooseVehicleY;
        // Distance between neighbouring vehicles. For example, with width 1000, vehicle 2 sits at
        // -1800 and the board moves to 500 + 1800 = 2300 to center it.
        mStep = SizeY.DISPLAY_WIDTH*.9f;
        // Scaled by frame time in fUpdate. At this rate one step of 0.9 widths takes about
        // 0.9/0.7, roughly 1.29 seconds.
        mSpeed = SizeY.DISPLAY_WIDTH*0.7f;
        fSetState(VehicleBoardState.SHOW);
        fSetX(SizeY.DISPLAY_WIDTH*.5f);
        fAddVehiclesOnPosition(mSceneChooseVehicleY.mCurrentItem);
        fRemoveVehiclesOnPosition(mSceneChooseVehicleY.mCurrentItem);
        // Replaces the x set above, so the board opens already centered on the stored index,
        // without sliding.
        fSetX((SizeY.DISPLAY_WIDTH/ 2 + mSceneChooseVehicleY.mCurrentItem*mStep));
    }

    @Override
    public void fUpdate(float pSecondsElapsed) {
        super.fUpdate(pSecondsElapsed);
        // SHOW needs no per-frame work, so it has no case.
        switch (mCurrentState)
        {
            // Runs for one frame after a slide ends: loads the new neighbours, drops distant
            // vehicles, raises the buttons over the added vehicles, then allows clicks again.
            case LOAD_VIEWS:
                fAddVehiclesOnPosition(mSceneChooseVehicleY.mCurrentItem);
                fRemoveVehiclesOnPosition(mSceneChooseVehicleY.mCurrentItem);
                mSceneChooseVehicleY.fBringFrontToFront();
                fSetState(VehicleBoardState.SHOW);
                break;

            case MOVE_TO_LEFT:
                // A left move lowers the index, so the target x is smaller and the delta negative.
                // The state changes only when fMoveXTo reports arrival.
                if(fMoveXTo(mFinishPosition, - mSpeed*pSecondsElapsed))
                {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
            case MOVE_TO_RIGHT:
                if(fMoveXTo(mFinishPosition,   mSpeed*pSecondsElapsed))
                {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
        }
     }
    // Only the current vehicle and its direct neighbours are kept loaded
    private void fAddVehiclesOnPosition(int currentPositon){
        for(int num = 0; num< mVehicles.length; num++){
            // At either end, one neighbour index falls outside the loop range, so only two
            // vehicles load there.
            if(num == currentPositon -1 ||
                    num == currentPositon ||
                    num == currentPositon + 1){
                // Already-loaded vehicles are skipped, so repeated calls add no duplicates.
                if(mVehicles[num] ==null)
                {
                    VehicleChooseY newVehicle = new VehicleChooseY(num);
                    mVehicles[num] = newVehicle;

                    fAddView(newVehicle);
                   // Vehicle n is mStep*n left of the board origin; the board's own x of
                   // DISPLAY_WIDTH/2 + n*mStep cancels this for the selected one.
                   newVehicle.fSetX( -mStep*num);
                }
            }
        }
    }
    private void fRemoveVehiclesOnPosition(int currentPositon){
        for (int num = 0; num < mVehicles.length; num++) {
            if(num == currentPositon - 1 ||
                    num == currentPositon ||
                    num == currentPositon + 1){
                // nothing to do
            }else{
                // Removing the view and clearing the slot together keeps mVehicles and the child
                // views in step.
                if (mVehicles[num] !=null)
                {
                    fRemoveView(mVehicles[num]);
                    mVehicles[num] =null;
                }
            }
        }
    }

    public boolean fIsClickable(){
        return mCurrentState == VehicleBoardState.SHOW;
    }

    private void fSetState(VehicleBoardState pState){
        mCurrentState = pState;

    }
    public void fSetMoving(VehicleBoardState pState)
    {
        // A second tap in the same direction during a slide is ignored. A tap in the other
        // direction is accepted: it changes the index and retargets the slide.
        if(mCurrentState != pState)
        {switch (pState)
        {
            case MOVE_TO_LEFT:
                int previousItem = mSceneChooseVehicleY.mCurrentItem - 1;
                // At index 0 nothing changes, so the target never goes left of the first vehicle.
                if(previousItem >= 0){
                    mSceneChooseVehicleY.mCurrentItem = previousItem;
                    // For example, with width 1000 and new index 1, the target is 500 + 900 =
                    // 1400.
                    mFinishPosition = (SizeY.DISPLAY_WIDTH/2 + mSceneChooseVehicleY.mCurrentItem*mStep);
                    fSetState(VehicleBoardState.MOVE_TO_LEFT);
                    mSceneChooseVehicleY .mRightButtonY.fSetVisible(true);
                    mSceneChooseVehicleY .mLeftButtonY.fSetVisible(mSceneChooseVehicleY.mCurrentItem != 0);

                }
                break;
            case MOVE_TO_RIGHT:
                int  nextItem = mSceneChooseVehicleY.mCurrentItem + 1;
                // This check keeps the index at most VEHICLES_COUNT-1, so the right arrow cannot
                // select past the last vehicle.
                if(nextItem < VEHICLES_COUNT)
                {
                    mSceneChooseVehicleY.mCurrentItem = nextItem;
                    mFinishPosition = (SizeY.DISPLAY_WIDTH/2 + mSceneChooseVehicleY.mCurrentItem*mStep);
                    fSetState(VehicleBoardState.MOVE_TO_RIGHT);
                    mSceneChooseVehicleY .mLeftButtonY.fSetVisible(true);
                    // Hides the right arrow once the last vehicle is selected, matching the check
                    // used in SceneChooseVehicleY.
                    mSceneChooseVehicleY .mRightButtonY.fSetVisible(mSceneChooseVehicleY.mCurrentItem != VEHICLES_COUNT - 1);
                }
                break;
        }}
    }




}
