/*
 * Runs the washing stage. It builds a vehicle from the frame currently selected in the vehicle
 * chooser, an autowashing unit linked to it, three tool buttons, a washing tool holder, and next
 * and garage buttons, then starts the vehicle. Touches reach the tool holder only while
 * mToolIsChosen and the static IS_CAN_WORK flag are both true. Next locks work, drops the tool and
 * calls in the autowashing unit, which moves the vehicle on once it has slid into view. Garage
 * pauses the scene's sounds and switches to vehicle selection.
 */
package com.GardeVo.SceneWashing;

import android.view.MotionEvent;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneWorkY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.ViewBackSingleY;
import com.GardeVo.gardevo.ViewButtonScaleY;

public class SceneWashingY extends SceneWorkY {
    /**
     * Static and shared across instances, and reset in the constructor. It gates the tool buttons,
     * next and touch forwarding, but not garage.
     */
    public static boolean IS_CAN_WORK = false;
    private AutowashingY mAutowashing;
    public VehicleWashingY mVehicleY;
    /**
     * Assigned in fCreateViews after the three tool buttons, which read it only when tapped.
     */
    private ToolY mToolY;
    private volatile boolean mIsGoingToGarage;

    public SceneWashingY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        // Starts with no tool chosen, so early touches are ignored.
        mToolIsChosen = false;
        IS_CAN_WORK = false;
        fCreateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, up and move are handled, each under the same guard. Cancel and other actions
        // are dropped, yet true is still returned.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mToolIsChosen && IS_CAN_WORK)
                    mToolY.fActionDown(event.getX(), event.getY(), null);
                break;
            case MotionEvent.ACTION_UP:
                if (mToolIsChosen && IS_CAN_WORK)
                    mToolY.fActionUp(event.getX(), event.getY(), null);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mToolIsChosen && IS_CAN_WORK)
                    mToolY.fActionMove(event.getX(), event.getY(), null);
                break;
        }
        return true;
    }

    private void fCreateViews() {
        ViewBackSingleY backView = new ViewBackSingleY("washing_back.png", false);
        fAddView(backView);
        backView.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // The vehicle comes from SceneChooseVehicleY's current frame, so that selection must be
        // made before this scene is built.
        fAddView(mVehicleY = new VehicleWashingY(SceneChooseVehicleY.fGetCurrentFrame()));

        fAddView(mAutowashing = new AutowashingY(mVehicleY));
        mAutowashing.fSetXCenter(fGetCenterX());
        // The link runs both ways: the unit holds the vehicle from its constructor, and the
        // vehicle now holds the unit.
        mVehicleY.fSetAutowashing(mAutowashing);

        ViewButtonScaleY brushButton = new ViewButtonScaleY("washing_but_brush_down.png") {
            @Override
            public void fAction() {
                if (SceneWashingY.IS_CAN_WORK) {
                    // Picking a tool clears mToolIsChosen before showing it, so touches are not
                    // forwarded until mToolIsChosen becomes true again.
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_BRUSH);
                }
            }
        };
        fAddView(brushButton);
        brushButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        // Left to right, the buttons are brush at the centre minus fGetCurrentSize(190), wisp at
        // the centre, and sprayer at the centre plus that amount.
        brushButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(190));

        ViewButtonScaleY sprayerButton = new ViewButtonScaleY("washing_but_sprayer_down.png") {
            @Override
            public void fAction() {
                if (SceneWashingY.IS_CAN_WORK) {
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_SPRAYER);
                }
            }
        };
        fAddView(sprayerButton);
        sprayerButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        sprayerButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(190));

        ViewButtonScaleY wispButton = new ViewButtonScaleY("washing_but_wisp_down.png") {
            @Override
            public void fAction() {
                if (SceneWashingY.IS_CAN_WORK) {
                    mToolIsChosen = false;
                    mToolY.fShowTool(ToolY.Tools.WASHING_WISP);
                }
            }
        };
        fAddView(wispButton);
        wispButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        wispButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        fAddView(mToolY = new ToolWashingY(this, mVehicleY));

        ViewButtonScaleY nextButton = new ViewButtonScaleY("but_next.png") {
            @Override
            public void fAction() {
                if (SceneWashingY.IS_CAN_WORK) {
                    // IS_CAN_WORK is cleared first so extra taps do nothing. Moving the vehicle
                    // right is left to the autowashing unit, which triggers it on reaching
                    // VISIBLE.
                    SceneWashingY.IS_CAN_WORK = false;
                    mToolY.fFreeTouch();
                    mToolY.fCloseTool();
                    mAutowashing.fRunTo(AutowashingY.AutowashingStates.MOVE_TO_VISIBLE);
                }
            }
        };
        fAddView(nextButton);
        nextButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
        // Uses a margin of 0.02 of display height from the top and right edges, matching the
        // garage button's top-left margin.
        nextButton.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - nextButton.fGetWidth());

        ViewButtonScaleY garageButton = new ViewButtonScaleY("but_garage.png") {
            @Override
            public void fAction() {
                // Not gated by IS_CAN_WORK. Each sound is paused only if it is loaded and playing,
                // and the touch is released before the switch.
                if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying())
                    AudioY.mMediaAutowashing.pause();
                if (AudioY.mMediaWashingBrush != null && AudioY.mMediaWashingBrush.isPlaying())
                    AudioY.mMediaWashingBrush.pause();
                mToolY.fFreeTouch();
                fGoToGarage();
            }
        };
        fAddView(garageButton);
        garageButton.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        // The vehicle is started last, once the autowashing unit, tool holder and buttons exist.
        mVehicleY.fOnStart();
    }

    /**
     * mIsGoingToGarage ignores further garage taps until the scene change has run on the UI thread,
     * where the flag is cleared. The daemon thread only posts that work and cannot keep the
     * process alive.
     */
    private void fGoToGarage() {
        if (!mIsGoingToGarage) {
            mIsGoingToGarage = true;
            GameActivityY.SELF.fShowInterstitional();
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
