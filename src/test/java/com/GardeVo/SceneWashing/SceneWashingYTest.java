/*
 * Checks the washing scene for vehicle 3. The case drives in from the left and work is allowed
 * once it is centred. Each of the brush, sprayer and wisp buttons brings its tool. The wisp lays
 * foam and cuts the dirt on release, the sprayer removes foam, and the brush clears seashells.
 * Next showers the vehicle and sends the same vehicle to painting, garage returns to the chooser
 * with the item kept, and the tool loops follow the finger and the sound switch. Private bitmaps
 * and states are read by a reflection helper that searches superclasses.
 */
package com.GardeVo.SceneWashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.ScenePainting.ScenePaintingY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.CaseWashingY;
import com.GardeVo.VehicleWashing.Seashels;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;
import com.GardeVo.gardevo.ShadowSoundPoolY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.ViewButtonScaleY;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi", shadows = ShadowSoundPoolY.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneWashingYTest extends GameTester {

	private SceneWashingY mScene;
	private CaseWashingY mCase;
	// In the order the scene adds them: brush, sprayer, wisp, next, garage.
	private List<ViewButtonScaleY> mButtons;

	@Before
	public void fShowWashing() {
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		// A non-zero item lets the garage test check that the chooser keeps it.
		SceneChooseVehicleY.mCurrentItem = 3;
		GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.WASHING, null);
		fLayout();
		mScene = (SceneWashingY) GameActivityY.fGetSceneManagerY().mCurrentScene;
		mCase = fChildren(CaseWashingY.class).get(0);
		mButtons = fChildren(ViewButtonScaleY.class);
	}

	@After
	public void fSoundOn() {
		// Some tests switch the static sound flag off, so it is restored after each test.
		AudioY.mSoundIsTurnedOn = true;
	}

	/**
	 * Walks from the object's class up through its superclasses until a class declares the field.
	 * If no class in the chain declares it, the test fails with "no field" and the name.
	 */
	private static Object fField(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * Waits in 0.1 s frames and fails with "timed out" once 300 frames, 30 seconds of game time,
	 * have passed.
	 */
	private static void fUpdateUntil(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("timed out", i < 300);
			fUpdate(0.1f, 1);
		}
	}

	/**
	 * Taps only once work is allowed, then waits until the scene marks the tool as chosen.
	 */
	private void fChooseTool(int button) {
		fUpdateUntil(() -> SceneWashingY.IS_CAN_WORK);
		fTap(mButtons.get(button));
		fUpdateUntil(() -> mScene.mToolIsChosen);
	}

	/** The pixel of a layer of the case at a point of the screen. */
	private int fPixel(String layer, float x, float y) {
		// The screen point is moved into the case's own coordinates. For example, with the case at
		// global x 100, screen x 600 reads bitmap column 500.
		Bitmap bitmap = (Bitmap) fField(mCase, layer);
		return bitmap.getPixel((int) (x - mCase.fGetGlobalX()), (int) (y - mCase.fGetGlobalY()));
	}

	@Test
	public void vehicleDrivesInFromTheLeftAndWorkStartsOnceItIsCentred() {
		// At the start the case centre lies left of the screen.
		assertTrue(mCase.fGetGlobalX() + mCase.fGetWidth() / 2 < 0);
		// A tool tap during the drive-in must neither allow work nor choose a tool.
		fTap(mButtons.get(0));
		fUpdate(0.1f, 10);
		assertFalse(SceneWashingY.IS_CAN_WORK);
		assertFalse(mScene.mToolIsChosen);
		fUpdateUntil(() -> SceneWashingY.IS_CAN_WORK);
		assertEquals(640, mCase.fGetGlobalX() + mCase.fGetWidth() / 2, 0.5f);
	}

	@Test
	public void eachButtonBringsItsToolWithTheButtonSound() {
		ToolY tool = fChildren(ToolY.class).get(0);
		for (int button = 0; button < 3; button++) {
			ShadowSoundPoolY.fClear();
			fChooseTool(button);
			assertTrue(ShadowSoundPoolY.fWasPlayed("but"));
			// The tool state is compared by its text, so it must read VISIBLE after each pick.
			assertEquals("VISIBLE", String.valueOf(fField(tool, "mCurrentToolState")));
		}
	}

	@Test
	public void wispLaysFoamAndOnReleaseCutsItOutOfTheDirt() {
		fChooseTool(2);
		// The wisp works 60 pixels above the finger.
		fPress(MotionEvent.ACTION_DOWN, 400, 400);
		fPress(MotionEvent.ACTION_MOVE, 600, 400);
		fPress(MotionEvent.ACTION_MOVE, 800, 400);
		// While pressed, the foam drawn at y 340 matches the example foam, but the dirt below it
		// stays fully opaque.
		assertEquals(fPixel("mFoamExampleBitmap", 600, 340), fPixel("mFoamWispBitmap", 600, 340));
		assertEquals(255, Color.alpha(fPixel("mDirtSprayerBitmap", 600, 340)));
		fPress(MotionEvent.ACTION_UP, 800, 400);
		// Release cuts the dirt under the stroke to transparent; at y 480, off the stroke, dirt
		// and foam are unchanged.
		assertEquals(0, Color.alpha(fPixel("mDirtSprayerBitmap", 600, 340)));
		assertEquals(255, Color.alpha(fPixel("mDirtSprayerBitmap", 600, 480)));
		assertNotEquals(fPixel("mFoamExampleBitmap", 600, 480), fPixel("mFoamWispBitmap", 600, 480));
	}

	@Test
	public void sprayerTakesTheFoamAway() {
		fChooseTool(2);
		// Lays foam along y 340, then switches to the sprayer.
		fTouch(400, 400, 600, 400, 800, 400);
		fTap(mButtons.get(1));
		fUpdateUntil(() -> mScene.mToolIsChosen);
		fTouch(400, 350, 600, 350, 800, 350);
		assertEquals(0, Color.alpha(fPixel("mFoamWispBitmap", 600, 340)));
		assertEquals(0, Color.alpha(fPixel("mFoamPathBitmap", 600, 340)));
		// Foam off the sprayer's path, at y 480, stays opaque.
		assertEquals(255, Color.alpha(fPixel("mFoamWispBitmap", 600, 480)));
	}

	@Test
	public void brushClearsTheSeashells() {
		Seashels shells = fChildren(Seashels.class).get(0);
		Bitmap main = (Bitmap) fField(shells, "mMainBitmap");
		fChooseTool(0);
		// Row 65 of the shells bitmap; the finger goes 52 pixels lower so the brush works on that
		// row.
		float y = shells.fGetGlobalY() + 65;
		// The brush works 52 pixels above the finger.
		fTouch(300, y + 52, 500, y + 52, 700, y + 52);
		// The stroke reaches x 700, so x 600 is cleared and x 1000 is not.
		assertEquals(0, Color.alpha(main.getPixel((int) (600 - shells.fGetGlobalX()), 65)));
		assertNotEquals(0, Color.alpha(main.getPixel((int) (1000 - shells.fGetGlobalX()), 65)));
	}

	@Test
	public void nextShowersTheDirtAwayAndTheVehicleLeavesForPainting() {
		VehicleWashingY vehicle = mScene.mVehicleY;
		AutowashingY washer = fChildren(AutowashingY.class).get(0);
		fUpdateUntil(() -> SceneWashingY.IS_CAN_WORK);
		float up = washer.fGetY();
		fTap(mButtons.get(3));
		assertFalse(SceneWashingY.IS_CAN_WORK);
		fUpdateUntil(() -> AudioY.mMediaAutowashing.isPlaying());
		assertTrue(washer.fGetY() > up);
		// Waits until the case has moved past x 190 on its way out, after the shower.
		fUpdateUntil(() -> mCase.fGetGlobalX() > 190);
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
		assertTrue(fChildren(Seashels.class).isEmpty());
		for (int x = 200; x < 1000; x += 100) {
			// fPixel subtracts the case's global x again, so this reads bitmap columns x - 190,
			// from 10 to 710.
			assertEquals(0, Color.alpha(fPixel("mDirtSprayerBitmap", mCase.fGetGlobalX() + x - 190, 340)));
		}
		fUpdateUntil(() -> GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING);
		assertSame(vehicle, ((ScenePaintingY) GameActivityY.fGetSceneManagerY().mCurrentScene).mVehicleY);
	}

	@Test
	public void garageGoesBackToTheChooser() {
		fTap(mButtons.get(4));
		fRunFramesUntilScene(SceneManagerY.Scenes.CHOOSE_VEHICLE);
		// Going back keeps the chooser on the vehicle that was washed.
		assertEquals(3, SceneChooseVehicleY.mCurrentItem);
	}

	@Test
	public void toolLoopsPlayOnlyWhileTheToolIsPressedAndOnlyWithSoundOn() {
		// The loop each button's tool is expected to play, indexed like the buttons: brush,
		// sprayer, wisp.
		MediaPlayer[] loops = {AudioY.mMediaWashingBrush, AudioY.mMediaAutodrying, AudioY.mMediaWashingWisp};
		for (int button = 0; button < 3; button++) {
			MediaPlayer loop = loops[button];
			fChooseTool(button);
			fPress(MotionEvent.ACTION_DOWN, 600, 400);
			assertTrue(loop.isPlaying());
			fPress(MotionEvent.ACTION_UP, 600, 400);
			assertFalse(loop.isPlaying());
		}
		// With sound off, neither the tool loop nor the washer loop nor the button sound may play.
		AudioY.mSoundIsTurnedOn = false;
		ShadowSoundPoolY.fClear();
		fChooseTool(0);
		fPress(MotionEvent.ACTION_DOWN, 600, 400);
		assertFalse(AudioY.mMediaWashingBrush.isPlaying());
		fPress(MotionEvent.ACTION_UP, 600, 400);
		fTap(mButtons.get(3));
		// Twenty 0.1 s frames give the washer two seconds in which it would start its loop.
		fUpdate(0.1f, 20);
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
		assertFalse(ShadowSoundPoolY.fWasPlayed("but"));
	}
}
