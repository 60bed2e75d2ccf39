/*
 * Shows one wheel-disk image in a view 152 scaled units square, picks the image from the car type
 * and wheel position, and scales it on both axes by the wheel scale of the vehicle data item at
 * VehicleWashingY.NUM_CAR.
 */
package com.GardeVo.VehicleWashing;

import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewSingleY;

public class WheelDiskWashingY extends ViewSingleY {
	
	public WheelDiskWashingY (int typeCar,
			int typeWheel) {
		
		super( SizeY.fGetCurrentSize(152), 
				SizeY.fGetCurrentSize(152));
		
		String name;
		
		// Only NEAR_WHEEL picks its image by car type; any other wheel value gets the further
		// disk.
		switch (typeWheel) {
		case WheelGroupWashingY.NEAR_WHEEL:
			name = (typeCar == DataManagerVehiclesY.TANK) ? 
					"vehicle_disk_3.png" : 
					"vehicle_disk_9.png";
			break;
		default:
			name = "vehicle_disk_further.png";
			break;
		}
		
		setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap( name, false));
		
		setScaleX( DataManagerVehiclesY.fGetDataItem( VehicleWashingY.NUM_CAR).fGetWheelScale());
		setScaleY( DataManagerVehiclesY.fGetDataItem( VehicleWashingY.NUM_CAR).fGetWheelScale());
	}
	
	public void fSetNewDisk(int typeCar,
			int typeWheel) {
		
		String name;
		
		switch (typeWheel) {
		case WheelGroupWashingY.NEAR_WHEEL:
			// The near wheel switches to the painting anchor image for typeCar, but the scale
			// below still comes from NUM_CAR, not typeCar.
			name =  "painting_anchor_" +
				AssetManagerY.fGetNumPng( typeCar);
			break;
		default:
			name = "vehicle_disk_further.png";
			break;
		}
		
		setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap( name, false));
		
		setScaleX( DataManagerVehiclesY.fGetDataItem( VehicleWashingY.NUM_CAR).fGetWheelScale());
		setScaleY( DataManagerVehiclesY.fGetDataItem( VehicleWashingY.NUM_CAR).fGetWheelScale());
	}
}
