/*
 * One tool sprite: a back image with optional animation frames added above it as children. While
 * the tool is pressed, or set moving, fUpdate steps through the frames and shows one at a time.
 * Releasing the tool, or stopping it, hides every frame. The delta is stored here so that ToolY
 * can offset the touch point by it.
 */
package com.GardeVo.gardevo;

import android.graphics.Path;

//подинструмент любого инструмента
public class ToolItemY extends ViewGroupY implements TouchEventY {
	
	private String mTool;
	private String[] mAnimation;
	private boolean mIsClicked;
	private Vector2DY mDelta;
	private ViewSingleY mBackView;
	private ViewSingleY[] mAnimationViews;
	
	private int mCurrentNumFrame;
	private float mTimeCounter;

	public ToolItemY(String tool, String[] animation) {
		// The group takes its size from the tool bitmap, so it is as large as the back image.
		mHeight = GameActivityY.fGetAssetManager().fGetBitmap(tool, false).getHeight();
		mWidth = GameActivityY.fGetAssetManager().fGetBitmap(tool, false).getWidth();
		
		mTool = tool;
		mAnimation = animation;
		
		mBackView = new ViewSingleY(tool, false);
		fAddView(mBackView);
		
		if(animation != null){
			mAnimationViews = new ViewSingleY[animation.length];
			for(int i = 0; i < mAnimationViews.length; i++){
				mAnimationViews[i] = new ViewSingleY(animation[i], false);
				fAddView(mAnimationViews[i]);
			}
		}
		
		fSetAnimationUnvisible();
	}

	public ViewSingleY[] fGetAnimationViews() {
		return mAnimationViews;
	}
	
	public ViewSingleY fGetBackView() {
		return mBackView;
	}
	
	//дельта координат
	public Vector2DY fGetDelta() {
		return mDelta;
	}

	public void fSetDelta(Vector2DY delta) {
		this.mDelta = delta;
	}

	@Override
	public void fUpdate(float deltaTime) {
		// Frames advance only while pressed or set moving; otherwise the last visible state stays.
		if(mIsClicked){
			fTaskForUpdate(deltaTime);
		}
	}
	
	private void fTaskForUpdate(float deltaTime) {
		if(mAnimationViews != null){
			mTimeCounter -= deltaTime;
			if(mTimeCounter < 0){
				// A new frame is shown every 0.07 of deltaTime's unit.
				mTimeCounter = 0.07f;
				// Wraps around: with 3 frames, frame 2 is followed by frame 0.
				if(mCurrentNumFrame + 1 >= mAnimationViews.length){
					mCurrentNumFrame = 0;
				}else{
					mCurrentNumFrame++;
				}
				
				for(int i = 0; i < mAnimationViews.length; i++){
					boolean visible = false;
					if(i == mCurrentNumFrame){
						visible = true;
					}
					mAnimationViews[i].fSetVisible(visible);
				}
			}
		}
	}

	
	private void fSetAnimationUnvisible(){
		if(mAnimationViews != null){
			for(int i = 0; i < mAnimationViews.length; i++){
				mAnimationViews[i].fSetVisible(false);
			}
		}
	}
	
	/**
	 * true only turns cycling on, and a frame appears at the next frame step; false also hides
	 * every frame at once.
	 */
	public void fSetAnimationIsMoving(boolean isMoving){
		this.mIsClicked = isMoving;
		if(!isMoving){
			if(mAnimationViews != null){
				for(int i = 0; i < mAnimationViews.length; i++){
					mAnimationViews[i].fSetVisible(isMoving);
				}
			}
		}
	}
	
	@Override
	public void fActionDown(float x, float y, Path path) {
		mIsClicked = true;
		if(mAnimationViews != null){
			// The first frame is shown at once, without waiting for the first timer step.
			mAnimationViews[0].fSetVisible(true);
		}
	}

	@Override
	public void fActionUp(float x, float y, Path path) {
		mIsClicked = false;
		fSetAnimationUnvisible();
	}

	@Override
	public void fActionMove(float x, float y, Path path) {
		
	}
}
