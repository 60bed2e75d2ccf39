/*
 * An ImageView on the activity's frame layout whose position is a local offset plus a parent
 * offset: setX and getX are overridden so callers read and write local coordinates while the view
 * itself sits at local plus parent. Visibility likewise combines a local flag with one set by a
 * group, and fOnUpdate runs fUpdate only when both are true. Width and height come from the bitmap
 * or the constructor and are used for centring and as the layout size on the scene.
 */
package com.GardeVo.gardevo;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

abstract public class ViewY extends ImageView{
	
	// Width and Height of view
	protected int mHeight;
	protected int mWidth;
	
	// Position of ViewY 
	protected float mParentX;
	protected float mParentY;
	protected float mLocalX;
	protected float mLocalY;

	// Speed
	protected float mSpeedX;
	protected float mSpeedY;
	
	// ShowInScene
	protected boolean mLocalVisible = true;
	protected boolean mParentVisible = true;
		
	// Constructor
	public ViewY(String pAssetsFileName,boolean pLogo) {
		// GameActivityY.SELF must be set before any view is built, since it is the view's Context.
		super(GameActivityY.SELF);
		Bitmap pBitmap = GameActivityY.fGetAssetManager().fGetBitmap(pAssetsFileName, pLogo) ;
		mHeight = pBitmap.getHeight();
		mWidth = pBitmap.getWidth();
		setImageBitmap(pBitmap);
	}
	public void fCreateAndSetBitmap(String pAssetsFileName,boolean pLogo){
	}
	public ViewY(Bitmap pBitmap) {
		super(GameActivityY.SELF);
		mHeight = pBitmap.getHeight();
		mWidth = pBitmap.getWidth();
		setImageBitmap(pBitmap);
	}
	public ViewY(int pWidth, int pHeight) {
		super(GameActivityY.SELF);
		mHeight = pHeight;
		mWidth = pWidth;
	}
	public ViewY(){
		this(0,0);
	}

	// Position
	public float fGetX(){
		return getX();
	}
	public float fGetY(){
		return getY();
	}
	public float fGetCenterX(){
		// Integer halving: a width of 5 puts the centre 2, not 2.5, past the left edge.
		return getX()+mWidth/2;
	}
	public float fGetCenterY(){
		return getY()+mHeight/2;
	}
	public float fGetGlobalX(){
		return getX()+mParentX;
	}
	public float fGetGlobalY(){
		return getY()+mParentY;
	}
	public float fGetGlobalCenterX(){
		return getX()+mWidth/2+mParentX;
	}
	public float fGetGlobalCenterY(){
		return getY()+mHeight/2+mParentY;
	}
	public int fGetHeight(){
		return mHeight;
	}
	public int fGetWidth(){
		return mWidth;
	}
	public void fSetX(float pX){
		setX(pX);
	}
	public void fSetY(float pY){
		setY(pY);
	}
	public void fSetXY(float pX,float pY){
		fSetX(pX);
		fSetY(pY);
	}
	public void fSetXCenter(float pX){
		fSetX(pX-mWidth/2);
	}
	public void fSetYCenter(float pY){
		fSetY(pY-mHeight/2);
	}
	public void fSetXYCenter(float pX,float pY){
		fSetXCenter(pX);
		fSetYCenter(pY);
	}
	protected void fSetXParent(float pParentX){
		mParentX = pParentX;
		// Re-applies the local X against the new offset: local 5 with parent 10 moves the view to
		// 15 on screen.
		setX(getX());
	}
	protected void fSetYParent(float pParentY){
	    mParentY = pParentY;
	    setY(getY());
	}
	public void fSetGlobalX(float pX){
		fSetX(pX-mParentX);
	}
	public void fSetGlobalY(float pY){
		fSetY(pY-mParentY);
	}
	public void fSetGlobalCenterX(float pX){
		fSetXCenter(pX-mParentX);
	}
	public void fSetGlobalCenterY(float pY){
		fSetYCenter(pY-mParentY);
	}
	@Override
	public void setX(float pX){
		mLocalX = pX;
		super.setX(pX+mParentX);
	}
	@Override
	public void setY(float pY){
		mLocalY = pY;
		super.setY(pY+mParentY);
	}
	@Override
	public float getX(){
		return mLocalX;
	}
	@Override
	public float getY(){
		return mLocalY;
	}

