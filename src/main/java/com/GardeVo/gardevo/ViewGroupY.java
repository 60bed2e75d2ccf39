/*
 * Keeps child views as siblings on the shared frame layout and moves them by handing its own
 * position down as their parent offset, not by nesting them in the Android view tree. Moving,
 * adding to or removing from the scene, per-frame updates, visibility and raising to the front
 * each act on the group first, then on every child in the list.
 */
package com.GardeVo.gardevo;

import java.util.ArrayList;
import java.util.List;

abstract public class ViewGroupY extends ViewY{
	// List ViewY
	protected List<ViewY> mListViewY = new ArrayList<ViewY>(30);

	public ViewGroupY(int pWidth, int pHeight) {
		super(pWidth, pHeight);
	}	
	public ViewGroupY(){
		this(0,0);
	}
	
	// Position
	@Override
	public void fSetX(float pX){
		super.fSetX(pX);
	    // A child's parent offset is the group's inherited offset plus its new local X: a group at
	    // 10 inside one at 100 puts a child at local 5 on screen at 115.
	    for(int i = 0; i<mListViewY.size();i++){
	      mListViewY.get(i).fSetXParent(mParentX + pX);
	    }
	}
	@Override
	public void fSetY(float pY){
		super.fSetY(pY);
	    for(int i = 0; i<mListViewY.size();i++){
	      	mListViewY.get(i).fSetYParent(mParentY + pY);
	    }
	}
	@Override
	protected void fSetXParent(float pParentX){
		mParentX = pParentX;
	    for(int i = 0; i<mListViewY.size();i++){
	    	mListViewY.get(i).fSetXParent(mParentX + pParentX);
	    }
	    fSetX(fGetX());
	}
	@Override
	protected void fSetYParent(float pParentY){
	    mParentY = pParentY;
	    for(int i = 0; i<mListViewY.size();i++){
	    	mListViewY.get(i).fSetYParent(mParentY + pParentY);
	    }
	    fSetY(fGetY());
	}

	// Children ViewY
	public void fAddView(ViewY pViewY) {
		pViewY.fSelfAddOnScene();
		mListViewY.add(pViewY);
		// The child takes the group's effective visibility, so a view added under a hidden group
		// is hidden at once.
		pViewY.fSetVisibleParent(mLocalVisible && mParentVisible);
		// Update position
		fSetX(fGetX());
		fSetY(fGetY());
	}
	public void fAddView(ViewY pViewY,int pIndex) {
		pViewY.fSelfAddOnScene();
		// An index below zero or past the end appends rather than throwing; with three children,
		// index 3 inserts last and index 7 appends.
		if(pIndex < 0 || pIndex > mListViewY.size()) {
			mListViewY.add(pViewY); 
		} else {
			mListViewY.add(pIndex, pViewY);
		}
		pViewY.fSetVisibleParent(mLocalVisible && mParentVisible);
	}
	public void fRemoveView(ViewY pViewY) {
		// A group passed in takes its own children off the frame layout too.
		pViewY.fSelfRemoveOnScene();
	    if(mListViewY.contains(pViewY))mListViewY.remove(pViewY);
	}
	
	// Update Scene
	@Override
	public void fSelfAddOnScene() {
		super.fSelfAddOnScene();
		for(int i = 0; i<mListViewY.size();i++){
			mListViewY.get(i).fSelfAddOnScene();
		}
	}
	@Override
	public void fSelfRemoveOnScene() {
		super.fSelfRemoveOnScene();
		for(int i = 0; i<mListViewY.size();i++){
			mListViewY.get(i).fSelfRemoveOnScene();
		}
	}
	
	// Update
	@Override
	public void fOnUpdate(float pDTime){
		// A hidden group skips its own fUpdate and every child's update for that frame.
		if(mParentVisible && mLocalVisible) {
			fUpdate(pDTime);
			for(int i = 0; i<mListViewY.size();i++){
				mListViewY.get(i).fOnUpdate(pDTime);
		
		    }
		}
	}	
		
	// Show/Hide
	@Override
	protected void fSetVisibleParent(boolean pVisible) {
		super.fSetVisibleParent(pVisible);
		for(int i = 0; i<mListViewY.size();i++){
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
		}
	}
	@Override
	public void fSetVisible(boolean pVisible){	
		super.fSetVisible(pVisible);
		for(int i = 0; i<mListViewY.size();i++){
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
		}
	}
	@Override
	public void bringToFront(){
		super.bringToFront();
		for(int i = 0; i<mListViewY.size();i++){
			mListViewY.get(i).bringToFront();
		}
	}

}
