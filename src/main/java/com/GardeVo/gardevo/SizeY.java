/*
 * Converts fractions of the screen and sizes in 720-pixel-high design units into pixels, and
 * supplies random numbers. fInit must run first: until then every field is zero, so each
 * conversion returns 0.
 */
package com.GardeVo.gardevo;

import android.util.DisplayMetrics;

import java.util.Random;

//класс для работы с разрешением экрана и размером вьюх
public class SizeY {
	
	public static int DISPLAY_WIDTH;
	public static int DISPLAY_HEIGHT;
	
	public static float indexScale;
	
	private static Random mRandom = new Random();
	
	public static int fGetCurrentPositionX(float currentPositionX){
		return (int)(DISPLAY_WIDTH * currentPositionX);
	}
	
	public static int fGetCurrentPositionY(float currentPositionY){
		return (int)(DISPLAY_HEIGHT * currentPositionY);
	}
	
	public static int fGetCurrentSize(float currentSize){
		return (int)(indexScale * currentSize);
	}
	
	public static void fInit(){
		DisplayMetrics metrics = new DisplayMetrics();
		GameActivityY.SELF.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		DISPLAY_WIDTH = metrics.widthPixels;
		DISPLAY_HEIGHT = metrics.heightPixels;
		// At a display height of 1080, indexScale is 1.5, so fGetCurrentSize(100) gives 150.
		indexScale = DISPLAY_HEIGHT / 720.0f;
	}
	
	public static int fNextInt(int a, int b){
		// Returns a value from a up to b, excluding b; b must be greater than a, or Random.nextInt
		// throws.
		return mRandom.nextInt(b - a) + a;
	}
	
	public static int fNextInt(int a){
		return fNextInt(0, a);
	}
	
	public static float fNextFloat(float a, float b){
		// Works in hundredths, so fNextFloat(0.5f, 1.5f) becomes fNextInt(50, 150) and returns
		// 0.50 to 1.49.
		return fNextInt((int) (100 * a), (int) (100 * b)) / 100f;
	}
	
	public static float fNextFloat(float a){
		return fNextFloat(0f, a);
	}
}
