/*
 * Group view with an empty fUpdate; fOnUpdate is final and defers to ViewGroupY, so subclasses
 * cannot change it.
 */
package com.GardeVo.gardevo;

//группа изображений (одно всегда видимо)
public class ViewGroupSingleY extends ViewGroupY {

	@Override
	protected void fSetVisibleParent(boolean visibility) {
		super.fSetVisibleParent(visibility);
	}

	@Override
	public void fUpdate(float deltaTime) {
		
	}

	@Override
	public final void fOnUpdate(float deltaTime) {
		super.fOnUpdate(deltaTime);
	}	
}
