/*
 * Holds the layout values for one vehicle: a case center, an anchor, eight wheel centers, two
 * wheel scales, and a shadow scale and position. Each getter returns the stored value. Each setter
 * assigns its value and returns this, so DataManagerVehiclesY can fill a new item in one chained
 * expression. There is no constructor, so every vector starts null and both floats start at 0
 * until their setters are called.
 */
package com.GardeVo.DataMangerVehicles;

import com.GardeVo.gardevo.Vector2DY;

public class DataItemVehiclesY {
    /**
     * VehicleChooseY converts this with SizeY.fGetCurrentPositionX and fGetCurrentPositionY before
     * placing the case, so it is not used as a raw pixel value.
     */
    private Vector2DY mCaseCenterPosition;

    /**
     * None of the eight wheel positions are set by the table in DataManagerVehiclesY, so their
     * getters return null for those items.
     */
    private Vector2DY mWheelCenterFurtherCenterPosition;
    private Vector2DY mWheelCenterNearCenterPosition;
    private Vector2DY mWheelLeftFurtherCenterPosition;
    private Vector2DY mWheelLeftNearCenterPosition;
    private Vector2DY mWheelRightFurtherCenterPosition;
    private Vector2DY mWheelRightNearCenterPosition;

    /**
     * These are primitive floats, so an unset scale reads as 0, not null; a caller that multiplies
     * by it gets 0.
     */
    private float mWheelBackScale;
    private float mWheelScale;

    private Vector2DY mWheelBackLeftCenterPosition;
    private Vector2DY mWheelBackRightCenterPosition;

    /**
     * Held as a vector, unlike the two wheel scales, so it carries separate x and y values.
     */
    private Vector2DY mShadowScale;
    private Vector2DY mShadowPosition;
    /**
     * VehicleChooseY adds this to the converted case center, so it acts as an offset from the
     * case, not an absolute position.
     */
    private Vector2DY mAnchorPosition;



    /**
     * Returns the stored reference itself, which is null if the setter was never called.
     */
    public Vector2DY fGetCaseCenterPosition(){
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
     * Stores the argument reference without copying, so the item shares that vector with the
     * caller. Null is stored as given. Returning this is what allows the chained building in
     * DataManagerVehiclesY.
     */
    public DataItemVehiclesY fSetCaseCenterPosition(Vector2DY caseCenterPosition){
        mCaseCenterPosition = caseCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackLeftCenterPosition(Vector2DY wheelBackLeftCenterPosition) {
        mWheelBackLeftCenterPosition = wheelBackLeftCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackRightCenterPosition(Vector2DY wheelBackRightCenterPosition) {
        mWheelBackRightCenterPosition = wheelBackRightCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftNearCenterPosition(Vector2DY wheelLeftNearCenterPosition) {
        mWheelLeftNearCenterPosition = wheelLeftNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftFurtherCenterPosition(Vector2DY wheelLeftFurtherCenterPosition) {
        mWheelLeftFurtherCenterPosition = wheelLeftFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterNearCenterPosition(Vector2DY wheelCenterNearCenterPosition) {
        mWheelCenterNearCenterPosition = wheelCenterNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterFurtherCenterPosition(Vector2DY wheelCenterFurtherCenterPosition) {
        mWheelCenterFurtherCenterPosition = wheelCenterFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightNearCenterPosition(Vector2DY wheelRightNearCenterPosition) {
        mWheelRightNearCenterPosition = wheelRightNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightFurtherCenterPosition(Vector2DY wheelRightFurtherCenterPosition) {
        mWheelRightFurtherCenterPosition = wheelRightFurtherCenterPosition;
        return this;
    }

    /**
     * No range check: 0, negative or any other float is stored unchanged.
     */
    public DataItemVehiclesY fSetWheelBackScale(float wheelBackScale) {
        mWheelBackScale = wheelBackScale;
        return this;
    }

    public DataItemVehiclesY fSetWheelScale(float wheelScale) {
        mWheelScale = wheelScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowScale(Vector2DY shadowScale) {
        mShadowScale = shadowScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowPosition(Vector2DY shadowPosition) {
        mShadowPosition = shadowPosition;
        return this;
    }

    public DataItemVehiclesY fSetAnchorPosition(Vector2DY anchorPosition) {
        mAnchorPosition = anchorPosition;
        return this;
    }
}
