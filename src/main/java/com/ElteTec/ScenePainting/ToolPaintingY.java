/*
 * Builds the painting tool's two hand-held items, a brush and a sticker. Each is registered in the
 * inherited mTools map under its Tools key, which is how fShowTool(PAINTING_STICKER) finds the
 * sticker item. Offsets are fractions of each image's own size, so the layout scales with the art.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.SceneWorkY;
import com.ElteTec.gardevo.ToolItemY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.Vector2DY;

public class ToolPaintingY extends ToolY
{
	public ToolPaintingY(SceneWorkY scene, VehicleWashingY vehicleY)
	{
		super(scene, vehicleY);
	}
	@Override
	protected void fCreateTools()
	{
		//------- brush
		ToolItemY brushItemY = new ToolItemY("painting_brush.png",null);
		fAddView(brushItemY);
		mTools.put(ToolY.Tools.PAINTING_BRUSH,brushItemY);
		// The negative offsets place the brush up and left of its origin. For a 100×200 image, x =
		// -35 and y = -220, and the delta below is (0, -80).
		brushItemY.fSetX(0.35f*(-brushItemY.fGetWidth()));
		brushItemY.fSetY(1.1f*(-brushItemY.fGetHeight()));
		brushItemY.fSetDelta(new Vector2DY(0.0f*brushItemY.fGetWidth(),0.4f*(-brushItemY.fGetHeight())));
		//-------- sticker
		ToolItemY stickerItemY = new ToolItemY("painting_sticker.png",null);
		fAddView(stickerItemY);
		mTools.put(ToolY.Tools.PAINTING_STICKER,stickerItemY);
		stickerItemY.fSetX(0.6f*(-stickerItemY.fGetWidth()));
		stickerItemY.fSetY(1*(-stickerItemY.fGetHeight()));
		// The sticker shifts further left (-0.6 of its width) and has a small leftward delta. For
		// a 100×100 image, position is (-60, -100) and delta is (-10, -40).
		stickerItemY.fSetDelta(new Vector2DY(-0.1f*stickerItemY.fGetWidth(),0.4f*(-stickerItemY.fGetHeight())));
	}
}
