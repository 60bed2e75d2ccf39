/*
 * Base for board items that grow from nothing when shown. An item starts at scale 0 in UNVISIBLE.
 * fShowItem, or becoming visible through fSetVisibleParent, switches it to SCALE_UP; fUpdate then
 * grows it until it reaches full size and becomes VISIBLE. Only then are touches passed to the
 * button. Hiding resets the scale to 0 at once.
 */
package com.GardeVo.ScenePainting;

import com.GardeVo.gardevo.ViewButtonScaleY;

public abstract class ChooseItemY extends ViewButtonScaleY {
    private ChooseItemStates mState;
    /**
     * Scale added per unit of dt, so growth from 0 to 1 takes about a third of a unit.
     */
    private float mSpeedScale = 3;

    public ChooseItemY(String name){
        super(name);

        this.mState = ChooseItemStates.UNVISIBLE;
        this.setScaleX(0);
        this.setScaleY(0);
    }

    @Override
    public void fUpdate(float dt){
        super.fUpdate(dt);

        switch (this.mState){
            case UNVISIBLE: {
            } break;
            case VISIBLE: {
            } break;

            case SCALE_UP:{
                // The last step is clamped to exactly 1 rather than overshooting, and only then
                // does the state change to VISIBLE.
                float scale = this.getScaleX() + this.mSpeedScale * dt;
                if (scale < 1){
                    this.setScaleX(scale);
                    this.setScaleY(scale);
                }
                else{
                    this.setScaleX(1);
                    this.setScaleY(1);
                    this.mState = ChooseItemStates.VISIBLE;
                }
            } break;
            case SCALE_DOWN:{
            } break;
        }
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    @Override
    protected void fActionTouchDown() {
        // Touches during growth or while hidden are dropped, so an item cannot fire before it is
        // fully shown.
        if (this.mState == ChooseItemStates.VISIBLE){
            super.fActionTouchDown();
        }
    }
    @Override
    protected void fActionTouchUp() {
        if (this.mState == ChooseItemStates.VISIBLE){
            super.fActionTouchUp();
        }
    }
    @Override
    protected void fActionTouchDragged() {
        if (this.mState == ChooseItemStates.VISIBLE){
            super.fActionTouchDragged();
        }
    }

    /* -------------------------------------------------------- *
            --=  Public Segment   =--
     * -------------------------------------------------------- */
    @Override
    public void fSetVisibleParent(boolean visible) {
        // Calls fSetVisible on the parent class, then either restarts the growth or resets the
        // item to scale 0.
        super.fSetVisible(visible);
        if (visible){
            this.fShowItem();
        }
        else{
            this.fHideItem();
        }
    }

    /**
     * Growth starts from the current scale, which is 0 after construction or fHideItem.
     */
    public void fShowItem(){
        this.mState = ChooseItemStates.SCALE_UP;
    }

    public void fHideItem(){
        this.mState = ChooseItemStates.UNVISIBLE;
        this.setScaleX(0);
        this.setScaleY(0);
    }

    /* -------------------------------------------------------- *
            --=  Some Mask Segment  =--
     * -------------------------------------------------------- */
    enum ChooseItemStates{
        UNVISIBLE,
        VISIBLE,

        SCALE_UP,
        SCALE_DOWN
    }
}
