package com.GardeVo.gardevo;

//класс для работы с векторами, состоит из Y и X
public class Vector2DY {
	
	/**
	 * Mutable: every holder of a shared instance sees fSetX and fSetY changes.
	 */
	private float mX, mY;
	
	public Vector2DY(float x, float y) {
		mX = x;
		mY = y;
	}
	
	public float fGetX() {
		return mX;
	}

	public float fGetY() {
		return mY;
	}

	public void fSetX(float x) {
		this.mX = x;
	}

	public void fSetY(float y) {
		this.mY = y;
	}

	public static Vector2DY fNewVector(float x, float y){
		return new Vector2DY(x, y);
	}
}
