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

    public VehicleChooseY(int num){
        mNum = num;
        fCreateCase();
        fCreateAnchor();
        fSetPositions(mNum);
    }

    private void fSetPositions(int pNum) {
        DataItemVehiclesY pData;

        pData = DataManagerVehiclesY.fGetDataItem(pNum);

        float mXCase = SizeY.fGetCurrentPositionX(pData.fGetCaseCenterPosition().fGetX());
        float mYCase = SizeY.fGetCurrentPositionY(pData.fGetCaseCenterPosition().fGetY());
        mCaseY.fSetXYCenter(mXCase,mYCase);

        // Anchor offset is relative to the case center
        float mXAnchor = SizeY.fGetCurrentPositionY(pData.fGetAnchorPosition().fGetX());
        float mYAnchor = SizeY.fGetCurrentPositionY(pData.fGetAnchorPosition().fGetY());
        mAnchorY.fSetXYCenter(mXCase + mXAnchor ,mYCase + mYAnchor );


    }

    private void fCreateAnchor() {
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
