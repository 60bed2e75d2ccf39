/*
 * Assembles one washable wheel from a tire view, one or five rotating rim views and a dirt view.
 * It forwards touch, tool, scene and water calls to the dirt view only. fUpdate turns every rim by
 * 10 degrees each time 0.04 seconds have passed, while the wheel is marked moving.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.gardevo.ToolY.Tools;
import com.ElteTec.gardevo.TouchEventY;
import com.ElteTec.gardevo.ViewGroupY;

public class WheelGroupWashingY extends ViewGroupY implements TouchEventY{

	//inits
	private static final float FRAME_DELTA_TIME = 0.04f;
	public static final int
	NEAR_WHEEL 		= 0,
	FURTHER_WHEEL 	= 1;

	private boolean mIsWheelMoving;
	private float mTimeCounter;
	private WheelTireWashingY mWheelTire;
	private WheelDiskWashingY [] mWheelDisk;
	private WheelDirtWashingY mWheelDirtY;

	public WheelGroupWashingY(int vNumberVehicle, int vNumWheel) {
		fCreateWheel(vNumberVehicle, vNumWheel);
		fCreateWheelDirt(vNumberVehicle);

		mTimeCounter  = FRAME_DELTA_TIME ;
		for (int i = 0; i < mWheelDisk.length; i ++){
			// For the tank's five disks the x offset is width × 0.15 × (2 − i). For i = 0 through
			// 4 that gives +0.30w, +0.15w, 0, −0.15w and −0.30w, so the disks spread evenly across
			// the wide tire with the middle one centred.
			mWheelDisk[i].fSetYCenter(mWheelTire.fGetCenterY());
			if (vNumberVehicle == DataManagerVehiclesY.TANK){
				mWheelDisk[i].fSetXCenter(
						mWheelTire.fGetCenterX()
						-
						(mWheelTire.fGetWidth() * 0.15f * (i - 2)) );
			}else{
				mWheelDisk[i].fSetXCenter(mWheelTire.fGetCenterX());
			}
		}

		fSetWheelIsMoving(true);
	}

	@Override
	public void fUpdate(float pSecondsElapsed) {
		if (mIsWheelMoving == true){
			fTaskForUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void fActionDown(float pX, float pY, Path path) {
		mWheelDirtY.fActionDown(pX, pY, path);
	}

	@Override
	public void fActionUp(float pX, float pY, Path path) {
		mWheelDirtY.fActionUp(pX, pY, path);
	}

	@Override
	public void fActionMove(float pX, float pY, Path path) {
		mWheelDirtY.fActionMove(pX, pY, path);
	}

	public void fInvalid(){
		if (mWheelDirtY != null){
			mWheelDirtY.invalidate();
		}
	}

	/**********************************For initializations*/
	private void fCreateWheel(int vNumberVehicle, int vNumWheel){
		mWheelTire = new WheelTireWashingY(vNumberVehicle);
		this.fAddView(mWheelTire);

		if (vNumberVehicle != DataManagerVehiclesY.TANK){
			mWheelDisk = new WheelDiskWashingY[1];
		}else{
			// Five disks are expected by the (i - 2) spacing in the constructor, which centres
			// index 2.
			mWheelDisk = new WheelDiskWashingY[5];//Wide wheel shows several disks side by side
		}

		for (int i = 0; i < mWheelDisk.length; i++){
			mWheelDisk[i] = new WheelDiskWashingY(vNumberVehicle, vNumWheel);
			this.fAddView(mWheelDisk[i]);
		}
	}
	private void fCreateWheelDirt(int vNumberVehicle){
		mWheelDirtY = new WheelDirtWashingY(vNumberVehicle);
		this.fAddView(mWheelDirtY);
	}

	/**********************************For updates*/
	private void fTaskForUpdate(float pSecondsElapsed){
		//Update time for smooth animations rotation disk wheel
		mTimeCounter -= pSecondsElapsed;
		if (mTimeCounter < 0){
			mTimeCounter  = FRAME_DELTA_TIME ;
			for(int i = 0; i < mWheelDisk.length;i++){
				mWheelDisk[i].setRotation(
						mWheelDisk[i].getRotation() + 10f
						);
			}
		}
	}

	/**********************************For out usage*/
	public void fSetWheelIsMoving(boolean vSet){
		mIsWheelMoving = vSet;
	}
	public void fDrawWater(float X, float Y){
		mWheelDirtY.fDrawWater(X, Y);
	}
	public void fSetTool(Tools tool){
		mWheelDirtY.fSetTool(tool);
	}
	
	/********************For constructions and destructions*/
	public void fSetNewDisk(int vNumberVehicle){
		for (int i = 0; i < mWheelDisk.length;i++){
			// Always passes NEAR_WHEEL, so every disk of this group gets the near-wheel image
			// whatever wheel the group was built as.
			mWheelDisk[i].fSetNewDisk(vNumberVehicle, WheelGroupWashingY.NEAR_WHEEL);
		}
	}
	public void fPrepareAfterTool(Tools tool){
		mWheelDirtY.fPrepareAfterTool(tool);
	}
	public void fPrepareForTool(Tools tool){
		mWheelDirtY.fPrepareForTool(tool);
	}
	public void fPrepareForScene(Scenes scene){
		mWheelDirtY.fPrepareForScene(scene);
	}
	/**
	 * Each bringToFront call moves that child to the end of the drawing order. Calling them tire,
	 * then disks, then dirt leaves the dirt on top and the tire at the bottom.
	 */
	@Override
	public void bringToFront(){
		super.bringToFront();
		
		mWheelTire.bringToFront();
		for (int i = 0;i < mWheelDisk.length; i++){
			mWheelDisk[i].bringToFront();
		}
		mWheelDirtY.bringToFront();
	}
	public void fSetHardWare(){
		if (Build.VERSION.SDK_INT >= 11){
			// Replaces the software layer that the dirt view sets in its constructor.
			mWheelDirtY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}
}
