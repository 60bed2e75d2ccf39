/*
 * Checks the painting scene. First the drying unit comes down, blows, dries and goes up before any
 * work is allowed. Then the brush, sticker and anchor buttons each open a board of ten items; a
 * pick closes the board and brings the tool, and strokes paint or lay stickers. Next and garage
 * leave the scene, and the brush and sticker loops follow the finger. A stroke paints only when a
 * tool is in place and no board is open.
 */
package com.GardeVo.ScenePainting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.GardeVo.SceneFinish.SceneFinishY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.VehicleWashing.VehicleWashingY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.ToolItemY;
import com.GardeVo.gardevo.ViewSingleY;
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
public class ScenePaintingYTest extends PaintingTester {

	/**
	 * Screen coordinates of the brush, sticker and anchor buttons along the top row.
	 */
	private static final float BRUSH_X = 450, STICKER_X = 640, ANCHOR_X = 830, BUTTONS_Y = 50;
	/**
	 * The colour expected on the vehicle after choosing colour item 4 and stroking.
	 */
	private static final int BLUE = Color.rgb(0, 0x31, 0xd2);
	private ScenePaintingY mScene;
	private View[] mBoards;

	@Before
	public void fGetScene() {
		mScene = (ScenePaintingY) mManager.mCurrentScene;
		// Boards in the same order as the brush, sticker and anchor buttons, so index i matches
		// button i.
		mBoards = new View[] {fFind(ChooseColorY.class), fFind(ChooseStickerY.class), fFind(ChooseAnchorY.class)};
	}

	private static void fDry() {
		fUpdateUntil(() -> ScenePaintingY.IS_CAN_WORK);
	}

	/** Opens the board of a button, lets its items grow, taps item i (0..9) and lets the tool come. */
	private static void fPick(float buttonX, int item) {
		// Item i sits in a grid of five columns 256 pixels apart and rows 216 apart, starting at
		// (128, 252). For example, item 3 is at (896, 252) and item 4 at (1152, 252). The eight
		// 0.05 s frames before and after the tap let the items grow and the tool arrive.
		fTouch(buttonX, BUTTONS_Y);
		fUpdate(0.05f, 8);
		fTouch(128 + 256 * (item % 5), 252 + 216 * (item / 5));
		fUpdate(0.05f, 8);
	}

	/** The brush stroke of a finger along y = 520 paints along y = 456. */
	private static void fBrushStroke() {
		fTouch(340, 520, 640, 520, 940, 520);
	}

	/**
	 * The dryer blows whenever any of the tool's air animation views is shown.
	 */
	private static boolean fDryerBlows() {
		for (ViewSingleY air : fFind(ToolItemY.class).fGetAnimationViews()) {
			if (air.isShown()) return true;
		}
		return false;
	}

	@Test
	public void dryingUnitComesDownDriesAndGoesUpThenWorkIsAllowed() {
		AutodryingY dryer = fFind(AutodryingY.class);
		// The frame thread may already have moved the unit, so its hidden spot comes from its height.
		float hidden = -fFind(ToolItemY.class).fGetBackView().fGetHeight();
		// The vehicle's colour at the checked point once it is dry.
		int car = Color.rgb(255, 36, 36);
		fUpdateUntil(ScenePaintingYTest::fDryerBlows);
		assertTrue(dryer.fGetY() > hidden);
		assertTrue(AudioY.mMediaAutodrying.isPlaying());
		assertNotEquals(car, fScreenPixel(500, 456));
		// While drying, the brush button must not open its board.
		fTouch(BRUSH_X, BUTTONS_Y);
		assertFalse(mBoards[0].isShown());

		fDry();
		// Back up means returning to minus its height, within one pixel.
		assertEquals(hidden, dryer.fGetY(), 1);
		assertFalse(fDryerBlows());
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
		assertEquals(car, fScreenPixel(500, 456));
		fTouch(BRUSH_X, BUTTONS_Y);
		assertTrue(mBoards[0].isShown());
	}

	@Test
	public void colourPicksTheBrushAndStrokesPaintTheVehicle() {
		fDry();
		fTouch(BRUSH_X, BUTTONS_Y);
		assertTrue(mBoards[0].isShown());
		fUpdate(0.05f, 8);
		// Picks item 4, the blue one, closing the board.
		fTouch(1152, 252);
		assertFalse(mBoards[0].isShown());
		fUpdate(0.05f, 8);
		assertNotEquals(BLUE, fScreenPixel(500, 456));
		fBrushStroke();
		assertEquals(BLUE, fScreenPixel(500, 456));
	}

	@Test
	public void stickerStrokeLaysThatSticker() {
		fDry();
		fPick(STICKER_X, 0);
		assertFalse(mBoards[1].isShown());
		// The sticker asset pixel at (450, 394) must appear at screen (640, 400) once the stroke
		// along y = 400 lays it.
		int star = fAssetPixel("painting_sticker_0.png", 450, 394);
		assertNotEquals(star, fScreenPixel(640, 400));
		fTouch(450, 400, 640, 400, 830, 400);
		assertEquals(star, fScreenPixel(640, 400));
	}

