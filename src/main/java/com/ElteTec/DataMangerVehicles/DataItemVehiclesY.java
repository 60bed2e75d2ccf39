/*
 * Holds layout values for one vehicle: nine position vectors, a shadow scale and position, an
 * anchor position and two float wheel scales. Each value has a getter and a setter. Setters return
 * the same instance, so calls can be chained right after construction, as the static table in
 * DataManagerVehiclesY does. Getters and setters hand over the stored Vector2DY reference itself.
 * A vector that was never set reads as null, and a scale that was never set reads as 0.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.gardevo.Vector2DY;

public class DataItemVehiclesY {

    /**
     * Each vector field stays null until its setter is called. A caller that reads an unset
     * position, such as the shadow position, must handle null before using it.
     */
    private Vector2DY mCaseCenterPosition,
            mWheelBackLeftCenterPosition,
            mWheelBackRightCenterPosition,
            mWheelLeftNearCenterPosition,
            mWheelLeftFurtherCenterPosition,
            mWheelCenterNearCenterPosition,
            mWheelCenterFurtherCenterPosition,
            mWheelRightNearCenterPosition,
            mWheelRightFurtherCenterPosition,
            mShadowScale,
            mShadowPosition,
            mAnchorPosition;
    /**
     * Float scales default to 0 when never set, so a caller multiplying by them gets a zero size.
     */
    private float mWheelBackScale,
            mWheelScale;

    /**
     * Returns the stored reference, not a copy. Changing the returned vector changes this item's
     * value for every later reader.
     */
    public Vector2DY fGetCaseCenterPosition() {
        return mCaseCenterPosition;
    }

    public Vector2DY fGetWheelBackLeftCenterPosition() {
        return mWheelBackLeftCenterPosition;
    }

    public Vector2DY fGetWheelBackRightCenterPosition() {
        return mWheelBackRightCenterPosition;
    }

    public Vector2DY fGetWheelLeftNearCenterPosition() {
        return mWheelLeftNearCenterPosition;
    }

    public Vector2DY fGetWheelLeftFurtherCenterPosition() {
        return mWheelLeftFurtherCenterPosition;
    }

    public Vector2DY fGetWheelCenterNearCenterPosition() {
        return mWheelCenterNearCenterPosition;
    }

    public Vector2DY fGetWheelCenterFurtherCenterPosition() {
        return mWheelCenterFurtherCenterPosition;
    }

    public Vector2DY fGetWheelRightNearCenterPosition() {
        return mWheelRightNearCenterPosition;
    }

    public Vector2DY fGetWheelRightFurtherCenterPosition() {
        return mWheelRightFurtherCenterPosition;
    }

    /**
     * Is 0 unless fSetWheelBackScale was called on this item.
     */
    public float fGetWheelBackScale() {
        return mWheelBackScale;
    }

    public float fGetWheelScale() {
        return mWheelScale;
    }

    public Vector2DY fGetShadowScale() {
        return mShadowScale;
    }

    public Vector2DY fGetShadowPosition() {
        return mShadowPosition;
    }

    public Vector2DY fGetAnchorPosition() {
        return mAnchorPosition;
    }

    /**
     * Stores the given reference as is (null included) and returns this, so further setters can
     * follow in one expression.
     */
    public DataItemVehiclesY fSetCaseCenterPosition(Vector2DY setCaseCenterPosition) {
        mCaseCenterPosition = setCaseCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackLeftCenterPosition(Vector2DY setWheelBackLeftCenterPosition) {
        mWheelBackLeftCenterPosition = setWheelBackLeftCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackRightCenterPosition(Vector2DY setWheelBackRightCenterPosition) {
        mWheelBackRightCenterPosition = setWheelBackRightCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftNearCenterPosition(Vector2DY setWheelLeftNearCenterPosition) {
        mWheelLeftNearCenterPosition = setWheelLeftNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftFurtherCenterPosition(Vector2DY setWheelLeftFurtherCenterPosition) {
        mWheelLeftFurtherCenterPosition = setWheelLeftFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterNearCenterPosition(Vector2DY setWheelCenterNearCenterPosition) {
        mWheelCenterNearCenterPosition = setWheelCenterNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterFurtherCenterPosition(Vector2DY setWheelCenterFurtherCenterPosition) {
        mWheelCenterFurtherCenterPosition = setWheelCenterFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightNearCenterPosition(Vector2DY setWheelRightNearCenterPosition) {
        mWheelRightNearCenterPosition = setWheelRightNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightFurtherCenterPosition(Vector2DY setWheelRightFurtherCenterPosition) {
        mWheelRightFurtherCenterPosition = setWheelRightFurtherCenterPosition;
        return this;
    }

    /**
     * Plain float assignment with no range check. Negative or zero values are stored unchanged.
     */
    public DataItemVehiclesY fSetWheelBackScale(float setWheelBackScale) {
        mWheelBackScale = setWheelBackScale;
        return this;
    }

    public DataItemVehiclesY fSetWheelScale(float setWheelScale) {
        mWheelScale = setWheelScale;
        return this;
    }

    /**
     * The shadow scale is a vector rather than a float, so it can hold separate horizontal and
     * vertical factors.
     */
    public DataItemVehiclesY fSetShadowScale(Vector2DY setShadowScale) {
        mShadowScale = setShadowScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowPosition(Vector2DY setShadowPosition) {
        mShadowPosition = setShadowPosition;
        return this;
    }

    /**
     * The anchor position is an offset from the case center. VehicleChooseY adds it to the
     * converted case position to place the anchor image.
     */
    public DataItemVehiclesY fSetAnchorPosition(Vector2DY setAnchorPosition) {
        mAnchorPosition = setAnchorPosition;
        return this;
    }

}
