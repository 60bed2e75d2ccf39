/*
 * Shows the rim image of a wheel and scales it by the current vehicle's wheel scale. The near
 * wheel uses disk 3 for the tank and disk 9 for other vehicles, and the far wheel always uses the
 * shared "further" disk.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewSingleY;

public class WheelDiskWashingY extends ViewSingleY {

	public WheelDiskWashingY(int vNumberVehicle, int vNumWheel) {
		// Both ternaries compare a literal with itself, so the view is always 152 scaled units
		// square.
		super(	SizeY.fGetCurrentSize("1280x720/".equalsIgnoreCase("1280x720/") ? 152f : 101f), 
				SizeY.fGetCurrentSize("1280x720/".equalsIgnoreCase("1280x720/") ? 152f : 101f));

		Bitmap BM;
		String nameDisk;
		
		if (vNumWheel == WheelGroupWashingY.NEAR_WHEEL){
			if (vNumberVehicle == DataManagerVehiclesY.TANK){
				nameDisk = "vehicle_disk_3.png";
			}else{
				nameDisk = "vehicle_disk_9.png";
			}
		}else{
			nameDisk = "vehicle_disk_further.png";
		}
		BM = GameActivityY.fGetAssetManager().fGetBitmap(nameDisk, false);

		this.setImageBitmap(BM);
		// Scale comes from the vehicle at VehicleWashingY.NUM_CAR, not from vNumberVehicle.
		this.setScaleX(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
		this.setScaleY(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
	}
	
	/**
	 * Swaps in a new rim image. A near wheel gets the "painting_anchor_" image numbered after the
	 * vehicle, and other wheels keep the further disk.
	 */
	public void fSetNewDisk(int vCurrentVehicle, int vNumWheel){

		String numDisk;
		if (vNumWheel == WheelGroupWashingY.NEAR_WHEEL){
			numDisk = "painting_anchor_" + AssetManagerY.fGetNumPng(
					vCurrentVehicle);
		}else{
			numDisk = "vehicle_disk_further.png";
		}

		Bitmap BM = GameActivityY.fGetAssetManager().fGetBitmap(numDisk, false);
		this.setImageBitmap(BM);
		this.setScaleX(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
		this.setScaleY(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
	}
}
