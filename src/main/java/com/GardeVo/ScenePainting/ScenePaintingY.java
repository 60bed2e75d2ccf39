/*
 * Runs the painting stage for a vehicle passed in from outside. It stacks a background, the
 * vehicle, an autodrying unit, three buttons that open colour, sticker and anchor pickers, a
 * painting tool holder, and next and garage buttons. Touches reach the tool holder only while a
 * tool is chosen and the static IS_CAN_WORK flag is set; the sticker picker sets mToolIsChosen
 * when a sticker is picked. Next locks work, drops the tool and moves the vehicle right. Garage
 * returns to vehicle selection through fGoToGarage.
 */
package com.GardeVo.ScenePainting;

import android.view.MotionEvent;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneWorkY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.ViewBackSingleY;
import com.GardeVo.gardevo.ViewButtonScaleY;

public class ScenePaintingY extends SceneWorkY {
    /**
     * Static, so every instance shares it. The constructor resets it to false so a new scene
     * starts locked. Every button except garage checks it.
     */
    public static boolean IS_CAN_WORK = false;
    private AutodryingY mAutodrying;
    private ChooseColorY mChooseColorY;
    private ChooseStickerY mChooseStickerY;
    private ChooseAnchorY mChooseAnchorY;
    public ToolY mToolY;
    public VehicleWashingY mVehicleY;
    private volatile boolean mIsGoingToGarage;

    public ScenePaintingY(VehicleWashingY vehicleY) {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        mVehicleY = vehicleY;
        // mToolIsChosen is inherited. It starts false so touches are dropped until a picker
        // chooses a tool.
        mToolIsChosen = false;
        IS_CAN_WORK = false;
        fCreateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, up and move are forwarded under the same guard; other actions are ignored. True is
        // returned in every case, so the scene keeps receiving the rest of the gesture.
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

        fAddView(mVehicleY);

        // The assignment inside fAddView keeps the field and the added child as the same object.
        // The vehicle is then given that same reference.
        fAddView(mAutodrying = new AutodryingY(mVehicleY));
        mAutodrying.fSetXCenter(fGetCenterX());
        mVehicleY.fSetAutodryingY(mAutodrying);

        ViewButtonScaleY brushButton = new ViewButtonScaleY("painting_but_brush.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK)
                    mChooseColorY.fSetVisible(true);
            }
        };
        fAddView(brushButton);
        brushButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        // Brush, sticker and anchor buttons sit on the top edge, centred at the middle minus
        // fGetCurrentSize(190), at the middle, and at the middle plus that amount.
        brushButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(190));

        ViewButtonScaleY stickerButton = new ViewButtonScaleY("painting_but_sticker.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK)
                    mChooseStickerY.fSetVisible(true);
            }
        };
        fAddView(stickerButton);
        stickerButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        stickerButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        ViewButtonScaleY anchorButton = new ViewButtonScaleY("painting_but_anchor.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK)
                    mChooseAnchorY.fSetVisible(true);
            }
        };
        fAddView(anchorButton);
        anchorButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
        anchorButton.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(190));

        // The pickers below read this field through the scene at tap time, not at construction.
        fAddView(mToolY = new ToolPaintingY(this, mVehicleY));

        ViewButtonScaleY nextButton = new ViewButtonScaleY("but_next.png") {
            @Override
            public void fAction() {
                if (IS_CAN_WORK) {
                    // Clearing IS_CAN_WORK first turns repeated taps into no-ops. The tool's touch
                    // is released and mToolIsChosen cleared before the tool is closed and the
                    // vehicle moves right.
                    IS_CAN_WORK = false;
                    mToolY.fFreeTouch();
                    mToolIsChosen = false;
                    mToolY.fCloseTool();
                    mVehicleY.fMoveRight();
                }
            }
        };
        fAddView(nextButton);
        nextButton.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
        // The right margin is 0.02 of display height, the same as the garage button's left and top
        // margin. On a 1280x720 display the margin is 14.4, so the button's left x is 1265.6 minus
        // its width.
        nextButton.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - nextButton.fGetWidth());

        ViewButtonScaleY garageButton = new ViewButtonScaleY("but_garage.png") {
            @Override
            public void fAction() {
                // Not gated by IS_CAN_WORK, so garage responds while work is locked. The drying
                // sound is paused only if it is loaded and playing.
                if (AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying())
                    AudioY.mMediaAutodrying.pause();
                mToolY.fFreeTouch();
                fGoToGarage();
            }
        };
        fAddView(garageButton);
        garageButton.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        // The three pickers are added after the buttons and tool holder, and each receives this
        // scene and the vehicle.
        fAddView(mChooseColorY = new ChooseColorY(this, mVehicleY));
        fAddView(mChooseStickerY = new ChooseStickerY(this, mVehicleY));
        fAddView(mChooseAnchorY = new ChooseAnchorY(this, mVehicleY));

        // The vehicle is started only after every view, including the tool holder and the pickers,
        // is in place.
        mVehicleY.fOnStart();
    }

    /**
     * mIsGoingToGarage ignores further garage taps until the switch to CHOOSE_VEHICLE has run. The
     * worker thread only posts to the UI thread, where the scene change and the flag reset happen.
     * As a daemon it cannot keep the process alive.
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
