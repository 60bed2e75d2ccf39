/*
 * Finish screen made of a scrolling sky of two bitmap copies, the finished vehicle and a garage
 * button. Pressing the button shows an interstitial and waits on a background thread for its state
 * to reach IS_DONE. It then switches to vehicle choice on the UI thread. mIsGoingToGarage blocks
 * repeat presses until that switch has happened.
 */
package com.ElteTec.SceneFinish;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewButtonScaleY;

import set.YSDK;

public class SceneFinishY extends SceneY
{
    public VehicleWashingY mVehicleY;

    /**
     * Volatile because it is set by the pressing thread and cleared inside the UI-thread runnable
     * after the wait.
     */
    private volatile boolean mIsGoingToGarage = false;

    public SceneFinishY(VehicleWashingY vehicleY)
    {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        mVehicleY = vehicleY;
        fCreateViews();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every touch is consumed; only a press plays a beep.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                AudioY.fPlayEffect(AudioY.AU_BEEP);
                break;
            case MotionEvent.ACTION_MOVE:break;
            case MotionEvent.ACTION_UP:break;
        }

        return true;
    }



    private void fCreateViews()
    {
        //back
        MovingViewY skyViewY = new MovingViewY("finish_back.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 24);
        fAddView(skyViewY);
        skyViewY.fSetY(0);

        //vehicle
        fAddView(mVehicleY);
        mVehicleY.fSetHardWare();

        //garage button
        ViewButtonScaleY homeButtonY = new ViewButtonScaleY("but_garage.png")
        {
            @Override
            public void fAction()
            {
                fGoToGarage();
            }
        };
        fAddView(homeButtonY);
        // Both offsets use display height, giving equal margins from the top and left edges.
        homeButtonY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        mVehicleY.fOnStart();
    }

    //shows the interstitial, waits until it is done, then returns to vehicle choice
    private void fGoToGarage()
    {
        if(!mIsGoingToGarage)
        {
            mIsGoingToGarage = true;
            // The state is set to IS_WAITED before showing, so the loop below cannot see an older
            // IS_DONE and leave at once.
            YSDK.setInterState(YSDK.IS_WAITED);
            GameActivityY.SELF.fShowInterstitional();

            Thread t = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Polls every 20 ms; an interrupt is only printed and the loop keeps waiting.
                    // The daemon flag lets the process end while it waits.
                    while (YSDK.getInterState() != YSDK.IS_DONE)
                        try
                        {
                            Thread.sleep(20);
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                    // The scene switch and the flag reset run on the UI thread, not on this
                    // worker.
                    GameActivityY.SELF.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
                            mIsGoingToGarage = false;
                        }
                    });
                }
            });
            t.setDaemon(true);
            t.start();
        }
    }
}
