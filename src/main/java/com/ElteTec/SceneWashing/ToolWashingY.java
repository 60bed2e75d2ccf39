/*
 * Supplies the washing tools to the ToolY base: fCreateTools builds the sprayer, wisp and brush
 * items, adds each as a child view and stores it in mTools under its Tools key, which the scene's
 * buttons pass to fShowTool. Each item is offset by fractions of its own size so the image sits up
 * and to the left of its anchor, and each is given a delta vector scaled from that size; with a
 * width of 200, the sprayer's delta X is -6.6.
 */
package com.ElteTec.SceneWashing;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.SceneWorkY;
import com.ElteTec.gardevo.ToolItemY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.Vector2DY;
import com.ElteTec.gardevo.ViewSingleY;

public class ToolWashingY extends ToolY {

    public ToolWashingY(SceneWorkY scene, VehicleWashingY vehicleY) {
        super(scene, vehicleY);
    }


    @Override
    protected void fCreateTools() {

        // Only the sprayer has water frames: one name built from this prefix, placed below near
        // its nozzle.
        ToolItemY washing_sprayer = new ToolItemY("washing_sprayer.png", fGetStringArray("washing_sprayer_water_", 1));
        this.fAddView(washing_sprayer);
        washing_sprayer.fSetX(washing_sprayer.fGetWidth() * -0.1f);
        washing_sprayer.fSetY(washing_sprayer.fGetHeight() * -0.92f);
        mTools.put(Tools.WASHING_SPRAYER, washing_sprayer);
        washing_sprayer.fSetDelta(new Vector2DY(washing_sprayer.fGetWidth() * -0.033f, washing_sprayer.fGetHeight() * -0.083f));
        ViewSingleY[] washingSprayerAnimationViews = washing_sprayer.fGetAnimationViews();
        for (int i = 0; i < washingSprayerAnimationViews.length; i++) {
            washingSprayerAnimationViews[i].fSetY(washing_sprayer.fGetBackView().fGetHeight() * 0.945f);
            washingSprayerAnimationViews[i].fSetX(washing_sprayer.fGetBackView().fGetWidth() * -0.413f);
        }


        // Null frame names, so the wisp and the brush have no water animation.
        ToolItemY wispViewY = new ToolItemY("washing_wisp.png", null);
        this.fAddView(wispViewY);
        wispViewY.fSetX(wispViewY.fGetWidth() * -0.5f);
        wispViewY.fSetY(wispViewY.fGetHeight() * -1f);

        mTools.put(Tools.WASHING_WISP, wispViewY);
        wispViewY.fSetDelta(new Vector2DY(wispViewY.fGetWidth() * 0f, wispViewY.fGetHeight() * -0.5f));

        ToolItemY brushViewY = new ToolItemY("washing_brush.png", null);
        this.fAddView(brushViewY);
        brushViewY.fSetX(brushViewY.fGetWidth() * -0.6f);
        brushViewY.fSetY(brushViewY.fGetHeight() * -0.9f);
        mTools.put(Tools.WASHING_BRUSH, brushViewY);
        brushViewY.fSetDelta(new Vector2DY(brushViewY.fGetWidth() * -0.1f, brushViewY.fGetHeight() * -0.35f));

    }
}