	@Test
	public void anchorPickChangesTheAnchorAndPlaysItsSound() throws Exception {
		fDry();
		// The octagon anchor's pixel at (70, 70) is expected at screen (712, 507) after item 3 is
		// picked.
		int octagon = fAssetPixel("painting_anchor_3.png", 70, 70);
		assertNotEquals(octagon, fScreenPixel(712, 507));
		fPick(ANCHOR_X, 3);
		assertFalse(mBoards[2].isShown());
		assertEquals(octagon, fScreenPixel(712, 507));
		assertTrue(ShadowSoundPoolY.fWasPlayed("painting_disk"));
	}

	@Test
	public void eachBoardsCloseButtonClosesIt() {
		fDry();
		float[] buttons = {BRUSH_X, STICKER_X, ANCHOR_X};
		for (int i = 0; i < 3; i++) {
			fTouch(buttons[i], BUTTONS_Y);
			assertTrue(mBoards[i].isShown());
			fUpdate(0.05f, 8);
			// (640, 72) is where each board's close button is tapped.
			fTouch(640, 72);
			assertFalse(mBoards[i].isShown());
		}
		assertFalse(mScene.mToolIsChosen);
	}

	@Test
	public void nextSendsTheVehicleToTheFinish() {
		fDry();
		VehicleWashingY vehicle = mScene.mVehicleY;
		fTouch(NEXT_X, NEXT_Y);
		fUpdateUntil(() -> mManager.fGetCurrentScene() == SceneManagerY.Scenes.FINISH);
		// The finish scene must receive the same vehicle object, so its paint carries over.
		assertSame(vehicle, ((SceneFinishY) mManager.mCurrentScene).mVehicleY);
	}

	@Test
	public void garageGoesBackToTheChooserAndStopsTheDryer() {
		fUpdateUntil(ScenePaintingYTest::fDryerBlows);
		fTouch(GARAGE_X, GARAGE_Y);
		fRunFramesUntilScene(SceneManagerY.Scenes.CHOOSE_VEHICLE);
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
	}

	@Test
	public void brushAndStickerLoopsPlayWhilePressed() {
		fDry();
		// Item 4 gives the brush; the brush loop runs only between finger down and up.
		fPick(BRUSH_X, 4);
		fPress(MotionEvent.ACTION_DOWN, 500, 520);
		fPress(MotionEvent.ACTION_MOVE, 600, 520);
		assertTrue(AudioY.mMediaPaintingBrush.isPlaying());
		fPress(MotionEvent.ACTION_UP, 600, 520);
		assertFalse(AudioY.mMediaPaintingBrush.isPlaying());

		fPick(STICKER_X, 0);
		fPress(MotionEvent.ACTION_DOWN, 500, 400);
		assertTrue(AudioY.mMediaPaintingSticker.isPlaying());
		fPress(MotionEvent.ACTION_UP, 500, 400);
		assertFalse(AudioY.mMediaPaintingSticker.isPlaying());
	}

	@Test
	public void nothingPlaysWhileSoundIsOff() throws Exception {
		AudioY.mSoundIsTurnedOn = false;
		// The record of played sounds is cleared so that only sounds played with the switch off
		// are checked.
		ShadowSoundPoolY.fClear();
		fUpdateUntil(ScenePaintingYTest::fDryerBlows);
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
		fDry();
		fPick(ANCHOR_X, 3);
		fPick(BRUSH_X, 4);
		fPress(MotionEvent.ACTION_DOWN, 500, 520);
		assertFalse(AudioY.mMediaPaintingBrush.isPlaying());
		fPress(MotionEvent.ACTION_UP, 500, 520);
		assertFalse(ShadowSoundPoolY.fWasPlayed("painting_disk") || ShadowSoundPoolY.fWasPlayed("but"));
	}

	@Test
	public void strokesPaintOnlyWithTheToolInPlaceAndNoBoardOpen() {
		fDry();
		int before = fScreenPixel(500, 456);
		// No tool has been chosen yet, so this stroke must leave the vehicle unchanged.
		fBrushStroke();
		fTouch(BRUSH_X, BUTTONS_Y);
		// Tapped before the items have grown, so the board stays open and nothing is picked.
		fTouch(1152, 252);
		assertTrue(mBoards[0].isShown());
		fUpdate(0.05f, 8);
		fTouch(1152, 252);
		// Stroked right after the pick, while the brush is still coming, so nothing may be
		// painted.
		fBrushStroke();
		fUpdate(0.05f, 8);
		fTouch(STICKER_X, BUTTONS_Y);
		// The sticker board is open, so this stroke must paint nothing.
		fBrushStroke();
		fUpdate(0.05f, 8);
		fTouch(640, 72);
		assertEquals(before, fScreenPixel(500, 456));
		// With the brush in place and the board closed, the stroke finally paints blue.
		fBrushStroke();
		assertEquals(BLUE, fScreenPixel(500, 456));
	}
}
