/*
 * Button that grows by 5% and plays the button effect when pressed, then returns to normal size on
 * release, on drag-out or on cancel. fAction runs only when a press is released without having
 * been cancelled. The mirror factors keep a flipped button flipped through every size change.
 */
package com.GardeVo.gardevo;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public abstract class ViewButtonScaleY extends ViewSingleY {

	private boolean mIsClicked;
	
	private float mMirrorScaleX = 1, mMirrorScaleY = 1;
	
	public ViewButtonScaleY(Bitmap newImage) {
		super(newImage);
	}
	
	public ViewButtonScaleY(String name) {
		super(name, false);
	}
	
	//изменения размера вьюхи в зависимости от нажатия
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int motion = event.getAction();
		
		switch (motion) {
		case MotionEvent.ACTION_DOWN:
			
			mIsClicked = true;
			fActionTouchDown();
			
			break;
		case MotionEvent.ACTION_UP:
			
			if(mIsClicked){
				mIsClicked = false;
				fActionTouchUp();
			}
			
			break;
		case MotionEvent.ACTION_MOVE:
			
			// The coordinates are relative to this view, so leaving its bounds cancels the press
			// without firing fAction.
			if(event.getX() > this.getWidth() || event.getX() < 0 || event.getY()
					> this.getHeight() || event.getY() < 0){
				if(mIsClicked){
					mIsClicked = false;
					fActionTouchDragged();
				}
			}
			
			break;
		case MotionEvent.ACTION_CANCEL:
			
			if(mIsClicked){
				mIsClicked = false;
				fActionTouchDragged();
			}
			
			break;
		default:
			break;
		}
	
		// Consuming every event makes sure the following move and up events reach this view.
		return true;
	}

	public void fSetMirrorScaleX(boolean mirror){
		mMirrorScaleX = mirror ? -1 : 1;
		// Keeps the current size and takes only the sign from mirror: a scale of 1.05, once
		// mirrored, becomes -1.05.
		this.setScaleX(Math.abs(this.getScaleX()) * mMirrorScaleX);
	}
	
	public void fSetMirrorScaleY(boolean mirror){
		mMirrorScaleY = mirror ? -1 : 1;
		this.setScaleY(Math.abs(this.getScaleY()) * mMirrorScaleY);
	}
	
	//нажатие
	protected void fActionTouchDown() {
		AudioY.fPlayEffect(AudioY.AU_BUT);
		this.setScaleX(1.05f * mMirrorScaleX);
		this.setScaleY(1.05f * mMirrorScaleY);
	}
	
	//отпустили
	protected void fActionTouchUp() {
		this.setScaleX(mMirrorScaleX);
		this.setScaleY(mMirrorScaleY);
		fAction();
	}
	
	//палец ушёл за пределы кнопки
	protected void fActionTouchDragged() {
		this.setScaleX(mMirrorScaleX);
		this.setScaleY(mMirrorScaleY);
	}

	public abstract void fAction();
}
