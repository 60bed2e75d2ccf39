/*
 * Builds one wheel for the vehicle-choice board: a tire image plus either one disk or, for the
 * tank, a row of five disks. Each disk is scaled by the vehicle's wheel scale and centered on the
 * tire. The board drives the wheel through fSetState and fUpdate. While the state is SHOW nothing
 * moves; while it is MOVE_TO_LEFT or MOVE_TO_RIGHT every disk turns by 10 on each 40 ms tick.
 * fCreateWheel must run after mNum and mDistanceWheel are set, since it reads both.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.ViewGroupY;
import com.ElteTec.gardevo.ViewSingleY;
import com.ElteTec.gardevo.ViewY;

public class WheelGroupChooseY extends ViewGroupY
{
    //static vars==============================================
    public static final int NEAR_WHEEL = 0;
    public static final int FURTHER_WHEEL = 1;
    /**
     * Tick length in seconds is 40 / 1000 = 0.04, so a moving wheel gets at most about 25 turns of
     * 10, or 250, per second.
     */
    private static final float FRAME_DELTA_TIME = 0f + 40 / 1000f;

    //instances==============================================
    private int mNum;
    private int mDistanceWheel;
    private VehiclesBoardY.VehicleBoardState mCurrentState;

    private ViewY mWheelBack;
    private ViewY mWheelDisk[];

    //frame motion vars==============================================
    private float mTimeCounter;

    //constructors==============================================
    public WheelGroupChooseY(int num, int distanceWheel)
    {
        mNum = num;
        mDistanceWheel = distanceWheel;
        fCreateWheel(num);

        //frame motion vars==============================================
        mTimeCounter = FRAME_DELTA_TIME;
        fSetState(VehiclesBoardY.VehicleBoardState.SHOW);

        //set vehicle wheel
        String name = "vehicle_tire_" + AssetManagerY.fGetNumPng(mNum);
        mWheelBack.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(name, false));

        //set vehicle disk
        String nameDisk;
        if (mDistanceWheel == NEAR_WHEEL)
        {
            // This is the same disk choice as in fCreateWheel; both places must change together,
            // or the constructor overwrites the created disks with a different image.
            nameDisk = mNum == DataManagerVehiclesY.TANK ? "vehicle_disk_3.png" : "vehicle_disk_9.png";
        } else
        {
            nameDisk = "vehicle_disk_further.png";
        }

        for (int i = 0; i < mWheelDisk.length; i++)
        {
            mWheelDisk[i].setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(nameDisk, false));
        }
    }



    public void fUpdate(float delta)
    {
        // In SHOW the counter is not decremented, so the next move starts from whatever time was
        // left.
        if (mCurrentState != VehiclesBoardY.VehicleBoardState.SHOW)
        {
            fTaskForUpdate(delta);
        }
    }



    private void fCreateWheel(int num)
    {
        //create views===========================================
        mWheelBack = new ViewSingleY("vehicle_tire_" + AssetManagerY.fGetNumPng(mNum), false);
        fAddView(mWheelBack);

        String nameDisk;
        if (mDistanceWheel == NEAR_WHEEL)
        {
            if (num == DataManagerVehiclesY.TANK)
            {
                nameDisk = "vehicle_disk_3.png";
            } else
            {
                nameDisk = "vehicle_disk_9.png";
            }
        } else
        {
            nameDisk = "vehicle_disk_further.png";
        }

        // The tank gets five disks and every other vehicle one; the loops below use
        // mWheelDisk.length, so they follow this choice.
        if(mNum != DataManagerVehiclesY.TANK)
        {
            mWheelDisk = new ViewSingleY[1];
        } else
        {
            mWheelDisk = new ViewSingleY[5];
        }
        for (int i = 0; i < mWheelDisk.length; i++)
        {
            mWheelDisk[i] = new ViewSingleY(nameDisk, false);
            fAddView(mWheelDisk[i]);

            mWheelDisk[i].setScaleX(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());
            mWheelDisk[i].setScaleY(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());

            mWheelDisk[i].fSetYCenter(mWheelBack.fGetCenterY());
            // For the tank, i - 2 runs from -2 to 2, so with tire width w disk 0 sits 0.32w right
            // of center, disk 2 on center and disk 4 0.32w left, each 0.16w apart.
            if (mNum != DataManagerVehiclesY.TANK)
            {
                mWheelDisk[i].fSetXCenter(mWheelBack.fGetCenterX());
            }
            else
            {
                //vehicle 7: five disks spread in a row around the wheel center
                mWheelDisk[i].fSetXCenter
                        (
                                mWheelBack.fGetCenterX() - (mWheelBack.fGetWidth() * 0.16f) * (i - 2)
                        );
            }
        }
    }



    private void fTaskForUpdate(float delta)
    {
        mTimeCounter -= delta;
        // With delta 0.016 the counter goes 0.04, 0.024, 0.008, -0.008, so the fourth update turns
        // the disks; a delta larger than 0.04 still yields only a single step.
        if(mTimeCounter < 0)
        {
            mTimeCounter = FRAME_DELTA_TIME;
            switch (mCurrentState)
            {
                case MOVE_TO_LEFT:
                    //turn model
                    for(int i = 0; i < mWheelDisk.length; i++)
                    {
                        // MOVE_TO_LEFT lowers the rotation and MOVE_TO_RIGHT raises it, so the
                        // spin direction follows the board's movement.
                        mWheelDisk[i].setRotation(mWheelDisk[i].getRotation() - 10);
                    }
                    break;
                case MOVE_TO_RIGHT:
                    //turn model
                    for(int i = 0; i < mWheelDisk.length; i++)
                    {
                        mWheelDisk[i].setRotation(mWheelDisk[i].getRotation() + 10);
                    }
                    break;
            }
        }
    }

    public void bringToFront()
    {
        super.bringToFront();
        // The tire is raised before the disks so the disks end up drawn above it.
        mWheelBack.bringToFront();

        for (int i = 0; i < mWheelDisk.length; i++)
        {
            mWheelDisk[i].bringToFront();
        }
    }

    public void fSetState(VehiclesBoardY.VehicleBoardState state)
    {
        mCurrentState = state;
    }
}
