package com.GardeVo.gardevo;

/**
 * A full-screen group. It puts itself on the frame layout before its children, so it lies under
 * them and gets the touches that no child takes.
 */
public class SceneY extends ViewGroupY {

	public SceneY(int pWidth, int pHeight) {
		super(pWidth, pHeight);
		fSelfAddOnScene();
	}

	@Override
	public void fUpdate(float pDTime) {
	}
}