	// Update
	abstract public void fUpdate(float pDTime);
	protected void fOnUpdate(float pDTime){
		if(mParentVisible && mLocalVisible) {
			fUpdate(pDTime);
		}
	}
	
	// Update Scene
	public void fSelfAddOnScene() {
		// The null check avoids adding a view that already has a parent, which addView rejects
		// with an IllegalStateException; mWidth and mHeight become its layout size.
		if(getParent() == null ){
			GameActivityY.fGetFrameLayout().addView(this, mWidth, mHeight);
		}
	}
	public void fSelfRemoveOnScene(){
		if(getParent() != null){
			GameActivityY.fGetFrameLayout().removeView(this);
		}
	}
		
	// ShowOnScene
	protected void fSetVisibleParent(boolean pParentVisible) {
		mParentVisible = pParentVisible;
		setVisibility((mLocalVisible && mParentVisible)?(VISIBLE):(INVISIBLE));
	}
	public void fSetVisible(boolean pVisible){
		mLocalVisible = pVisible;
		setVisibility((mLocalVisible && mParentVisible)?(VISIBLE):(INVISIBLE));
	}	
	
	// Moving
	public boolean fMoveXTo(float pXTo,float pSpeed){
		// Returns true once this step would reach or pass pXTo, placing the view exactly on it;
		// otherwise it moves by pSpeed and returns false. From 10 toward 4 at -3: the view moves
		// to 7 and the call returns false, then it moves to 4 and returns true.
		float pNextX = getX() + pSpeed;
		boolean pDidMovingEnd = false;
		if (pSpeed < 0) {
			if (pNextX > pXTo) {
				pDidMovingEnd = true;
			} 
			fSetX(pDidMovingEnd?(pNextX):(pXTo));
		} else {
			if (pNextX < pXTo) {
				pDidMovingEnd = true;
			}
			fSetX(pDidMovingEnd?(pNextX):(pXTo));
		}	
		return !pDidMovingEnd;
	}
	public boolean fMoveYTo(float pYTo,float pSpeed){
		float pNextY = getY() + pSpeed;
		boolean pDidMovingEnd = false;
		if (pSpeed < 0) {
			if (pNextY > pYTo) {
				pDidMovingEnd = true;
			} 
			fSetY(pDidMovingEnd?(pNextY):(pYTo));
		} else {
			if (pNextY < pYTo) {
				pDidMovingEnd = true;
			}
			fSetY(pDidMovingEnd?(pNextY):(pYTo));
		}	
		return !pDidMovingEnd;
	}
	public boolean fMoveCenterXTo(float pCenterXTo,float pSpeed){
		return fMoveXTo(pCenterXTo - getWidth()/2, pSpeed);
	}
	public boolean fMoveCenterYTo(float pCenterYTo,float pSpeed){
		return fMoveYTo(pCenterYTo - getHeight()/2, pSpeed);
	}
	
	// Touch
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Returning false leaves every touch unhandled, so it falls through to the views beneath.
		return false;
	}

	// Moving with speed
	public void fSetSpeedXY(float pSpeedX,float pSpeedY){
		mSpeedX = pSpeedX;
		mSpeedY = pSpeedY;
	}
	public void fChangeSpeedXYTo(float pDestinationX,float pDestinationY){
		float pDiffX = pDestinationX - fGetCenterX();
		float pDiffY = pDestinationY - fGetCenterY();
			
		// Each component is negated unless it already points toward the destination; a zero
		// difference or a zero speed counts as not pointing.
		if (!((pDiffX * mSpeedX)>0)) {
			mSpeedX = -mSpeedX;
		}
		if (!((pDiffY * mSpeedY)>0)) {
			mSpeedY = -mSpeedY;
		}
		// The speed on the axis with the shorter distance is scaled by the ratio of the distances:
		// centre (0,0), target (100,50) and speed (4,4) give (4,2).
		if (Math.abs(pDiffX)>Math.abs(pDiffY)) {
			if (pDiffX != 0) {
				mSpeedY *= Math.abs(pDiffY)/Math.abs(pDiffX);
			} 
		} else {
			// When both differences are zero this branch is taken, and the guard avoids a 0/0
			// division.
			if (pDiffY != 0) {
				mSpeedX *= Math.abs(pDiffX)/Math.abs(pDiffY);
			}
		}
	}
}
