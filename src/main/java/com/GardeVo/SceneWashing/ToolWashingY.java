/*
 * Creates the three washing tools: sprayer, wisp and brush. Each tool is built from its image and
 * added as a child view. It is offset by fractions of its own width and height, so placement
 * scales with the image. It is then stored in mTools under its Tools key and given a delta vector.
 */
package com.GardeVo.SceneWashing;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.SceneWorkY;
import com.GardeVo.gardevo.ToolItemY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.Vector2DY;
import com.GardeVo.gardevo.ViewSingleY;

public class ToolWashingY extends ToolY {

    public ToolWashingY(SceneWorkY sceneWorkY, VehicleWashingY vehicleWashing) {
        super(sceneWorkY, vehicleWashing);
    }

    @Override
    protected void fCreateTools() {

        // Only the sprayer gets an animation list, built by fGetStringArray from this prefix with
        // a count of 1; the wisp and brush pass null instead.
        ToolItemY sprayer = new ToolItemY("washing_sprayer.png", fGetStringArray("washing_sprayer_water_", 1));
        this.fAddView(sprayer);
        sprayer.fSetX(-0.10F * sprayer.fGetWidth());
        sprayer.fSetY(-0.92F * sprayer.fGetHeight());
        mTools.put(Tools.WASHING_SPRAYER, sprayer);
        sprayer.fSetDelta(new Vector2DY(-0.033F * sprayer.fGetWidth(), -0.083F * sprayer.fGetHeight()));
        ViewSingleY[] sprayerAnimation = sprayer.fGetAnimationViews();
        for (int w = 0; w < sprayerAnimation.length; w++) {
            // Every animation frame sits at the same spot relative to the back view; for example,
            // a back view 200 pixels high puts each frame at y = 189.
            sprayerAnimation[w].fSetY(sprayer.fGetBackView().fGetHeight() * 0.945F);
            sprayerAnimation[w].fSetX(sprayer.fGetBackView().fGetWidth() * -0.413F);
        }

        ToolItemY wisp = new ToolItemY("washing_wisp.png", null);
        this.fAddView(wisp);
        wisp.fSetX(-0.50F * wisp.fGetWidth());
        wisp.fSetY(-1F * wisp.fGetHeight());
        mTools.put(Tools.WASHING_WISP, wisp);
        wisp.fSetDelta(new Vector2DY(0F * wisp.fGetWidth(), -0.5F * wisp.fGetHeight()));

        ToolItemY brush = new ToolItemY("washing_brush.png", null);
        this.fAddView(brush);
        brush.fSetX(-0.60F * brush.fGetWidth());
        brush.fSetY(-0.9F * brush.fGetHeight());
        mTools.put(Tools.WASHING_BRUSH, brush);
        brush.fSetDelta(new Vector2DY(-0.1F * brush.fGetWidth(), -0.35F * brush.fGetHeight()));

    }

}
