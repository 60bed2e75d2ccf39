/*
 * Runs one vehicle through the washing, painting and finish scenes by sliding it across the screen
 * and playing the water passes. It adds a CaseWashingY and, on top of it, a Seashels overlay.
 * fMoveRight is called from outside and starts the next step from a resting state. fUpdate then
 * advances the moving and water states each frame and hands control to the next scene when the
 * vehicle leaves on the right. Touch moves and releases are passed to both children. The shell
 * overlay is removed after the washing water pass, so every later use checks it for null.
 */
package com.GardeVo.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.view.View;

import com.GardeVo.DataMangerVehicles.DataItemVehiclesY;
import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.ScenePainting.AutodryingY;
import com.GardeVo.SceneWashing.AutowashingY;
import com.GardeVo.SceneWashing.SceneWashingY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.TouchEventY;
import com.GardeVo.gardevo.ViewGroupY;

public class VehicleWashingY extends ViewGroupY implements TouchEventY {
	
	/**
	 * Static, so it holds the vehicle number last passed to any constructor.
	 */
	public static int NUM_CAR;
	
	private CaseWashingY mCaseY;
	private Seashels mSeashells;
	
	/**
	 * Water travels down at this many scaled units per second.
	 */
	float mSpeedWaterY  = SizeY.fGetCurrentSize(120);
	float mYStartPosWater = -SizeY.DISPLAY_HEIGHT;
	/**
	 * The washing pass runs from one display height above the screen down to 8% above the top.
	 * With a display 1000 high and a speed of 120 per second, that is 920 units and takes about
	 * 7.7 seconds.
	 */
	float mYFinishPosWater = -0.08f * SizeY.DISPLAY_HEIGHT;
	float mYFinishPosDrying = 0.91f * SizeY.DISPLAY_HEIGHT;
	/**
	 * Places the 900-wide water sprite so that it is centered horizontally.
	 */
	float mXPosWater = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(450);
	float mYPosWater = mYStartPosWater;
	
	/**
	 * Positions of the vehicle's horizontal center. LEFT and RIGHT are half a case width beyond
	 * the screen edges, so the vehicle is fully hidden there.
	 */
	private final int POSITION_LEFT;
	private final int POSITION_CENTER;
	private final int POSITION_RIGHT;
	
	private AutowashingY mAutowashing;
	private AutodryingY mAutodrying;
	private States mCurrentState;
	
	private float mSpeed;
	
		
	public enum States {
		IN_LEFT, IN_RIGHT, IN_CENTER, MOVE_FROM_LEFT_TO_CENTER, MOVE_FROM_CENTER_TO_RIGHT, WATER, WAIT
	}
	
