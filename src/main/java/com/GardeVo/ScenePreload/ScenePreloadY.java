package com.GardeVo.ScenePreload;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneY;
import com.GardeVo.gardevo.SizeY;

public class ScenePreloadY extends SceneY {
    private float mTime;

    public ScenePreloadY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
    }

    @Override
    public void fOnUpdate(float dt) {
        super.fOnUpdate(dt);
        // Time accumulates from dt. Once the total passes 1, the scene manager is asked to show
        // MENU, and the game checks whether ads were removed by a purchase.
        mTime += dt;
        if (mTime > 1) {
            GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.MENU, null);
            GameActivityY.SELF.fCheckOnRemoveAds();
        }
    }
}
