/*
 * Callbacks for touch down, move and up, each with coordinates and a Path.
 */
package com.GardeVo.gardevo;

import android.graphics.Path;

//любое нажатие на экран
public interface TouchEventY {

	void fActionDown(float x, float y, Path path);
	
	void fActionMove(float x, float y, Path path);
	
	void fActionUp(float x, float y, Path path);
}
