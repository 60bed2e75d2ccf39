/*
 * Checks game start-up and the two-image button. On a 640 by 360 dp xhdpi screen the display must
 * measure 1280 by 720 pixels. The preload must stay for half a second and give way to the menu
 * after 1.1 seconds. The menu must then show three laid-out buttons. The two-image button must
 * show its pressed image only while held and run its action once on release.
 */
package com.GardeVo.gardevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.GardeVo.SceneMenu.SceneMenuY;
import com.GardeVo.Scenes.SceneManagerY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameActivityYTest extends GameTester {

	@Test
	public void startShowsPreloadThenMenuWithItsThreeButtons() {
		SceneManagerY manager = GameActivityY.fGetSceneManagerY();
		// 640 dp at xhdpi's factor of two gives 1280 pixels, and 360 dp gives 720.
		assertEquals(1280, SizeY.DISPLAY_WIDTH);
		assertEquals(720, SizeY.DISPLAY_HEIGHT);
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);

		// The preload gives way to the menu once its frames add up to more than a second.
		manager.fSetScreen(SceneManagerY.Scenes.PRELOAD, null);
		manager.mCurrentScene.fOnUpdate(0.5f);
		assertEquals(SceneManagerY.Scenes.PRELOAD, manager.fGetCurrentScene());
		manager.mCurrentScene.fOnUpdate(0.6f);
		fLayout();
		assertTrue(manager.mCurrentScene instanceof SceneMenuY);

		int buttons = 0;
		for (int i = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
			View child = GameActivityY.fGetFrameLayout().getChildAt(i);
			// Only buttons that are shown and laid out with a width are counted.
			if (child instanceof ViewButtonScaleY && child.isShown() && child.getWidth() > 0) buttons++;
		}
		assertEquals(3, buttons);
	}

	/** One touch action straight to the button: its group view has no size for the frame layout to hit. */
	private static void fSendTo(ViewButtonTwoImagesY button, int action) {
		// A bare event at time 0 and position (0, 0); only the action matters to the button.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
		button.onTouchEvent(event);
		event.recycle();
	}

	@Test
	public void twoImageButtonShowsItsPressedImageOnlyWhileHeld() {
		ViewSingleY down = new ViewSingleY("but_next.png", false);
		ViewSingleY up = new ViewSingleY("but_garage.png", false);
		// A one-element array lets the anonymous button count its actions.
		int[] actions = {0};
		ViewButtonTwoImagesY button = new ViewButtonTwoImagesY(down, up) {
			@Override
			public void fAction() {
				actions[0]++;
			}
		};
		fSendTo(button, MotionEvent.ACTION_DOWN);
		// Pressing shows the down image and hides the up image; release swaps them back and runs
		// the action once.
		assertEquals(View.VISIBLE, down.getVisibility());
		assertEquals(View.INVISIBLE, up.getVisibility());
		fSendTo(button, MotionEvent.ACTION_UP);
		assertEquals(View.INVISIBLE, down.getVisibility());
		assertEquals(View.VISIBLE, up.getVisibility());
		assertEquals(1, actions[0]);
	}
}
