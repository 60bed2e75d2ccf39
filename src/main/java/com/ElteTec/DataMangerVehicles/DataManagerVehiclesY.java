/*
 * Builds a fixed table of ten vehicle layouts once, in a static initializer, and serves them by
 * index. The int constants are the array indices. Each entry gets the same case center (0, -0.15)
 * and its own anchor offset. VehicleChooseY reads entries through fGetDataItem. VehiclesBoardY
 * takes its vehicle count from the length of DATA_ITEMS, so the array size decides how many
 * vehicles the chooser shows.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.gardevo.Vector2DY;

public class DataManagerVehiclesY {
    /**
     * Values run 0 to 9 and double as array slots. A new constant must stay below the DATA_ITEMS
     * length and get its own entry in the static block.
     */
    public static final int
            SPORT_CAR = 0,
            POLICE = 1,
            AMBULANCE = 2,
            FIRE_FIGHTER_CAR = 3,
            TRUCK = 4,
            SUV = 5,
            BUS = 6,
            TANK = 7,
            TRACTOR = 8,
            CONCRETE_MIXER = 9;

    /**
     * The length 10 is the vehicle count used by the chooser. A slot left unfilled holds null.
     */
    public static DataItemVehiclesY[] DATA_ITEMS = new DataItemVehiclesY[10];

    /**
     * Does no bounds check. An index outside 0 to 9 throws ArrayIndexOutOfBoundsException, and an
     * unfilled slot returns null.
     */
    public static DataItemVehiclesY fGetDataItem(int num) {
        return DATA_ITEMS[num];
    }

    static {
        // These values are in unconverted units: VehicleChooseY passes them through SizeY position
        // conversions. The anchor is then placed at the converted case center plus the converted
        // offset.
        DATA_ITEMS[SPORT_CAR] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.1F, 0.280F));


        DATA_ITEMS[POLICE] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.16F, 0.31F));

        DATA_ITEMS[AMBULANCE] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.15F, 0.29F));

        DATA_ITEMS[FIRE_FIGHTER_CAR] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.27F, 0.27F));

        DATA_ITEMS[TRUCK] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(-0.2F, 0.220F));

        DATA_ITEMS[SUV] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.27F, 0.250F));

        DATA_ITEMS[BUS] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(-0.3F, 0.210F));

        DATA_ITEMS[TANK] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.37F, 0.180F));

        DATA_ITEMS[TRACTOR] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.37F, 0.160F));

        DATA_ITEMS[CONCRETE_MIXER] = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0.0F, -0.15F))
                .fSetAnchorPosition(Vector2DY.fNewVector(0.3F, 0.220F));
    }
}
