/*
 * Horizontal carousel of vehicles with a simple state machine. Vehicle i sits at local x = -i *
 * mStep, and the board's own x is set to mCurrentItem * mStep + DISPLAY_WIDTH / 2, so the current
 * vehicle lands at the display centre. For example, with width 1000 and mStep 900, item 2 gives
 * board x 2300, and 2300 - 1800 = 500. fSetMoving picks the next index and a target x. fUpdate
 * slides the board there, then loads the new neighbours and returns to SHOW. Only the current
 * vehicle and its two neighbours are kept as child views.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewGroupSingleY;

public class VehiclesBoardY extends ViewGroupSingleY {
    /**
     * Follows the table size, currently 10.
     */
    public static final int VEHICLES_COUNT = DataManagerVehiclesY.DATA_ITEMS.length;
    private SceneChooseVehicleY mSceneChooseVehicleY;
    private VehicleChooseY[] mVehicles = new VehicleChooseY[VEHICLES_COUNT];
    private float mStep, mFinishPosition, mSpeed;
    private VehicleBoardState mCurrentState;

    public VehiclesBoardY(SceneChooseVehicleY sceneChooseVehicleY) {
        // Sets the vertical centre at 0.575 of the display height. The x set here is replaced by
        // the next fSetX calls.
        fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5F, SizeY.DISPLAY_HEIGHT * 0.575F);
        mSceneChooseVehicleY = sceneChooseVehicleY;
        // One step is 0.9 of the display width, so neighbours sit just off-centre. The slide speed
        // is 0.7 display widths per unit of deltaTime.
        mStep = SizeY.DISPLAY_WIDTH * 0.9F;
        mSpeed = SizeY.DISPLAY_WIDTH * 0.7F;

        fSetState(VehicleBoardState.SHOW);

        fSetX(SizeY.DISPLAY_WIDTH * 0.5F);
        // Builds the current item and its neighbours. On first construction every slot is null, so
        // the removal pass finds nothing to remove.
        fAddVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
        fRemoveVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);

        fSetX((SceneChooseVehicleY.mCurrentItem) * (mStep) + SizeY.DISPLAY_WIDTH / 2);

    }

    @Override
    public void fUpdate(float deltaTime) {
        super.fUpdate(deltaTime);

        // SHOW has no case here: the board simply stays still until fSetMoving changes the state.
        switch (mCurrentState) {
            case LOAD_VIEWS:
                // Loading happens only after arrival. Because the new index was already a
                // neighbour of the old one, the vehicle sliding into view was loaded before the
                // move began.
                fAddVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
                fRemoveVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
                mSceneChooseVehicleY.fBringFrontToFront();
                fSetState(VehicleBoardState.SHOW);
                break;
            case MOVE_TO_LEFT:
                // The target is to the left, so the x delta is negative. When fMoveXTo reports
                // true, the target is treated as reached and the load step runs on the next
                // update.
                if (fMoveXTo(mFinishPosition, -mSpeed * deltaTime)) {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
            case MOVE_TO_RIGHT:
                if (fMoveXTo(mFinishPosition, mSpeed * deltaTime)) {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
        }
    }

    private void fAddVehiclesOnPosition(int num) {
        for (int i = 0; i < mVehicles.length; i++) {
            // An index of -1 or VEHICLES_COUNT never matches a loop index, so the ends need no
            // special case.
            if ((i == num - 1 || i == num || i == num + 1)) {
                if (mVehicles[i] == null) {
                    VehicleChooseY vehicleChoose = new VehicleChooseY(i);
                    mVehicles[i] = vehicleChoose;
                    fAddView(vehicleChoose);

                    // The local offset is negative and grows with the index. This cancels the
                    // positive board x for the current item.
                    vehicleChoose.fSetX(i * (-mStep));
                }
            }
        }
    }

    private void fRemoveVehiclesOnPosition(int num) {
        for (int i = 0; i < mVehicles.length; i++) {
            if (i != num - 1 && i != num && i != num + 1) {
                if (mVehicles[i] != null) {
                    // The view is detached from the scene and from this group, then its slot is
                    // cleared so fAddVehiclesOnPosition can rebuild it later.
                    mVehicles[i].fSelfRemoveOnScene();
                    fRemoveView(mVehicles[i]);
                    mVehicles[i] = null;
                }
            }
        }
    }

    /**
     * True only while idle. This blocks scene changes mid-slide or mid-load.
     */
    public boolean fIsClickable() {
        return mCurrentState == VehicleBoardState.SHOW;
    }

    private void fSetState(VehicleBoardState setState) {
        mCurrentState = setState;
    }

    /**
     * A request equal to the current state is ignored, so repeated taps in the same direction do
     * nothing during a slide. An opposite request, or one made during LOAD_VIEWS, retargets at
     * once.
     */
    public void fSetMoving(VehicleBoardState setState) {
        if (mCurrentState != setState) {
            switch (setState) {
                case MOVE_TO_LEFT:
                    int currentItemTemp = SceneChooseVehicleY.mCurrentItem - 1;
                    // At index 0 this is -1, so nothing changes and the board stays put.
                    if (currentItemTemp >= 0) {
                        SceneChooseVehicleY.mCurrentItem = currentItemTemp;
                        // Uses the same formula as the constructor. Going from item 3 to 2 with
                        // width 1000 and mStep 900 moves the target from 3200 to 2300.
                        mFinishPosition = (SceneChooseVehicleY.mCurrentItem) * (mStep) + SizeY.DISPLAY_WIDTH / 2;
                        fSetState(VehicleBoardState.MOVE_TO_LEFT);
                        mSceneChooseVehicleY.mRightButtonY.fSetVisible(true);
                        mSceneChooseVehicleY.mLeftButtonY.fSetVisible(SceneChooseVehicleY.mCurrentItem != 0);
                    }
                    break;
                case MOVE_TO_RIGHT:
                    int currentItemTemp2 = SceneChooseVehicleY.mCurrentItem + 1;
                    // At the last index the increment reaches VEHICLES_COUNT, so the request is
                    // dropped.
                    if (currentItemTemp2 < VEHICLES_COUNT) {
                        SceneChooseVehicleY.mCurrentItem = currentItemTemp2;
                        mFinishPosition = (SceneChooseVehicleY.mCurrentItem) * (mStep) + SizeY.DISPLAY_WIDTH / 2;
                        fSetState(VehicleBoardState.MOVE_TO_RIGHT);
                        mSceneChooseVehicleY.mLeftButtonY.fSetVisible(true);
                        mSceneChooseVehicleY.mRightButtonY.fSetVisible(SceneChooseVehicleY.mCurrentItem != VEHICLES_COUNT - 1);

                    }
                    break;
            }
        }
    }

    /**
     * SHOW means idle and clickable. The two MOVE states mean sliding toward mFinishPosition.
     * LOAD_VIEWS lasts a single update, where neighbours are added and removed.
     */
    public enum VehicleBoardState {
        SHOW, MOVE_TO_LEFT, MOVE_TO_RIGHT, LOAD_VIEWS
    }
}
