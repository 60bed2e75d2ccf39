package com.GardeVo.gardevo;

//сцена с панелью инструментов (мойка и покраска)
public class SceneWorkY extends SceneY {

	// Set by ToolY once its panel has arrived; the scene forwards touches to the tool only then.
	public boolean mToolIsChosen;

	public SceneWorkY(int pWidth, int pHeight) {
		super(pWidth, pHeight);
	}
}
