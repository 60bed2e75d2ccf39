/*
 * Draws one vehicle wheel for the vehicle chooser: a tire image with either one disk or, when the
 * vehicle number is TANK, a row of five disks across it. The constructor builds the views, and the
 * board then drives it through fSetState and fUpdate. While the state is SHOW nothing moves; in
 * MOVE_TO_LEFT or MOVE_TO_RIGHT every disk turns by 10 degrees each time the 0.04 second counter
 * runs out. Near wheels pick a disk image by vehicle, and further wheels all share one image.
 */
package com.GardeVo.SceneChooseVehicle;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.ViewGroupY;
import com.GardeVo.gardevo.ViewSingleY;
import com.GardeVo.gardevo.ViewY;

public class WheelGroupChooseY extends ViewGroupY {
    /**
     * Values for the distanceWheel argument; only NEAR_WHEEL changes the disk image, and any other
     * value gets the further disk.
     */
    public static final int NEAR_WHEEL = 0;
    public static final int FURTHER_WHEEL = 1;

    private int mNum, mDistanceWheel;

    private VehiclesBoardY.VehicleBoardState mCurrentState;

    /**
     * Seconds between rotation steps; at 10 degrees per step this gives at most about 250 degrees
     * per second, since one update makes at most one step.
     */
    private static final float FRAME_DELTA_TIME = 0.04f;
    /**
     * Seconds left until the next rotation step, counted down by the dt passed to fUpdate.
     */
    private float mTimeCounter;

    private ViewY[] mWheelDisk;
    private ViewY mWheelBack;

    public WheelGroupChooseY(int num, int distanceWheel){
        // Both fields must be set before fCreateWheel, which reads them to choose the disk image
        // and the disk count.
        this.mNum = num;
        this.mDistanceWheel = distanceWheel;
        fCreateWheel(num);
        // Starting full means the first step comes 0.04 seconds after the state leaves SHOW.
        this.mTimeCounter = FRAME_DELTA_TIME;
        this.fSetState(VehiclesBoardY.VehicleBoardState.SHOW);
        // Установка покрышек
        String sizeWheel = AssetManagerY.fGetNumPng(mNum);
        mWheelBack.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("vehicle_tire_" + sizeWheel, false));
        String name;
        // Same choice as in fCreateWheel, so each disk gets the bitmap it was built with.
        if (this.mDistanceWheel == NEAR_WHEEL)
            name = this.mNum == DataManagerVehiclesY.TANK ? "vehicle_disk_3.png" : "vehicle_disk_9.png";
        else
            name = "vehicle_disk_further.png";
        for (int i = 0; i < mWheelDisk.length; i++){
            this.mWheelDisk[i].setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(name, false));
        }
    }

    @Override
    public void fUpdate(float dt){
        // In SHOW the counter is not advanced either, so it keeps whatever was left when movement
        // stopped.
        if (this.mCurrentState != VehiclesBoardY.VehicleBoardState.SHOW){
            this.fTaskForUpdate(dt);
        }
    }
    /* -------------------------------------------------------- *
             --=  Private Segment - initialize  =--
     * -------------------------------------------------------- */
    private void fCreateWheel(int num){
        // background tires
        String sizeWheel = AssetManagerY.fGetNumPng(mNum);
        this.mWheelBack = new ViewSingleY("vehicle_tire_" + sizeWheel, false);
        this.fAddView(this.mWheelBack);
        // Выбор диска
        String disk;
        // A tank near wheel uses disk 3 and other near wheels use disk 9; the distance check comes
        // first, so a further wheel ignores the vehicle.
        if (this.mDistanceWheel == NEAR_WHEEL)
            if (num == DataManagerVehiclesY.TANK)
                disk = "vehicle_disk_3.png";
            else
                disk = "vehicle_disk_9.png";
        else
            disk = "vehicle_disk_further.png";
        // создаем дисков
        if (this.mNum != DataManagerVehiclesY.TANK){
            // Only the vehicle number decides the count: one disk, or five for TANK, for near and
            // further wheels alike.
            this.mWheelDisk = new ViewSingleY[1];
        }
        else{
            this.mWheelDisk = new ViewSingleY[5];
        }
        for (int i = 0; i < this.mWheelDisk.length; i++) {
            this.mWheelDisk[i] = new ViewSingleY(disk, false);
            this.fAddView(this.mWheelDisk[i]);
            // Each disk is scaled by the wheel scale stored for this vehicle in
            // DataManagerVehiclesY.
            this.mWheelDisk[i].setScaleX(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());
            this.mWheelDisk[i].setScaleY(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());
            // установка центров
            this.mWheelDisk[i].fSetYCenter(this.mWheelBack.fGetCenterY());
            if (this.mNum != DataManagerVehiclesY.TANK){
                this.mWheelDisk[i].fSetXCenter(this.mWheelBack.fGetCenterX());
            }
            else{
                // Tank disks are spread around the tire center: with tire width w, i = 0 sits at
                // +0.32w, i = 2 at the center and i = 4 at -0.32w.
                this.mWheelDisk[i].fSetXCenter(this.mWheelBack.fGetCenterX() -
                    this.mWheelBack.fGetWidth() * 0.16f * (i - 2));
            }
        }
    }
    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fTaskForUpdate(float dt){
        this.mTimeCounter -= dt;
        // The counter is reset rather than carried over, so a long frame still gives only one 10
        // degree step.
        if (this.mTimeCounter < 0) {
            this.mTimeCounter = FRAME_DELTA_TIME;
            switch (this.mCurrentState){
                // Negative rotation turns the disks counterclockwise and positive turns them
                // clockwise, as Android view rotation is in degrees clockwise.
                case MOVE_TO_LEFT: {
                    for (int i = 0; i < this.mWheelDisk.length; i++) {
                        this.mWheelDisk[i].setRotation(this.mWheelDisk[i].getRotation() - 10);
                    }
                } break;
                case MOVE_TO_RIGHT: {
                    for (int i = 0; i < this.mWheelDisk.length; i++) {
                        this.mWheelDisk[i].setRotation(this.mWheelDisk[i].getRotation() + 10);
                    }
                } break;
                default:
                    break;
            }
        }
    }
    /* -------------------------------------------------------- *
             --=  Public Segment  =--
     * -------------------------------------------------------- */
    @Override
    public void bringToFront(){
        super.bringToFront();
        // Raising the tire before the disks keeps every disk drawn above the tire.
        this.mWheelBack.bringToFront();
        for (int i = 0; i < this.mWheelDisk.length; i++) {
            this.mWheelDisk[i].bringToFront();
        }
    }

    /**
     * Takes effect on the next fUpdate; SHOW stops the rotation.
     */
    public void fSetState(VehiclesBoardY.VehicleBoardState state){
        this.mCurrentState = state;
    }
}
