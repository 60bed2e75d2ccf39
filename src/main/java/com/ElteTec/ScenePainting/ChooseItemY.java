/*
 * A button that appears by growing from zero scale to full size and reacts to touches only once
 * fully grown. Showing starts SCALE_UP, and fUpdate raises the scale by 3 per unit of delta until
 * it clamps at 1 and becomes VISIBLE. Hiding snaps the scale back to 0 and blocks touches again.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.gardevo.ViewButtonScaleY;

public abstract class ChooseItemY extends ViewButtonScaleY
{
    enum ChooseItemStates
    {
        UNVISIBLE,
        VISIBLE,
        SCALE_UP,
        SCALE_DOWN;
    }

    //instances============================================
    private ChooseItemStates mState = ChooseItemStates.UNVISIBLE;

    /**
     * At 3 per unit, growth takes about a third of a unit; with delta 0.1 the scale goes 0.3, 0.6,
     * 0.9, then clamps to 1.
     */
    private float mSpeedScale = 3;



    public ChooseItemY(String name)
    {
        super(name);
        setScaleX(0);
        setScaleY(0);
    }



    @Override
    public void fUpdate(float delta)
    {
        super.fUpdate(delta);

        switch (mState)
        {
            case SCALE_UP:
                float scale = getScaleX() + mSpeedScale * delta;
                if(scale < 1)
                {
                    setScaleX(scale);
                    setScaleY(scale);
                }
                else
                {
                    setScaleX(1);
                    setScaleY(1);
                    mState = ChooseItemStates.VISIBLE;
                }
                break;
        }
    }



    @Override
    protected void fActionTouchDown()
    {
        // Touch handling passes to the button only when VISIBLE, so a half-grown item cannot be
        // pressed.
        if(mState == ChooseItemStates.VISIBLE)
        {
            super.fActionTouchDown();
        }
    }

    @Override
    protected void fActionTouchUp()
    {
        if(mState == ChooseItemStates.VISIBLE)
        {
            super.fActionTouchUp();
        }
    }

    @Override
    protected void fActionTouchDragged()
    {
        if(mState == ChooseItemStates.VISIBLE)
        {
            super.fActionTouchDragged();
        }
    }

    @Override
    public void fSetVisibleParent(boolean bool)
    {
        // Calls the base fSetVisible, then either restarts the grow-in or resets the scale.
        super.fSetVisible(bool);
        if(bool)
        {
            fShowItem();
        }
        else
        {
            fHideItem();
        }
    }



    public void fShowItem()
    {
        mState = ChooseItemStates.SCALE_UP;
    }



    public void fHideItem()
    {
        mState = ChooseItemStates.UNVISIBLE;
        setScaleX(0);
        setScaleY(0);
    }
}
