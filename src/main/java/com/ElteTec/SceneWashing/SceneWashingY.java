/*
 * Runs the manual washing screen: background, vehicle, autowashing overlay, three tool-choice
 * buttons, the tool layer, a next button and a garage button. Touches reach the tool only while a
 * tool is chosen and the static IS_CAN_WORK flag is true. The next button locks work, releases and
 * closes the tool, and starts the autowashing slide-in, which later calls the vehicle's
 * fMoveRight. The garage button pauses sounds and leaves through fGoToGarage, which waits on a
 * background thread for the interstitial before switching scenes on the UI thread.
 */
package com.ElteTec.SceneWashing;

import android.view.MotionEvent;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneWorkY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.ViewBackSingleY;
import com.ElteTec.gardevo.ViewButtonScaleY;

import set.YSDK;

public class SceneWashingY extends SceneWorkY {

    /**
     * Static, so every instance shares it; the constructor resets it to false, and the buttons and
     * touch handling do nothing useful until it is true.
     */
    public static boolean IS_CAN_WORK = false;
    public VehicleWashingY mVehicleY;
    private AutowashingY mAutowashing;
    private ToolY mToolY;
    /**
     * Volatile because it is set on the calling thread and cleared inside a UI-thread runnable
     * posted from a worker thread; while true it blocks repeat garage trips.
     */
    private volatile boolean mIsGoingToGarage;

    public SceneWashingY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        mToolIsChosen = false;
        IS_CAN_WORK = false;
        fCreateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The same two-flag gate guards down, up and move, and event coordinates go to the
                // tool with a null third argument.
                if (mToolIsChosen && IS_CAN_WORK) mToolY.fActionDown(event.getX(), event.getY(), null);
                break;

            case MotionEvent.ACTION_UP:
                if (mToolIsChosen && IS_CAN_WORK) mToolY.fActionUp(event.getX(), event.getY(), null);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mToolIsChosen && IS_CAN_WORK) mToolY.fActionMove(event.getX(), event.getY(), null);
                break;
        }
        // Returns true for every action, including ones not handled, so the scene consumes all
        // touches.
        return true;
    }

    private void fCreateViews() {
        final ViewBackSingleY backViewY = new ViewBackSingleY("washing_back.png", false);
        this.fAddView(backViewY);
        backViewY.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // The vehicle shown here is the frame picked on the choose-vehicle scene.
        mVehicleY = new VehicleWashingY(SceneChooseVehicleY.fGetCurrentFrame());
        this.fAddView(mVehicleY);

        //AUTOWASHING
        mAutowashing = new AutowashingY(mVehicleY);
        this.fAddView(mAutowashing);
        mAutowashing.fSetXCenter(fGetCenterX());
        // Two-way link: the autowashing holds the vehicle to call fMoveRight, and the vehicle
        // holds the autowashing.
        mVehicleY.fSetAutowashing(mAutowashing);

        ViewButtonScaleY brushButtonY = new ViewButtonScaleY("washing_but_brush_down.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK) {
                    // The chosen flag is cleared before showing the new tool, so touches are not
                    // forwarded until it is set true again.
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_BRUSH);
                }
            }
        };
        this.fAddView(brushButtonY);
        brushButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0f);
        // Brush and sprayer sit 190 scaled units left and right of center, and the wisp sits at
        // center.
        brushButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(190));

        ViewButtonScaleY sprayerButtonY = new ViewButtonScaleY("washing_but_sprayer_down.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK) {
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_SPRAYER);
                }
            }
        };
        this.fAddView(sprayerButtonY);
        sprayerButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0f);
        sprayerButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(190));

        ViewButtonScaleY wispButtonY = new ViewButtonScaleY("washing_but_wisp_down.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK) {
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_WISP);
                }
            }
        };
        this.fAddView(wispButtonY);
        wispButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0f);
        wispButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        // Created after the buttons; their fAction bodies read mToolY only when pressed, by which
        // time it is set.
        mToolY = new ToolWashingY(this, mVehicleY);
        this.fAddView(mToolY);

        ViewButtonScaleY rightButtonY = new ViewButtonScaleY("but_next.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK) {
                    // Clearing the flag first stops a second press and further tool touches during
                    // the autowashing run.
                    IS_CAN_WORK = false;
                    mToolY.fFreeTouch();
                    mToolY.fCloseTool();
                    mAutowashing.fRunTo(AutowashingY.AutowashingStates.MOVE_TO_VISIBLE);
                }
            }
        };
        this.fAddView(rightButtonY);
        rightButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
        // Right-aligned with a margin of 2% of display height, the same margin used at the top and
        // for the garage button.
        rightButtonY.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - rightButtonY.fGetWidth());


        ViewButtonScaleY homeButtonY = new ViewButtonScaleY("but_garage.png") {
            @Override
            public void fAction() {
                // Both media players are paused before leaving so their sound does not carry into
                // the next scene.
                if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying()) {
                    AudioY.mMediaAutowashing.pause();
                }

                if (AudioY.mMediaWashingBrush != null && AudioY.mMediaWashingBrush.isPlaying()) {
                    AudioY.mMediaWashingBrush.pause();
                }

                mToolY.fFreeTouch();
                fGoToGarage();
            }
        };
        this.fAddView(homeButtonY);
        homeButtonY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        mVehicleY.fOnStart();
    }

    // Shows an interstitial, waits for it to finish, then returns to vehicle choice
    private void fGoToGarage() {
        // Only the first press starts a trip; later presses are ignored until the scene switch
        // resets the flag.
        if (!mIsGoingToGarage) {
            mIsGoingToGarage = true;
            // Set to waiting before the interstitial is shown, so the polling loop cannot see a
            // done state left from an earlier show.
            YSDK.setInterState(YSDK.IS_WAITED);
            GameActivityY.SELF.fShowInterstitional();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls every 20 ms until the interstitial state becomes IS_DONE.
                    while (YSDK.getInterState() != YSDK.IS_DONE) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e1) {
                            // An interrupt is only printed, and the loop keeps polling.
                            e1.printStackTrace();
                        }
                    }
                    // The scene switch is posted to the UI thread, since the polling runs on a
                    // worker thread.
                    GameActivityY.SELF.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
                            mIsGoingToGarage = false;
                        }
                    });

                }
            });
            // Daemon, so this polling thread does not keep the process alive.
            t.setDaemon(true);
            t.start();
        }
    }

}
