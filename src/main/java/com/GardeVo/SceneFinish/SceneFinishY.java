/*
 * Shows the finish screen: a scrolling background, the washed vehicle passed in, and a garage
 * button. Pressing the button shows an interstitial ad and then switches the scene manager back to
 * vehicle choice. The switch is guarded so that repeated presses start at most one switch at a
 * time.
 */
package com.GardeVo.SceneFinish;

import android.view.MotionEvent;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewButtonScaleY;

public class SceneFinishY extends SceneY {
    public VehicleWashingY mVehicleY;

    /**
     * Set when a switch to the garage starts and cleared on the UI thread after fSetScreen, so
     * taps in between are ignored.
     */
    private volatile boolean mIsGoingToGarage;

    public SceneFinishY(VehicleWashingY vehicle){
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        this.mVehicleY = vehicle;
        this.fCreateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch down anywhere on the scene plays a beep; returning true consumes all touch
        // events.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            AudioY.fPlayEffect(AudioY.AU_BEEP);
        }
        return true;
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fCreateViews(){
        // Two copies of the background, spaced by its bitmap width, scrolling at a twenty-fourth
        // of the display width per unit of dt.
        MovingViewY backView = new MovingViewY("finish_back.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 24);
        this.fAddView(backView);
        backView.fSetY(0);

        this.fAddView(this.mVehicleY);
        this.mVehicleY.fSetHardWare();

        ViewButtonScaleY exit = new ViewButtonScaleY("but_garage.png") {
            @Override
            public void fAction() {
                SceneFinishY.this.fGoToGarage();
            }
        };
        this.fAddView(exit);
        // The same margin, 2% of the display height, is used for both x and y.
        exit.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        this.mVehicleY.fOnStart();
    }
    private void fGoToGarage() {
        if (!mIsGoingToGarage) {
            mIsGoingToGarage = true;
            // Показ межстраничной рекламы
            GameActivityY.SELF.fShowInterstitional();
            // The switch itself is posted to the UI thread from a daemon thread. It therefore runs
            // after the current UI work, and the thread never keeps the process alive.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    GameActivityY.SELF.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
                            mIsGoingToGarage = false;
                        }
                    });
                }
            });
            thread.setDaemon(true);
            thread.start();
        }
    }
}
