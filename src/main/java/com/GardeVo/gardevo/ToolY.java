/*
 * Abstract tool panel that slides in from above the screen, follows the finger and sends the
 * stroke path to the vehicle. fShowTool slides the panel up to the hidden spot, swaps in the
 * chosen tool item, then slides it down; on arrival it marks the scene's tool as chosen. On a
 * touch in the VISIBLE state, the path starts at the finger plus the tool delta, the panel follows
 * the finger and the tool sound starts. Each move extends the path and passes it to the vehicle.
 * Release finishes the path, sends it, and returns the panel to VISIBLE.
 */
package com.GardeVo.gardevo;

import android.graphics.Path;
import android.view.MotionEvent;

import com.GardeVo.VehicleWashing.VehicleWashingY;

import java.util.EnumMap;

//панель инструментов
public abstract class ToolY extends ViewGroupY implements TouchEventY {
	public static enum Tools {
		NO_TOOL, WASHING_BRUSH, WASHING_SPRAYER, WASHING_WISP, 
		WASHING_AUTO_SHOWER, PAINTING_AUTO_DRYING, PAINTING_BRUSH, PAINTING_STICKER
	}
	
	public static enum ToolState{
		INVISIBLE, MOVE_TO_INVISIBLE, VISIBLE, MOVE_TO_VISIBLE, MOVE_TO_CLOSE
	}
	
	protected EnumMap<Tools, ToolItemY> mTools;
	
	protected ToolState mCurrentToolState;
	protected Tools mCurrentTool;
	
	protected float mWidth, mHeight;
	
	/**
	 * Positions are taken from SizeY when the panel is built, so SizeY.fInit must have run. The
	 * hidden spot is 0.2 of the display height above the top edge.
	 */
	protected final Vector2DY INVISIBLE_POSITION = new Vector2DY(
			SizeY.DISPLAY_WIDTH * 0.89f, SizeY.DISPLAY_HEIGHT * -0.2f);
	protected final Vector2DY VISIBLE_POSITION = new Vector2DY(
			SizeY.DISPLAY_WIDTH * 0.89f, SizeY.DISPLAY_HEIGHT * 0.4f);
	
	//скорость перемещения панели
	protected Vector2DY SPEED = new Vector2DY(0, 0);
	//позиция, к которой движется панель
	protected Vector2DY DESTINATION_POSITION = new Vector2DY(0, 0);
	//дельта координат между пальцем и инструментом
	protected Vector2DY DELTA_TOUCH = new Vector2DY(0, 0);
	//машина на сцене
	protected VehicleWashingY mVehicleY;
	private SceneWorkY mSceneWorkY;
	//было ли нажатие
	private boolean mActionDownClickedIs;
	//путь для данных о перемещении пальца
	private Path mPath;

	public ToolY(SceneWorkY sceneWork, VehicleWashingY vehicle) {
		mTools = new EnumMap<Tools, ToolItemY>(Tools.class);
		
		mPath = new Path();
		
		mSceneWorkY = sceneWork;
		mVehicleY = vehicle;
		
		fCreateTools();
		
		// The panel starts hidden with NO_TOOL; subclasses must fill mTools in fCreateTools, which
		// runs before this.
		fSetState(ToolState.INVISIBLE);
		fSetTool(Tools.NO_TOOL);
	}

	protected abstract void fCreateTools();

