/*
 * Registers a brush and a sticker item in the inherited mTools map under their Tools keys, so
 * fShowTool can select them by key. Each item is positioned and given a delta as fractions of its
 * own image size.
 */
package com.GardeVo.ScenePainting;

import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.SceneWorkY;
import com.GardeVo.gardevo.ToolItemY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.Vector2DY;

public class ToolPaintingY extends ToolY {
    public ToolPaintingY(SceneWorkY sceneWork, VehicleWashingY vehicleY) {
        super(sceneWork, vehicleY);
    }

    @Override
    protected void fCreateTools() {
        ToolItemY brushY = new ToolItemY("painting_brush.png", null);
        fAddView(brushY);
        mTools.put(Tools.PAINTING_BRUSH, brushY);
        // Offsets scale with the image: a 100x200 brush sits at (-35, -220) with a delta of (0,
        // -80).
        brushY.fSetX(brushY.fGetWidth() * -0.35f);
        brushY.fSetY(brushY.fGetHeight() * -1.1f);
        brushY.fSetDelta(new Vector2DY(brushY.fGetWidth() * 0f, brushY.fGetHeight() * -0.4f));

        ToolItemY stickerY = new ToolItemY("painting_sticker.png", null);
        fAddView(stickerY);
        mTools.put(Tools.PAINTING_STICKER, stickerY);
        stickerY.fSetX(stickerY.fGetWidth() * -0.6f);
        stickerY.fSetY(stickerY.fGetHeight() * -1.0f);
        stickerY.fSetDelta(new Vector2DY(stickerY.fGetWidth() * -0.1f, stickerY.fGetHeight() * -0.4f));

    }
}
