/*
 * Slides a vehicle group across the screen and runs its automatic shower and drying passes as a
 * state machine. It owns a case view and a Seashels overlay, and forwards touches, tools and layer
 * settings to both. fMoveRight starts a transition, chosen by the scene and the current state.
 * fUpdate animates the horizontal slide and the falling water, and changes scene when the vehicle
 * leaves on the right. The overlay is removed and set to null after the washing shower, hence the
 * null checks around it. fSetAutowashing and fSetAutodryingY must be called before the states that
 * use those objects.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.ScenePainting.AutodryingY;
import com.ElteTec.ScenePainting.AutodryingY.AutodryingStates;
import com.ElteTec.SceneWashing.AutowashingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY.Tools;
import com.ElteTec.gardevo.TouchEventY;
import com.ElteTec.gardevo.ViewGroupY;

public class VehicleWashingY extends ViewGroupY implements TouchEventY
	{
	/**
	 * Static, so it holds the car index of the most recently built instance for every reader.
	 */
	public static int NUM_CAR;
	private CaseWashingY mCaseY;
	private Seashels mSeashells;
	/**
	 * Centre x targets: left and right sit half a case width beyond the screen edges, and centre
	 * is mid-screen.
	 */
	private final int POSITION_LEFT, POSITION_RIGHT, POSITION_CENTER;
	private float mSpeed;
	private States mCurrentState;
	/**
	 * Water falls from one display height above the top, to -0.08 display height when washing or
	 * 0.91 when drying. With a height of 1000 and no scaling, the washing run covers -1000 to -80,
	 * which at 120 per deltaTime unit takes about 7.7 units.
	 */
	float mSpeedWaterY = SizeY.fGetCurrentSize(120);
	float mYStartPosWater = SizeY.DISPLAY_HEIGHT * (-1);
	float mYFinishPosWater = SizeY.DISPLAY_HEIGHT * (-0.08f);
	float mYFinishPosDrying = SizeY.DISPLAY_HEIGHT * (0.91f);
	float mXPosWater = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(450);
	float mYPosWater = mYStartPosWater;
	private AutowashingY mAutowashing;
	private AutodryingY mAutodrying;

	/**
	 * The case must be built first, because the overlay uses its bitmap and the positions use its
	 * width.
	 */
	public VehicleWashingY(int car)
		{
		NUM_CAR = car;
		fCreateCase(car);
		fCreateSeashells();
		POSITION_LEFT = -mCaseY.fGetWidth() / 2;
		POSITION_CENTER = SizeY.DISPLAY_WIDTH / 2;
		POSITION_RIGHT = mCaseY.fGetWidth() / 2 + SizeY.DISPLAY_WIDTH;
		// With width 1000 and a case 800 wide, the slide from -400 to 500 covers 900 at 400 per
		// deltaTime unit, about 2.25 units.
		mSpeed = SizeY.DISPLAY_WIDTH * 0.4f;
		fSetTool(Tools.NO_TOOL);
		fSetState(States.IN_LEFT);
		fSetPositions(car);
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.575f);
		}

	public void fSetAutowashing(AutowashingY _autowashing)
		{
		mAutowashing = _autowashing;
		}

	public void fSetAutodryingY(AutodryingY _autodrying)
		{
		mAutodrying = _autodrying;
		}

	private void fSetPositions(int car)
		{
		DataItemVehiclesY itemV = DataManagerVehiclesY.fGetDataItem(car);

		// Per-car layout data is converted to current screen coordinates.
		mCaseY.fSetXYCenter(SizeY.fGetCurrentPositionX(itemV.fGetCaseCenterPosition().fGetX()), SizeY.fGetCurrentPositionY(itemV.fGetCaseCenterPosition().fGetY()));
		mYPosWater = mYStartPosWater;
		if (mSeashells != null)
			{
			mSeashells.fSetXCenter(0);
			// The overlay's top goes 600 minus 130 scaled units below the case top, so its
			// 130-high strip ends 600 units down the case.
			mSeashells.setY(mCaseY.getY() + SizeY.fGetCurrentSize(600) - SizeY.fGetCurrentSize(130));
			}
		}

	/**
	 * Resets to the left and starts moving at once. The state must be IN_LEFT for fMoveRight to
	 * begin the slide.
	 */
	public void fOnStart()
		{
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.575f);
		fSetState(States.IN_LEFT);
		fMoveRight();
		}

	@Override
	public void fUpdate(float deltaTime)
		{
		switch (mCurrentState)
			{
			case MOVE_FROM_LEFT_TO_CENTER:
				// A true result from fMoveCenterXTo ends the slide. In washing, the user can then
				// start work; in painting, drying starts straight away in WATER.
				if (fMoveCenterXTo(POSITION_CENTER, mSpeed * deltaTime))
					{
					fSetState(States.IN_CENTER);

					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING)
						{
						SceneWashingY.IS_CAN_WORK = true;
						}
					else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING)
						{
						mAutodrying.fSetAnimationIsMoving(true);
						fSetState(States.WATER);
						}
					}
				break;
			case MOVE_FROM_CENTER_TO_RIGHT:
				// Leaving on the right advances the scene from washing to painting, or from
				// painting to finish. The case is prepared before the switch.
				if (fMoveCenterXTo(POSITION_RIGHT, mSpeed * deltaTime))
					{
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING)
						{
						mCaseY.fPrepareForScene(Scenes.PAINTING);
						GameActivityY.fGetSceneManagerY().fSetScreen(Scenes.PAINTING, this);
						}
					else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING)
						{
						mCaseY.fPrepareForScene(Scenes.FINISH);
						GameActivityY.fGetSceneManagerY().fSetScreen(Scenes.FINISH, this);
						}
					}
				break;
			case WATER:
				if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING)
					{
					// Each update lowers the water. The final step draws at the exact finish
					// height, then the group starts moving right and the overlay is taken off the
					// scene.
					mYPosWater += mSpeedWaterY * deltaTime;
					if (mYPosWater < mYFinishPosWater)
						{
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
						mSeashells.fDrawWater(mXPosWater, mYPosWater);
						}
					else
						{
						mCaseY.fDrawWater(mXPosWater, mYFinishPosWater);
						mSeashells.fDrawWater(mXPosWater, mYFinishPosWater);
						fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
						mAutowashing.fSetAnimationIsMoving(false);
						mSeashells.fSelfRemoveOnScene();
						// After this, only the null-checked paths touch the overlay.
						mSeashells = null;
						}
					}
				else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING)
					{
					mYPosWater += mSpeedWaterY * deltaTime;
					if (mYPosWater < mYFinishPosDrying)
						{
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
						}
					else
						{
						// WAIT has no update branch, so the vehicle stays put. The case drops its
						// drying sprite and gets ready for the brush while the dryer moves out of
						// view.
						fSetState(States.WAIT);
						mCaseY.fPrepareAfterTool(Tools.PAINTING_AUTO_DRYING);
						mCaseY.fPrepareForTool(Tools.WASHING_BRUSH);
						mAutodrying.fSetAnimationIsMoving(false);
						mAutodrying.fRunTo(AutodryingStates.MOVE_TO_UNVISIBLE);
						}
					}
				break;
			default:
				break;
			}
		}

	@Override
	public void fActionDown(float x, float y, Path path)
		{
		}

	@Override
	public void fActionUp(float x, float y, Path path)
		{
		// Touches go to the case, and to the overlay while it still exists.
		mCaseY.fActionUp(x, y, path);
		if (mSeashells != null)
			mSeashells.fActionUp(x, y, path);
		}

	@Override
	public void fActionMove(float x, float y, Path path)
		{
		mCaseY.fActionMove(x, y, path);
		if (mSeashells != null)
			mSeashells.fActionMove(x, y, path);
		}

	public void fInvalid()
		{
		if (mCaseY != null)
			{
			mCaseY.invalidate();
			}
		if (mSeashells != null)
			{
			mSeashells.invalidate();
			}
		}

	private Bitmap fCreateWater()
		{
		return GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
		}

	private void fCreateCase(int car)
		{
		mCaseY = new CaseWashingY(car);
		fAddView(mCaseY);
		}

	private void fCreateSeashells()
		{
		// The case bitmap becomes the overlay's mask shape.
		mSeashells = new Seashels(mCaseY.fGetCase());
		fAddView(mSeashells);
		}

	public void fMoveRight()
		{
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
			{
			case WASHING:
				switch (mCurrentState)
					{
					case IN_LEFT:
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						break;
					// A second call in washing locks user work, prepares both views for the shower
					// and begins the water fall.
					case IN_CENTER:
						SceneWashingY.IS_CAN_WORK = false;
						mCaseY.fPrepareForTool(Tools.WASHING_AUTO_SHOWER);
						mSeashells.fPrepareForTool(Tools.WASHING_AUTO_SHOWER);
						fSetTool(Tools.WASHING_AUTO_SHOWER);
						fSetState(States.WATER);
						break;
					default:
						break;
					}
				break;
			case PAINTING:
				switch (mCurrentState)
					{
					case IN_LEFT:
						// The dryer is sent into view as the vehicle starts moving in.
						mAutodrying.fRunTo(AutodryingStates.MOVE_TO_VISIBLE);
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						break;
					case IN_CENTER:
						fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
						break;
					default:
						break;
					}
				break;
			case FINISH:
				// In the finish scene, only the entry slide is started.
				switch (mCurrentState)
					{
					case IN_LEFT:
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						break;
					default:
						break;
					}
				break;
			default:
				break;
			}
		}

	public void fSetState(States state)
		{
		mCurrentState = state;
		}

	public void fSetTool(Tools _tool)
		{
		mCaseY.fSetTool(_tool);
		if (mSeashells != null)
			mSeashells.fSetTool(_tool);
		}

	public void fSetColor(int _color)
		{
		mCaseY.fSetColor(_color);
		}

	public void fSetSticker(int _index)
		{
		mCaseY.fSetSticker(_index);
		}

	/**
	 * The case is redrawn so the new anchor shows at once.
	 */
	public void fSetNewAnchor(int index)
		{
		mCaseY.fSetNewAnchor(index);
		mCaseY.invalidate();
		}

	public enum States
	{
		IN_LEFT, IN_RIGHT, IN_CENTER, MOVE_FROM_LEFT_TO_CENTER, MOVE_FROM_CENTER_TO_RIGHT, WATER, WAIT
		}

	/**
	 * Switches both views to hardware layers, replacing the software layer the overlay set in its
	 * constructor.
	 */
	public void fSetHardWare()
		{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
			mCaseY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			if (mSeashells != null)
				mSeashells.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		}
	}
