/*
 * One carousel entry. It holds a CaseChooseY body and an anchor image, both positioned from the
 * DataItemVehiclesY at index n. The case is centred on the converted case position. The anchor is
 * centred at that point plus the converted anchor offset.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewGroupY;
import com.ElteTec.gardevo.ViewSingleY;

public class VehicleChooseY extends ViewGroupY {

    private int mNum;
    private CaseChooseY mCaseY;
    private ViewSingleY mAnchorY;

    /**
     * Both child views must exist before fSetPositions runs, since it places them and would
     * otherwise hit null fields.
     */
    public VehicleChooseY(int n) {
        mNum = n;
        fCreateCase();
        fCreateAnchor();
        fSetPositions(mNum);
    }

    private void fSetPositions(int num) {
        // An index without a filled table slot yields null here and fails on the next line.
        DataItemVehiclesY itemV = DataManagerVehiclesY.fGetDataItem(num);
        float caseX = SizeY.fGetCurrentPositionX(itemV.fGetCaseCenterPosition().fGetX());
        float caseY = SizeY.fGetCurrentPositionY(itemV.fGetCaseCenterPosition().fGetY());
        mCaseY.fSetXYCenter(
                caseX,
                caseY
        );

        float anchorX = SizeY.fGetCurrentPositionY(itemV.fGetAnchorPosition().fGetX());
        float anchorY = SizeY.fGetCurrentPositionY(itemV.fGetAnchorPosition().fGetY());

        // The anchor is placed relative to the case, so moving the case data moves the anchor with
        // it.
        mAnchorY.fSetXYCenter(
                caseX + anchorX,
                caseY + anchorY
        );
    }

    /**
     * Left empty: the entry has no per-frame behaviour.
     */
    @Override
    public void fUpdate(float deltaTime) {
    }

    private void fCreateAnchor() {
        mAnchorY = new ViewSingleY("painting_anchor_0.png", false);
        fAddView(mAnchorY);
    }

    private void fCreateCase() {
        mCaseY = new CaseChooseY(mNum);
        fAddView(mCaseY);
    }
}
