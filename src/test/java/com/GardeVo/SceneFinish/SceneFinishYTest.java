/*
 * Checks the finish scene that follows painting. The setup paints a blue stroke, records the
 * painted screen pixel, presses next and waits for the finish scene. The tests cover four things:
 * the endlessly wrapping sand background, the painted vehicle arriving with its paint, the touch
 * beep depending on the sound switch, and the garage button leading back to the chooser.
 */
package com.GardeVo.SceneFinish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.GardeVo.ScenePainting.PaintingTester;
import com.GardeVo.ScenePainting.ScenePaintingY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.ShadowSoundPoolY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi", shadows = ShadowSoundPoolY.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneFinishYTest extends PaintingTester {

	private SceneFinishY mScene;
	private int mPainted;

	/** Paints the vehicle with a brush stroke along y = 456 and sends it on with next. */
	@Before
	public void fToFinish() {
		fUpdateUntil(() -> ScenePaintingY.IS_CAN_WORK);
		// The brush button opens the colour board; after 0.4 s the item at (1152, 252) is chosen,
		// and the stroke paints along y = 456.
		fTouch(450, 50);
		fUpdate(0.05f, 8);
		fTouch(1152, 252);
		fUpdate(0.05f, 8);
		fTouch(340, 520, 640, 520, 940, 520);
		// Captured while the vehicle is still in the painting scene, so the finish test can
		// compare it once the vehicle arrives.
		mPainted = fScreenPixel(500, 456);
		fTouch(NEXT_X, NEXT_Y);
		fUpdateUntil(() -> mManager.fGetCurrentScene() == SceneManagerY.Scenes.FINISH);
		mScene = (SceneFinishY) mManager.mCurrentScene;
	}

	@Test
	public void backgroundScrollsWithoutEnd() {
		MovingViewY back = fFind(MovingViewY.class);
		// The top-left pixel of the background asset is the sand colour expected at the screen
		// edge.
		int sand = fAssetPixel("finish_back.png", 0, 0);
		int wraps = 0;
		// Fifty one-second frames: x must stay in (-1760, 0], and a jump to a larger x is counted
		// as one wrap.
		for (int i = 0; i < 50; i++) {
			float x = back.fGetX();
			fUpdate(1f, 1);
			if (back.fGetX() > x) wraps++;
			assertTrue(back.fGetX() <= 0 && back.fGetX() > -1760);
			// Every tenth frame, the bottom-right screen pixel must still show sand, so no gap
			// opens at the right edge while scrolling.
			if (i % 10 == 0) assertEquals(sand, fScreenPixel(1279, 719));
		}
		// Over these 50 seconds the background must wrap exactly once.
		assertEquals(1, wraps);
	}

	@Test
	public void paintedVehicleDrivesIn() {
		// Right after the switch the vehicle has not arrived, so the recorded pixel is not at its
		// old place; once the vehicle reaches x 640 it is.
		assertNotEquals(mPainted, fScreenPixel(500, 456));
		fUpdateUntil(() -> mScene.mVehicleY.fGetX() == 640);
		assertEquals(mPainted, fScreenPixel(500, 456));
	}

	@Test
	public void touchBeepsWhileSoundIsOn() throws Exception {
		AudioY.mSoundIsTurnedOn = false;
		fTouch(640, 360);
		assertFalse(ShadowSoundPoolY.fWasPlayed("beep"));
		AudioY.mSoundIsTurnedOn = true;
		fTouch(640, 360);
		assertTrue(ShadowSoundPoolY.fWasPlayed("beep"));
	}

	@Test
	public void garageGoesBackToTheChooser() {
		fTouch(GARAGE_X, GARAGE_Y);
		fRunFramesUntilScene(SceneManagerY.Scenes.CHOOSE_VEHICLE);
	}
}
