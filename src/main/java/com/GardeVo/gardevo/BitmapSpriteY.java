/*
 * Pairs a bitmap with a top-left position that callers move with fSetXY, and draws it at that spot
 * onto whatever canvas and paint they pass.
 */
package com.GardeVo.gardevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//изображение с позицией, рисуется на чужом холсте
public class BitmapSpriteY {

	private final Bitmap mBitmap;
	private float mX, mY;

	public BitmapSpriteY(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public void fSetXY(float x, float y) {
		mX = x;
		mY = y;
	}

	public void fDrawSprite(Canvas canvas, Paint paint) {
		canvas.drawBitmap(mBitmap, mX, mY, paint);
	}

	public Bitmap fGetBitmap() {
		return mBitmap;
	}
}
