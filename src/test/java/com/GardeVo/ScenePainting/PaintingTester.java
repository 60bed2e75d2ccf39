/*
 * Brings the game from the menu through washing into painting for painting and finish tests. The
 * setup turns sound on, starts the washing scene at vehicle 0, presses next once washing can work
 * and waits for the painting scene. Shared helpers wait on a condition in 0.05 s frames and read
 * pixels from the rendered screen or from an asset bitmap. A helper also finds the first child
 * view of a type.
 */
package com.GardeVo.ScenePainting;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.SceneWashing.SceneWashingY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;

import org.junit.Before;

import java.util.function.BooleanSupplier;

/** Brings a washed vehicle into painting the way the program hands it on, and plays there. */
public abstract class PaintingTester extends GameTester {

	/**
	 * Screen coordinates, in 1280 by 720 pixels, of the next and garage buttons shared by the
	 * washing, painting and finish scenes.
	 */
	public static final float NEXT_X = 1190, NEXT_Y = 59, GARAGE_X = 89, GARAGE_Y = 59;

	protected SceneManagerY mManager;

	@Before
	public void fStartPainting() {
		// Sound is switched on here because other tests turn the static switch off.
		AudioY.mSoundIsTurnedOn = true;
		mManager = GameActivityY.fGetSceneManagerY();
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		SceneChooseVehicleY.mCurrentItem = 0;
		mManager.fSetScreen(SceneManagerY.Scenes.WASHING, null);
		fUpdateUntil(() -> SceneWashingY.IS_CAN_WORK);
		fTouch(NEXT_X, NEXT_Y);
		fUpdateUntil(() -> mManager.fGetCurrentScene() == SceneManagerY.Scenes.PAINTING);
	}

	/**
	 * The condition is checked before each 0.05 s frame. After 501 frames, about 25 seconds of
	 * game time, it fails with "never came".
	 */
	public static void fUpdateUntil(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 500) throw new AssertionError("never came");
			fUpdate(0.05f, 1);
		}
	}

	public static int fScreenPixel(int x, int y) {
		return fScreen().getPixel(x, y);
	}

	public static int fAssetPixel(String name, int x, int y) {
		return GameActivityY.fGetAssetManager().fGetBitmapOriginal(name, false).getPixel(x, y);
	}

	public static <T> T fFind(Class<T> type) {
		return fChildren(type).get(0);
	}
}