	//устанавливаем состояние панели инструментов
	protected void fSetState(ToolState state) {
		switch (state) {
		case INVISIBLE:
			fSetXY(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			break;
		case VISIBLE:
			fSetXY(VISIBLE_POSITION.fGetX(), VISIBLE_POSITION.fGetY());
			break;
		case MOVE_TO_INVISIBLE:
			// Speed on both axes is 5.1 display heights per unit of deltaTime; at a height of 720
			// that is 3672.
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			// DESTINATION_POSITION shares the same object as the target, and fUpdate reads it on
			// each step.
			DESTINATION_POSITION = INVISIBLE_POSITION;
			break;
		case MOVE_TO_VISIBLE:
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(VISIBLE_POSITION.fGetX(), VISIBLE_POSITION.fGetY());
			DESTINATION_POSITION = VISIBLE_POSITION;
			break;
		case MOVE_TO_CLOSE:
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			DESTINATION_POSITION = INVISIBLE_POSITION;
			break;
		default:
			break;
		}
		mCurrentToolState = state;
	}
	
	//устанавливаем текущий инструмент
	protected void fSetTool(Tools tool){
		mCurrentTool = tool;
		if(mVehicleY != null){
			mVehicleY.fSetTool(tool);
		}
	}

	@Override
	public void fUpdate(float deltaTime) {
		switch (mCurrentToolState) {
		case INVISIBLE:
			break;
		case MOVE_TO_INVISIBLE:
			boolean isMovedX1 = fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX
					* deltaTime);
			boolean isMovedY1 = fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY
					* deltaTime);
			// & instead of && makes sure both fMoveXTo and fMoveYTo run every frame, even when the
			// first returns false.
			if (isMovedX1 & isMovedY1) {
				// Arriving at the hidden spot swaps in the current tool item before the panel
				// slides back down.
				fSetCurrentToolVisible();
				fSetState(ToolState.MOVE_TO_VISIBLE);
			}
			break;
		case VISIBLE:
			break;
		case MOVE_TO_VISIBLE:
			boolean isMovedX2 = fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX
					* deltaTime);
			boolean isMovedY2 = fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY
					* deltaTime);
			if (isMovedX2 & isMovedY2) {
				fSetState(ToolState.VISIBLE);
				// The scene learns that a tool is ready only when the slide-down ends.
				mSceneWorkY.mToolIsChosen = true;
			}
			break;
		case MOVE_TO_CLOSE:
			boolean isMovedX3 = fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX
					* deltaTime);
			boolean isMovedY3 = fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY
					* deltaTime);
			if (isMovedX3 & isMovedY3) {
				fSetState(ToolState.INVISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void fActionDown(float x, float y, Path path) {
		// Touches are ignored while the panel is moving or hidden.
		if (mCurrentToolState == ToolState.VISIBLE) {
			mActionDownClickedIs = true;
			ToolItemY tool = mTools.get(mCurrentTool);
			
			// The current tool item must be in mTools and have a delta set, or this dereference
			// fails.
			DELTA_TOUCH.fSetX(tool.fGetDelta().fGetX());
			DELTA_TOUCH.fSetY(tool.fGetDelta().fGetY());
			
			tool.fActionDown(x, y, path);
			
			mPath.moveTo(DELTA_TOUCH.fGetX() + x,
					DELTA_TOUCH.fGetY() + y);
			
			if(mCurrentTool == Tools.WASHING_SPRAYER){
				// The sprayer is placed 100 design units right of and 170 above the finger; at
				// scale 1 a touch at (400, 500) puts the panel at (500, 330).
				fSetXY(x + SizeY.fGetCurrentSize(100.0f), y
						- SizeY.fGetCurrentSize(170.0f));
			} else {
				fSetXY(x, y);
			}
			
			switch (mCurrentTool) {
			case PAINTING_BRUSH:
				if(AudioY.mMediaPaintingBrush != null){
					// A sound starts only if it is not already playing and sound is switched on.
					if(!AudioY.mMediaPaintingBrush.isPlaying() && AudioY.mSoundIsTurnedOn){
						AudioY.mMediaPaintingBrush.start();
					}
				}
				break;
			case PAINTING_STICKER:
				if(AudioY.mMediaPaintingSticker != null){
					if(!AudioY.mMediaPaintingSticker.isPlaying() && AudioY.mSoundIsTurnedOn){
						AudioY.mMediaPaintingSticker.start();
					}
				}
				break;
			case WASHING_BRUSH:
				if(AudioY.mMediaWashingBrush != null){
					if(!AudioY.mMediaWashingBrush.isPlaying() && AudioY.mSoundIsTurnedOn){
						AudioY.mMediaWashingBrush.start();
					}
				}
				break;
			case WASHING_SPRAYER:
				if(AudioY.mMediaAutodrying != null){
					if(!AudioY.mMediaAutodrying.isPlaying() && AudioY.mSoundIsTurnedOn){
						AudioY.mMediaAutodrying.start();
					}
				}
				break;
			case WASHING_WISP:
				if(AudioY.mMediaWashingWisp != null){
					if(!AudioY.mMediaWashingWisp.isPlaying() && AudioY.mSoundIsTurnedOn){
						AudioY.mMediaWashingWisp.start();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void fActionUp(float x, float y, Path path) {
		// Only a release after an accepted press sends a stroke; fFreeTouch below still runs on
		// every release.
		if (mActionDownClickedIs) {
			mActionDownClickedIs = false;
			fSetState(ToolState.MOVE_TO_VISIBLE);
			mTools.get(mCurrentTool).fActionUp(x, y, path);
			
			mPath.lineTo(DELTA_TOUCH.fGetX() + x,
					DELTA_TOUCH.fGetY() + y);
			// The vehicle receives the finished path; a new Path is then created, so the next
			// stroke starts empty.
			mVehicleY.fActionUp(x + DELTA_TOUCH.fGetX(),
					y + DELTA_TOUCH.fGetY(), mPath);
			
			mPath = new Path();
		}
		fFreeTouch();
	}

	public void fFreeTouch(){
		// Pauses the current tool's sound if it is playing, so the sound resumes on the next
		// press.
		switch (mCurrentTool) {
		case PAINTING_BRUSH:
			if(AudioY.mMediaPaintingBrush != null){
				if(AudioY.mMediaPaintingBrush.isPlaying()){
					AudioY.mMediaPaintingBrush.pause();
				}
			}
			break;
		case PAINTING_STICKER:
			if(AudioY.mMediaPaintingSticker != null){
				if(AudioY.mMediaPaintingSticker.isPlaying()){
					AudioY.mMediaPaintingSticker.pause();
				}
			}
			break;
		case WASHING_BRUSH:
			if(AudioY.mMediaWashingBrush != null){
				if(AudioY.mMediaWashingBrush.isPlaying()){
					AudioY.mMediaWashingBrush.pause();
				}
			}
			break;
		case WASHING_SPRAYER:
			if(AudioY.mMediaAutodrying != null){
				if(AudioY.mMediaAutodrying.isPlaying()){
					AudioY.mMediaAutodrying.pause();
				}
			}
			break;
		case WASHING_WISP:
			if(AudioY.mMediaWashingWisp != null){
				if(AudioY.mMediaWashingWisp.isPlaying()){
					AudioY.mMediaWashingWisp.pause();
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void fActionMove(float x, float y, Path path) {
		if (mActionDownClickedIs) {
			if(mCurrentTool == Tools.WASHING_SPRAYER){
				fSetXY(SizeY.fGetCurrentSize(100.0f) + x, 
						y - SizeY.fGetCurrentSize(170.0f));
			} else {
				fSetXY(x, y);
			}
			
			// Every point gets the same delta offset as the starting point, so the path tracks the
			// tool tip, not the finger.
			mPath.lineTo(DELTA_TOUCH.fGetX() + x,
					DELTA_TOUCH.fGetY() + y);
			mVehicleY.fActionMove(x
					+ DELTA_TOUCH.fGetX(), y + DELTA_TOUCH.fGetY(),
					mPath);
		}
	}
	
	/**
	 * Starts the slide to the hidden spot; the tool item itself is switched when that slide ends.
	 */
	public void fShowTool(Tools tool){
		fSetTool(tool);
		fSetState(ToolState.MOVE_TO_INVISIBLE);
	}
	
	public void fCloseTool(){
		fSetState(ToolState.MOVE_TO_CLOSE);
	}
	
	protected void fSetCurrentToolVisible(){
		for(ViewY tool: mTools.values()){
			tool.fSetVisible(false);
		}
		// mTools must contain mCurrentTool; the panel size for hit testing comes from this item.
		mTools.get(mCurrentTool).fSetVisible(true);
		mWidth = mTools.get(mCurrentTool).fGetWidth();
		mHeight = mTools.get(mCurrentTool).fGetHeight();
	}

	public boolean fCheckOnHitting(float x, float y) {
		// The panel's y is its bottom edge: the hit box is x to x+width and y-height to y, with
		// borders excluded. The size is zero until a tool has been shown, so nothing hits before
		// that.
		boolean hitX = x > fGetX() && x < fGetX() + mWidth;
		boolean hitY = y > fGetY() - mHeight && y < fGetY();
		return hitX && hitY;
	}
	
	protected String[] fGetStringArray(String name, int length){
		String[] array = new String[length];
		for(int i = 0; i < length; i++){
			// Builds names for frames 0 to length-1 from the given base name.
			array[i] = name + AssetManagerY.fGetNumPng(i);
		}
		return array;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves Android touch events to other views; this panel gets its input
		// through the TouchEventY methods.
		return false;
	}
}
