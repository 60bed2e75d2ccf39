package com.GardeVo.Scenes;

import android.app.Activity;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.SceneFinish.SceneFinishY;
import com.GardeVo.SceneMenu.SceneMenuY;
import com.GardeVo.ScenePainting.ScenePaintingY;
import com.GardeVo.ScenePreload.ScenePreloadY;
import com.GardeVo.SceneWashing.SceneWashingY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneY;

public class SceneManagerY {

    private final Activity mActivity;
    private final Runnable mRunnable; // updates the current scene on the UI thread
    private volatile float mDeltaTime; // written from a separate thread, so we need it to be volatile
    public SceneY mCurrentScene; // the currently displayed scene
    public Scenes mEnumScene = Scenes.NO_SCENE;
    private boolean mRunning; // whether the rendering thread is running or not
    private boolean mFrameIsRendered; // whether a requested frame has finished rendering
    private Thread thread = null; // the rendering thread

    public SceneManagerY(Activity activity) {
        this.mActivity = activity;

        // Posted to the UI thread once per frame. The running check drops posts that arrive after
        // fJoin, so a scene being swapped out gets no further updates.
        this.mRunnable = new Runnable() {
            @Override
            public void run() {
                if (fIsRunning()) {
                    if (mCurrentScene != null) {
                        mCurrentScene.fOnUpdate(mDeltaTime);
                    }
                    // Clearing this flag lets the render loop compute the next delta, so at most
                    // one update is ever queued on the UI thread.
                    SceneManagerY.this.fSetIsFrameRendered(true);
                }
            }
        };
        // No thread exists yet, so this first call skips fJoin.
        fSetScreen(Scenes.PRELOAD, null); // show default screen (preload screen)
    }

    private synchronized boolean fIsRunning() {
        return mRunning;
    }

    private synchronized void fSetIsRunning(boolean isRunning) {
        this.mRunning = isRunning;
    }

    private synchronized boolean fIsFrameRendered() {
        return mFrameIsRendered;
    }

    private synchronized void fSetIsFrameRendered(boolean isFrameRendered) {
        this.mFrameIsRendered = isFrameRendered;
    }

    // show the selected scene
    public void fSetScreen(Scenes scenes, VehicleWashingY vehicleWashing) {

        // stop the rendering thread
        if (thread != null) fJoin();

        // set the current scene to null for the recycling.
        mCurrentScene = null;

        // change the SceneEnum
        mEnumScene = scenes;

        // clear loaded assets
        GameActivityY.fGetAssetManager().fClean();

        // remove all views from the frame layout
        GameActivityY.fGetFrameLayout().removeAllViews();

        // set the selected scene
        fSetNewScene(scenes, vehicleWashing);

        // start rendering thread
        fRun();

    }

    public void fRun() {

        this.fSetIsRunning(true);
        this.fSetIsFrameRendered(true);

        // The first delta is measured from thread start, so a scene's first update gets only the
        // time since fRun.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // store the nanosecond timestamp of the previous frame
                // used to calculate the time elapsed between the current frame and the previous one
                long lastFrame = System.nanoTime();

                while (SceneManagerY.this.fIsRunning()) {

                    // A busy wait until the UI thread finishes the last update. Only fIsRunning
                    // ends the loop.
                    if (SceneManagerY.this.fIsFrameRendered()) {

                        SceneManagerY.this.fSetIsFrameRendered(false);

                        // Calculate the time that has passed since the previous frame
                        // and save it to the delta-time variable.
                        // Divide it by a billion to convert the time from nanoseconds to seconds.
                        SceneManagerY.this.mDeltaTime = (System.nanoTime() - lastFrame) / 1000000000.0f;

                        // Set the last frame's timestamp to the current time
                        // so we repeat and calculate from this point now.
                        lastFrame = System.nanoTime();

                        // submit
                        mActivity.runOnUiThread(mRunnable);

                        // An interrupt is only printed and the loop continues. The running flag is
                        // the only way to stop it.
                        try {
                            // short pause between frames
                            Thread.sleep(3);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // A daemon thread will not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();

    }

    public void fJoin() {
        // Both flags are cleared so the loop neither posts another frame nor keeps spinning, and
        // exits at its next check.
        this.fSetIsRunning(false);
        this.fSetIsFrameRendered(false);

        // we want to make sure that the thread will go out of the "while" loop
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                // try again and again untill success
            }
        }

    }

    public Scenes fGetCurrentScene() {
        return mEnumScene;
    }

    // set the new selected scene
    private void fSetNewScene(Scenes scenes, VehicleWashingY vehicleWashing) {
        // PRELOAD is set while the constructor runs, so it assigns to this instance directly.
        // Unknown values leave the scene null, which the update runnable skips.
        switch (scenes) {
            case PRELOAD:
                this.mCurrentScene = new ScenePreloadY();
                break;
            case MENU:
                GameActivityY.fGetSceneManagerY().mCurrentScene = new SceneMenuY();
                break;
            case CHOOSE_VEHICLE:
                GameActivityY.fGetSceneManagerY().mCurrentScene = new SceneChooseVehicleY();
                break;
            case WASHING:
                GameActivityY.fGetSceneManagerY().mCurrentScene = new SceneWashingY();
                break;
            case PAINTING:
                GameActivityY.fGetSceneManagerY().mCurrentScene = new ScenePaintingY(vehicleWashing);
                break;
            case FINISH:
                GameActivityY.fGetSceneManagerY().mCurrentScene = new SceneFinishY(vehicleWashing);
                break;
            default:
                break;
        }
    }

    // list of scenes
    public enum Scenes {
        /**
         * The starting value before the first fSetScreen.
         */
        NO_SCENE,

        PRELOAD,
        MENU,
        CHOOSE_VEHICLE,
        WASHING,
        PAINTING,
        FINISH,

    }

}
