/*
 * Checks the vehicle chooser scene: arrow-driven sliding of the vehicles board, going back through
 * the mirrored next button, washing the centred vehicle, and removing vehicles from the board.
 * Each test starts from the menu with the chooser at item 0. The setup reads the scene's private
 * board by reflection and picks the centre and back buttons by their child order. The helpers
 * count centred vehicles and run one full slide with its end checks.
 */
package com.GardeVo.SceneChooseVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;
import com.GardeVo.gardevo.ShadowSoundPoolY;
import com.GardeVo.gardevo.ViewButtonScaleY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi", shadows = ShadowSoundPoolY.class)
public class SceneChooseVehicleYTest extends GameTester {

	/**
	 * The board moves this far for each item: 0.9 of the 1280-pixel width, which is 1152 pixels.
	 */
	private static final float STEP = 1280 * .9f;
	private SceneChooseVehicleY mChooser;
	private VehiclesBoardY mBoard;
	private ViewButtonScaleY mCentre, mBack;

	@Before
	public void fShowChooser() throws Exception {
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		// mCurrentItem is static, so it is reset before the scene is built to put the first
		// vehicle in the centre.
		SceneChooseVehicleY.mCurrentItem = 0;
		GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
		fLayout();
		mChooser = (SceneChooseVehicleY) GameActivityY.fGetSceneManagerY().mCurrentScene;
		// The board is private, so reflection is the only way to read its position and clickable
		// state.
		Field board = SceneChooseVehicleY.class.getDeclaredField("mVehiclesBoardY");
		board.setAccessible(true);
		mBoard = (VehiclesBoardY) board.get(mChooser);
		// The centre lies under everything, the mirrored next button is brought to the front last.
		List<ViewButtonScaleY> buttons = fChildren(ViewButtonScaleY.class);
		mCentre = buttons.get(0);
		mBack = buttons.get(buttons.size() - 1);
	}

	/** The vehicles whose case sits in the middle of the screen. */
	private static int fCentredVehicles() {
		int n = 0;
		for (VehicleChooseY vehicle : fChildren(VehicleChooseY.class)) {
			// A vehicle counts as centred only when its global x is exactly 640, half the screen
			// width.
			if (vehicle.fGetGlobalX() == 640) n++;
		}
		return n;
	}

	/**
	 * The item changes at the tap, and fifteen 0.1 s updates let the slide finish. After that the
	 * board must be clickable again and sit at 640 + item × 1152, for example 2944 for item 2.
	 * Exactly one vehicle must be centred, and at most three vehicle views may stay on the board.
	 */
	private void fSlide(ViewButtonScaleY arrow, int item) {
		fTap(arrow);
		assertEquals(item, SceneChooseVehicleY.mCurrentItem);
		fUpdate(0.1f, 15);
		assertTrue(mBoard.fIsClickable());
		assertEquals(640 + item * STEP, mBoard.fGetX(), 0.01f);
		assertEquals(1, fCentredVehicles());
		assertTrue(fChildren(VehicleChooseY.class).size() <= 3);
	}

	@Test
	public void arrowsSlideTheBoardThroughTheTenVehiclesHiddenAtTheEnds() {
		assertEquals(1, fCentredVehicles());
		assertFalse(mChooser.mLeftButtonY.isShown());
		fTap(mChooser.mRightButtonY);
		// Half a second into the slide the board sits between items 0 and 1 and refuses clicks.
		fUpdate(0.5f, 1);
		assertFalse(mBoard.fIsClickable());
		assertTrue(mBoard.fGetX() > 640 && mBoard.fGetX() < 640 + STEP);
		fUpdate(0.1f, 15);
		assertTrue(mChooser.mLeftButtonY.isShown());
		// Items 2 to 9 walk to the last of the ten vehicles, and there the right arrow hides.
		for (int item = 2; item < 10; item++) {
			fSlide(mChooser.mRightButtonY, item);
		}
		assertFalse(mChooser.mRightButtonY.isShown());
		fSlide(mChooser.mLeftButtonY, 8);
		assertTrue(mChooser.mRightButtonY.isShown());
	}

	@Test
	public void mirroredNextGoesBackToTheMenu() {
		fTap(mBack);
		assertEquals(SceneManagerY.Scenes.MENU, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
	}

	@Test
	public void tapOnTheCentreAtRestBeepsAndWashesTheVehicleShown() {
		fTap(mChooser.mRightButtonY);
		assertTrue(ShadowSoundPoolY.fWasPlayed("but"));
		// The board is still sliding, so this tap on the centre is ignored: the scene stays and no
		// beep plays.
		fTap(mCentre);
		assertEquals(SceneManagerY.Scenes.CHOOSE_VEHICLE, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
		assertFalse(ShadowSoundPoolY.fWasPlayed("beep"));

		fUpdate(0.1f, 15);
		fTap(mCentre);
		assertEquals(SceneManagerY.Scenes.WASHING, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
		// After one step right, NUM_CAR holds the index of the vehicle shown, 1.
		assertEquals(1, VehicleWashingY.NUM_CAR);
		assertTrue(ShadowSoundPoolY.fWasPlayed("beep"));
	}

	@Test
	public void removingAVehicleFromTheBoardTakesItsCaseAndAnchorOffTheScreen() {
		VehicleChooseY vehicle = fChildren(VehicleChooseY.class).get(0);
		// Two cases are on the board at the start; removing a vehicle must take its case with it,
		// leaving one.
		assertEquals(2, fChildren(CaseChooseY.class).size());
		mBoard.fRemoveView(vehicle);
		assertNull(vehicle.getParent());
		assertEquals(1, fChildren(CaseChooseY.class).size());
	}
}
