/*
 * Shows one vehicle on the board: a case image plus an anchor image, placed from that vehicle's
 * entry in DataManagerVehiclesY. Both children are created in the constructor before they are
 * positioned.
 */
package com.GardeVo.SceneChooseVehicle;

import com.GardeVo.DataMangerVehicles.DataItemVehiclesY;
import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewGroupY;
import com.GardeVo.gardevo.ViewSingleY;

public class VehicleChooseY extends ViewGroupY {
   private CaseChooseY mCaseY;
    private ViewSingleY mAnchorY;
    private int mNum;

    /**
     * Order matters: fSetPositions uses both mCaseY and mAnchorY, so both must be created before
     * it runs.
     */
    public VehicleChooseY(int num){
        mNum = num;
        fCreateCase();
        fCreateAnchor();
        fSetPositions(mNum);
    }

    private void fSetPositions(int pNum) {
        DataItemVehiclesY pData;

        pData = DataManagerVehiclesY.fGetDataItem(pNum);

        // Each axis of the case center is converted on its own. With the table's (0, -0.15), every
        // case lands at the same spot inside its own group.
        float xCase = SizeY.fGetCurrentPositionX(pData.fGetCaseCenterPosition().fGetX());
        float yCase = SizeY.fGetCurrentPositionY(pData.fGetCaseCenterPosition().fGetY());
        mCaseY.fSetXYCenter(xCase,yCase);

        // Anchor offset is relative to the case center
        float xAnchor = SizeY.fGetCurrentPositionY(pData.fGetAnchorPosition().fGetX());
        float yAnchor = SizeY.fGetCurrentPositionY(pData.fGetAnchorPosition().fGetY());
        // The anchor is placed at the converted case center plus the converted offset, so it moves
        // with the case. For example, SPORT_CAR's (0.1, 0.28) is converted and added to the case
        // center.
        mAnchorY.fSetXYCenter(xCase + xAnchor ,yCase + yAnchor );


    }

    private void fCreateAnchor() {
        // Every vehicle uses the same anchor image; only its position differs.
        mAnchorY = new ViewSingleY("painting_anchor_0.png", false);
            fAddView(mAnchorY);
    }

    private void fCreateCase() {
        mCaseY = new CaseChooseY(mNum);
        fAddView(mCaseY);

    }

    @Override
    public void fUpdate(float pSecondsElapsed) {

    }
}
