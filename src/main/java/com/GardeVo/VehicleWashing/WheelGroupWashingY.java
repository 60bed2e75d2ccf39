/*
 * Assembles one wheel as child views: a tire, one or more disks, then a dirt overlay, in that
 * order, with the disks centred on the tire. While moving, fUpdate turns the disks on a fixed time
 * budget. Touch events, tool, scene and water calls all pass to the dirt overlay, which holds the
 * dirt drawing.
 */
package com.GardeVo.VehicleWashing;

import android.graphics.Path;
import android.view.View;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.TouchEventY;
import com.GardeVo.gardevo.ViewGroupY;

public class WheelGroupWashingY extends ViewGroupY implements
		TouchEventY {
	
	// wheel types
	public static final int NEAR_WHEEL = 0;
	public static final int FURTHER_WHEEL = 1;
	
	private WheelTireWashingY mWheelTire;
	private WheelDiskWashingY[] mWheelDisk;
	private WheelDirtWashingY mWheelDirtY;
	private boolean mIsWheelMoving;
	private float mTimeCounter;
	// delta time
	private static final float FRAME_DELTA_TIME = 0.04f;
	
	// constructor
	public WheelGroupWashingY(int typeCar, int typeWheel) {
		
		// create bitmap and vw
		fCreateWheel( typeCar, typeWheel);
		
		// create overlay
		fCreateWheelDirt( typeCar);
		
		// Starting the counter at one interval makes the first 10 degree turn wait 0.04 of update
		// time. For a tank, the loop below puts disk i at center minus 0.15·width·(i−2), so a tire
		// 100 wide gives offsets +30, +15, 0, −15, −30.
		mTimeCounter = FRAME_DELTA_TIME;
		
		// after creation, adjust disks
		for (int i = 0; i < mWheelDisk.length; i ++) {
			// adjust disk pos
			mWheelDisk[i].fSetYCenter( mWheelTire.fGetCenterY());
			// spread disks by 15/100 of tire width around the middle one
			if (typeCar != DataManagerVehiclesY.TANK)	mWheelDisk[i].fSetXCenter( mWheelTire.fGetCenterX());
			else mWheelDisk[i].fSetXCenter( mWheelTire.fGetCenterX() - 
					mWheelTire.fGetWidth() * 0.15f * (i - 2));
		}
		
		// start rotating disks
		fSetWheelIsMoving(true);
	}

	// UTILS
	private void fCreateWheel (int typeCar, int typeWheel) {
		// Tire
		mWheelTire = new WheelTireWashingY(typeCar);
		fAddView(mWheelTire);
		
		
		// Disk
		if (typeCar != DataManagerVehiclesY.TANK) mWheelDisk = new WheelDiskWashingY [1];
		else mWheelDisk = new WheelDiskWashingY [5];
		
		// Tanks get five disks and other cars one, and every disk is built with the same car and
		// wheel type.
		for (int i = 0; i < mWheelDisk.length; i ++) {
			mWheelDisk[i] = new WheelDiskWashingY(typeCar, typeWheel);
			
			fAddView(mWheelDisk[i]);
		}
	}
	
	private void fCreateWheelDirt(int typeCar) {
		mWheelDirtY = new WheelDirtWashingY(typeCar);
		fAddView(mWheelDirtY);
	}
	
	/**
	 * At most one 10 degree step happens per call, however large deltaTime is, and any overshoot
	 * is dropped. With deltaTime 0.016 the counter goes 0.04, 0.024, 0.008, −0.008, so the third
	 * call turns the disks and resets the counter to 0.04.
	 */
	private void fTaskForUpdate(float deltaTime) {
		
		mTimeCounter -= deltaTime;
		
		if (mTimeCounter < 0) {
			
			mTimeCounter = FRAME_DELTA_TIME;
			
			for (int i = 0; i < mWheelDisk.length; i ++) {
				// another + rotate
				mWheelDisk[i].setRotation( mWheelDisk[i].getRotation() + 10f);
			}
		}
	}
	
	// PUBLIC UTILS
	
	public void fSetWheelIsMoving(boolean isMoving) {
		mIsWheelMoving = isMoving;
	}
	
	// OVERRIDED
	@Override
	public void fUpdate(float deltaTime) {
		if (mIsWheelMoving) fTaskForUpdate(deltaTime);
	}

	@Override
	public void fActionDown(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		// Touch gestures go straight to the dirt overlay; the group itself does nothing with them.
		mWheelDirtY.fActionDown(currentOnScreenX, currentOnScreenY, current);
	}

	@Override
	public void fActionUp(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		mWheelDirtY.fActionUp(currentOnScreenX, currentOnScreenY, current);
	}

	@Override
	public void fActionMove(float currentOnScreenX, float currentOnScreenY,
			Path current) {
		mWheelDirtY.fActionMove(currentOnScreenX, currentOnScreenY, current);
	}
	
	public void fInvalid() {
		if (mWheelDirtY != null) mWheelDirtY.invalidate();
	}
	
	/**
	 * Raising tire, disks, then dirt keeps the stacking from creation, with the dirt overlay
	 * topmost.
	 */
	@Override
	public void bringToFront() {
		super.bringToFront();
		mWheelTire.bringToFront();
		for (int i = 0; i < mWheelDisk.length; i ++) mWheelDisk[i].bringToFront();
		mWheelDirtY.bringToFront();
	}
	
	/**
	 * Passes NEAR_WHEEL for every disk, so all of them switch to the painting anchor image
	 * whatever wheel type they were built with.
	 */
	public void fSetNewDisk(int typeCar) {
		for (int i = 0; i < mWheelDisk.length; i ++)
			mWheelDisk[i].fSetNewDisk( typeCar, NEAR_WHEEL);
	}
	
	public void fSetTool(ToolY.Tools tool) {
		mWheelDirtY.fSetTool(tool);
	}
	
	public void fDrawWater(float x, float y) {
		mWheelDirtY.fDrawWater(x, y);
	}
	
	public void fPrepareAfterTool(ToolY.Tools oldTool) {
		mWheelDirtY.fPrepareAfterTool(oldTool);
	}
	
	public void fPrepareForTool(ToolY.Tools newTool) {
		mWheelDirtY.fPrepareForTool(newTool);
	}
	
	public void fPrepareForScene(SceneManagerY.Scenes scene) {
		mWheelDirtY.fPrepareForScene(scene);
	}
	
	/**
	 * Replaces the software layer that the dirt view sets in its constructor for its PorterDuff
	 * drawing.
	 */
	public void fSetHardWare() {
		mWheelDirtY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
}
