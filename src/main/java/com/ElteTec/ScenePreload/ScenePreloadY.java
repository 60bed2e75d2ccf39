/*
 * Shows a preload scene that accumulates frame time and moves to the menu once the total passes 1,
 * then checks ad removal.
 */
package com.ElteTec.ScenePreload;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneY;
import com.ElteTec.gardevo.SizeY;

public class ScenePreloadY extends SceneY
{
	private float mTime = 0;
	public ScenePreloadY()
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
	}
	@Override
	public void fOnUpdate(float dt)
	{
		// The base update runs first, so the scene's own views keep animating while time builds
		// up.
		super.fOnUpdate(dt);
		mTime+=dt;
		if(mTime>1f)
		{
			GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.MENU,null);
			GameActivityY.SELF.fCheckOnRemoveAds();
		}
	}
}
