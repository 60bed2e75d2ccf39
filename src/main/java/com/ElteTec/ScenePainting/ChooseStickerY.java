/*
 * Shows a full-screen sticker picker over the painting scene. A stretched backdrop takes every
 * touch it gets, a close button hides the board, and a 2-by-5 grid offers stickers 0 to 9. Picking
 * a sticker applies it to the vehicle, hides the board, opens the painting scene's sticker tool
 * and marks a tool as chosen. The board starts hidden, and the scene shows it on demand.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AssetManagerY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.ViewGroupSingleY;
import com.ElteTec.gardevo.ViewSingleY;

public class ChooseStickerY extends ViewGroupSingleY
{
	private ScenePaintingY mScenePaintingY;
	
	public ChooseStickerY(ScenePaintingY sceneY, final VehicleWashingY vehicleY)
	{
		mScenePaintingY = sceneY;
		fCreateViews(vehicleY);
		// The picker is built hidden, so it appears only when the scene makes it visible.
		fSetVisible(false);
	}
	private void fCreateViews(final VehicleWashingY vehicleY)
	{
		//-------------------------------------- back
		ViewSingleY backViewY = new ViewSingleY("painting_board_back.png",false)
		{
			@Override
			public boolean onTouchEvent(MotionEvent event)
			{
				// Returning true claims every touch that reaches the backdrop, so it is not passed
				// on.
				return true;
			}
		};
		// A pivot at the top-left corner makes the scale below stretch the image from the origin
		// to fill the display. Without it the image would grow around its centre and shift.
		backViewY.setPivotX(0);
		backViewY.setPivotY(0);
		backViewY.setScaleX((float)SizeY.DISPLAY_WIDTH/backViewY.fGetWidth());
		backViewY.setScaleY((float)SizeY.DISPLAY_HEIGHT/backViewY.fGetHeight());
		fAddView(backViewY);
		//-------------------------------------- close
		ChooseItemY closeY = new ChooseItemY("painting_close_board.png")
		{
			@Override
			public void fAction()
			{
				ChooseStickerY.this.fSetVisible(false);
			}
		};
		closeY.fSetXYCenter(SizeY.DISPLAY_WIDTH*0.5f, SizeY.DISPLAY_HEIGHT*0.1f);
		fAddView(closeY);
		//-------------------------------------- stickers
		fAddViewItems(vehicleY);
	}
	private void fAddViewItems(final VehicleWashingY vehicleY)
	{
		// The grid starts at the first cell centre (0.1W, 0.35H) and steps 0.2W across and 0.3H
		// down. Column centres fall at 0.1, 0.3, 0.5, 0.7 and 0.9 of the width, and row centres at
		// 0.35H and 0.65H.
		float x = SizeY.DISPLAY_WIDTH*0.1f, y = SizeY.DISPLAY_HEIGHT*0.35f;
		float dx = SizeY.DISPLAY_WIDTH*0.2f, dy = SizeY.DISPLAY_HEIGHT*0.3f;
		for(int i = 0; i<2; i++)
		{
			for(int k = 0; k<5; k++)
			{
				// The sticker index runs row by row, so row 1, column 2 gives 1*5+2 = 7. The same
				// index picks the image and is passed to fSetSticker.
				final int num = i*5+k;
				ChooseItemY sItemY = new ChooseItemY("painting_stick_board_"+AssetManagerY.fGetNumPng(num))
				{
					@Override
					public void fAction()
					{
						vehicleY.fSetSticker(num);
						ChooseStickerY.this.fSetVisible(false);
						mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_STICKER);
						mScenePaintingY.mToolIsChosen = true;
					}
				};
				sItemY.fSetXYCenter(x, y);
				fAddView(sItemY);
				x+=dx;
			}
			// The row's five steps are undone to return x to the first column before moving down a
			// row.
			x-=5*dx; y+=dy;
		}
	}
}