	public VehicleWashingY(final int numCar){	
	
		NUM_CAR = numCar;
		
		fCreateCase(numCar);
		fCreateSeashells();

				
		// These read the case width, so they must come after fCreateCase.
		POSITION_LEFT = -mCaseY.fGetWidth() / 2;
		POSITION_CENTER = SizeY.DISPLAY_WIDTH / 2;
		POSITION_RIGHT = mCaseY.fGetWidth() / 2 + SizeY.DISPLAY_WIDTH;
		
		// With a display 1000 wide and a case 900 wide, moving from left to center covers 950
		// units at 400 per second, which takes about 2.4 seconds.
		mSpeed = 0.4f * SizeY.DISPLAY_WIDTH;
		
		fSetTool(ToolY.Tools.NO_TOOL);
		fSetState(States.IN_LEFT);
		
		fSetPositions(numCar);
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.575f);
			
	}
	
	public void fSetAutowashing(final AutowashingY aut){
		mAutowashing = aut;
	}
	
	public void fSetAutodryingY(final AutodryingY aut){
		mAutodrying = aut;
	}

	
	private void fSetPositions(final int numCar){
		DataItemVehiclesY item = DataManagerVehiclesY.fGetDataItem(numCar);
		
		mCaseY.fSetXYCenter(SizeY.fGetCurrentPositionX(item.fGetCaseCenterPosition().fGetX()),
				SizeY.fGetCurrentPositionY(item.fGetCaseCenterPosition().fGetY()));
		
		mYPosWater = mYStartPosWater;
		if (mSeashells != null) mSeashells.fSetXCenter(0);
		// Places the shell strip so that its 130-unit-high bottom edge sits 600 scaled units below
		// the case's top.
		if (mSeashells != null) mSeashells.setY(
				mCaseY.getY() + SizeY.fGetCurrentSize(600) - SizeY.fGetCurrentSize(130));
	}
	
	public void fOnStart(){
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.575f);
		fSetState(States.IN_LEFT);
		fMoveRight();
	}
	
	
	@Override
	public void fUpdate(final float secondsElapsed) {
		
		switch (mCurrentState){
			
			case MOVE_FROM_LEFT_TO_CENTER:
				// The state changes only once fMoveCenterXTo reports that the target has been
				// reached. Until then the vehicle moves by the speed times the frame time.
				if (fMoveCenterXTo(POSITION_CENTER, mSpeed * secondsElapsed)){
			
					fSetState(States.IN_CENTER);
					
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING){
						SceneWashingY.IS_CAN_WORK = true;
					} else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING) {
						mAutodrying.fSetAnimationIsMoving(true);
						// In painting, arriving at the center starts the drying pass at once with
						// no player input. mAutodrying must already be set.
						fSetState(States.WATER);
					}	
					
				}
			break;
			
		
			case MOVE_FROM_CENTER_TO_RIGHT:
				if (fMoveCenterXTo(POSITION_RIGHT, mSpeed * secondsElapsed)){
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING){
						mCaseY.fPrepareForScene(SceneManagerY.Scenes.PAINTING);
						// The state stays MOVE_FROM_CENTER_TO_RIGHT here; the scene manager
						// receives this view and carries it into the next scene.
						GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.PAINTING, this);	
					} else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING){
						mCaseY.fPrepareForScene(SceneManagerY.Scenes.FINISH);
						GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.FINISH, this);
					}
				}
			break;
			
		
			case WATER:
				if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING){
					mYPosWater += mSpeedWaterY * secondsElapsed;
					
					if (mYPosWater < mYFinishPosWater){
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
						mSeashells.fDrawWater(mXPosWater, mYPosWater);
					} else {
						mCaseY.fDrawWater(mXPosWater, mYFinishPosWater);
						mSeashells.fDrawWater(mXPosWater, mYFinishPosWater);
						// Ends the washing pass: the water stops at its finish height, the vehicle
						// starts leaving, and the shells are removed and nulled for good.
						fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
						mAutowashing.fSetAnimationIsMoving(false);
						mSeashells.fSelfRemoveOnScene();
						mSeashells = null;
					}
				} else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING){
					mYPosWater += mSpeedWaterY * secondsElapsed;
					
					// The drying pass runs on to 91% of the display height and touches only the
					// case.
					if (mYPosWater < mYFinishPosDrying){
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
					} else {
						fSetState(States.WAIT);
						mCaseY.fPrepareAfterTool(ToolY.Tools.PAINTING_AUTO_DRYING);
						mCaseY.fPrepareForTool(ToolY.Tools.WASHING_BRUSH);
						mAutodrying.fSetAnimationIsMoving(false);
						mAutodrying.fRunTo(AutodryingY.AutodryingStates.MOVE_TO_UNVISIBLE);
					}
				}
			break;
			
			case IN_LEFT:
			case IN_RIGHT:
			case IN_CENTER:
			break;
		}
	}


	@Override
	public void fActionDown(float x, float y, Path path) {
		
		
	}
	
	@Override
	public void fActionUp(float x, float y, Path path) {
		mCaseY.fActionUp(x, y, path);
		if (mSeashells != null) mSeashells.fActionUp(x, y, path);
	}

	@Override
	public void fActionMove(float x, float y, Path path) {
		mCaseY.fActionMove(x, y, path);
		if (mSeashells != null) mSeashells.fActionMove(x, y, path);
	}
	
	public void fInvalid(){
		if (mCaseY != null) mCaseY.invalidate();
		if (mSeashells != null) mSeashells.invalidate();
	}
	
	
	private Bitmap fCreateWater(){
		return GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);

	}
	
	private void fCreateCase(final int numCar){		
		mCaseY = new CaseWashingY(numCar);
		fAddView(mCaseY);
	}
	
	private void fCreateSeashells(){
		mSeashells = new Seashels(mCaseY.fGetCase());
		fAddView(mSeashells);
	}
	
	
	public void fMoveRight(){
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
			case WASHING:
				switch (mCurrentState){
					case IN_LEFT: fSetState(States.MOVE_FROM_LEFT_TO_CENTER); break;
					case IN_CENTER: 
						// Blocks player work during the automatic shower. The Seashels call
						// creates the water sprite that fDrawWater in WATER needs.
						SceneWashingY.IS_CAN_WORK = false;
						mCaseY.fPrepareForTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						mSeashells.fPrepareForTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						fSetTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						fSetState(States.WATER);
					break;
					case IN_RIGHT:
					case WATER:
					case WAIT:
					case MOVE_FROM_CENTER_TO_RIGHT:
					case MOVE_FROM_LEFT_TO_CENTER:
					break;
				}
			break;
			
			case PAINTING:
				switch (mCurrentState){
					case IN_LEFT: 
						// The dryer is made visible before the vehicle starts moving, so it is
						// ready when arrival switches to WATER.
						mAutodrying.fRunTo(AutodryingY.AutodryingStates.MOVE_TO_VISIBLE);
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER); 
					break;
					case IN_CENTER: fSetState(States.MOVE_FROM_CENTER_TO_RIGHT); break;
					case IN_RIGHT:
					case WATER:
					case WAIT:
					case MOVE_FROM_CENTER_TO_RIGHT:
					case MOVE_FROM_LEFT_TO_CENTER:
					break;
				}
				
			break;
			
			case FINISH:
				switch (mCurrentState){
				case IN_LEFT: fSetState(States.MOVE_FROM_LEFT_TO_CENTER); break;
				case IN_CENTER:
				case IN_RIGHT:
				case WATER:
				case WAIT:
				case MOVE_FROM_CENTER_TO_RIGHT:
				case MOVE_FROM_LEFT_TO_CENTER:
				break;
			}
			break;
		}
	}
	
	public void fSetState(final States state){
		mCurrentState = state;
	}
	
	
	public void fSetTool(final ToolY.Tools tool){
		mCaseY.fSetTool(tool);
		if (mSeashells != null) mSeashells.fSetTool(tool);
	}
	
	public void fSetColor(int color){
		mCaseY.fSetColor(color);
	}
	
	public void fSetSticker(final int num){
		mCaseY.fSetSticker(num);
	}

	public void fSetNewAnchor(final int num){
		mCaseY.fSetNewAnchor(num);
		mCaseY.invalidate();
	}
	
	/**
	 * This replaces the software layer that Seashels sets in its constructor.
	 */
	public void fSetHardWare(){
		mCaseY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		if (mSeashells != null) mSeashells.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
}
