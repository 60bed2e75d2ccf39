package com.GardeVo.gardevo;

import android.view.MotionEvent;

//кнопка с 2-мя изображениями (при нажатии и без нажатия)
public abstract class ViewButtonTwoImagesY extends ViewGroupSingleY  {

	public final static int BUT_DOWN = 0;
	public final static int BUT_UP = 1;

	//изображения
	private ViewY[] mViews;

	//состояние
	private int mCurrentButton;

	//нажатие
	private boolean mIsClicked;

	public ViewButtonTwoImagesY(ViewSingleY down, ViewSingleY up) {
		fCreateImages(down, up);
	}

	//метод срабатывает по нажатию, перемещению
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			mIsClicked = true;
			fSetButton(BUT_DOWN);

			break;
		case MotionEvent.ACTION_UP:

			if(mIsClicked){
				mIsClicked = false;
				// The pressed image shows only while the finger is down.
				fSetButton(BUT_UP);
				fAction();
			}

			break;
		case MotionEvent.ACTION_MOVE:

			if(event.getX() > this.getWidth() || event.getX() < 0 
			|| event.getY() > this.getHeight() || event.getY() < 0){
				if(mIsClicked){
					mIsClicked = false;
					// Dragging out cancels the press and brings back the up image.
					fSetButton(BUT_UP);
				}
			}

			break;
		case MotionEvent.ACTION_CANCEL:

			if(mIsClicked){
				mIsClicked = false;
				fSetButton(BUT_UP);
			}

			break;
		default:
			break;
		}

		return true;
	}

	//обработчик нажатий
	public abstract void fAction();

	//добавляем изображения
	private void fCreateImages(ViewSingleY down, ViewSingleY up){
		// BUT_DOWN and BUT_UP double as slots in this array.
		mViews = new ViewY[2];
		
		mViews[BUT_DOWN] = down;
		mViews[BUT_UP] = up;

		fAddView(mViews[BUT_DOWN]);
		fAddView(mViews[BUT_UP]);

		// Starts on BUT_UP. Exactly one of the two images is visible at any time.
		fSetButton(BUT_UP);
	}

	//состояние кнопки
	private void fSetButton(int currentButton) {
		mCurrentButton = currentButton;

		for(int i = 0; i < mViews.length; i++){
			mViews[i].fSetVisible(i == mCurrentButton);
		}
	}
}
