/*
 * Leaf view that passes each constructor through to ViewY, supplies an empty fUpdate so it can be
 * created directly, and makes fOnUpdate final so subclasses change per-frame work only by
 * overriding fUpdate.
 */
package com.GardeVo.gardevo;

import android.graphics.Bitmap;

public class ViewSingleY extends ViewY{
	
	
	// Constructor
	public ViewSingleY(String pAssetsFileName,boolean pLogo) {
		super(pAssetsFileName,pLogo);
	}
	public ViewSingleY(Bitmap pBitmap) {
		super(pBitmap);
	}
	public ViewSingleY(int pWidth, int pHeight) {
		super(pWidth, pHeight);
	}
	public ViewSingleY(){
		this(0,0);
	}

	// Update
	@Override
	protected final void fOnUpdate(float pDTime){
		super.fOnUpdate(pDTime);
	}
	@Override
	public void fUpdate(float pDTime){	
	}
	
	// Show/Hide
	@Override
	protected void fSetVisibleParent(boolean pParentVisible) {
		super.fSetVisibleParent(pParentVisible);
	}

}
