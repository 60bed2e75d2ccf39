/*
 * Builds, when the class loads, a fixed table of ten vehicle layout items indexed by the integer
 * constants 0 to 9, and hands them out by index. Every item gets the same case center (0, -0.15)
 * and its own anchor offset; no other field is set. VehiclesBoardY takes its vehicle count from
 * this array's length, so the constants, the array size and the static block must stay in step.
 */
package com.GardeVo.DataMangerVehicles;

import com.GardeVo.gardevo.Vector2DY;

public class DataManagerVehiclesY {
  public static final int SPORT_CAR       = 0;
    public static final int POLICE      = 1;
    public static final int AMBULANCE     = 2;
   public static final int FIRE_FIGHTER_CAR = 3;
    public static final int TRUCK        = 4;
    public static final int SUV            = 5;
    public static final int BUS       = 6;
    public static final int TANK         = 7;
    public static final int TRACTOR        = 8;
    public static final int CONCRETE_MIXER = 9;
   /**
    * Sized 10 to match the constants. A new vehicle needs a new constant, a larger array and an
    * entry in the static block; a slot left empty stays null, and VehicleChooseY would throw when
    * it reads positions from it.
    */
   public static DataItemVehiclesY[] DATA_ITEMS = new DataItemVehiclesY[10];
    static{
      // All ten items share the case center (0, -0.15); only the anchor differs. For example,
      // SPORT_CAR's anchor is (0.1, 0.28), and TRUCK and BUS use negative x values.
      DATA_ITEMS[SPORT_CAR] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.1f,.28f));
        DATA_ITEMS[POLICE] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.16f,.31f));
         DATA_ITEMS[AMBULANCE] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.15f,.29f));
        DATA_ITEMS[FIRE_FIGHTER_CAR] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.27f,.27f));
        DATA_ITEMS[TRUCK] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(-.2f,.22f));
         DATA_ITEMS[SUV] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.27f,.25f));
        DATA_ITEMS[BUS] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(-.3f,.21f));
         DATA_ITEMS[TANK] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.37f,.18f));
         DATA_ITEMS[TRACTOR] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.37f,.16f));
        DATA_ITEMS[CONCRETE_MIXER] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -.150f))
                  .fSetAnchorPosition(Vector2DY.fNewVector(.3f,.22f));
    }




    /**
     * No bounds check: an id outside 0 to 9 throws ArrayIndexOutOfBoundsException. The id is both
     * the constant above and the vehicle's slot index in VehiclesBoardY.
     */
    public static DataItemVehiclesY fGetDataItem(int pID){
        return DATA_ITEMS[pID];
    }
}
