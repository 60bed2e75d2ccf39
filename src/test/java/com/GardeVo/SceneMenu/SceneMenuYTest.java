/*
 * Checks the main menu's play and rate buttons. The setup waits for the menu and takes the buttons
 * from the frame layout in the order the menu adds them. Play must reset the chooser to its first
 * vehicle. Rate must start a view intent for the store page only once the package manager can
 * resolve that intent, and the menu must stay put.
 */
package com.GardeVo.SceneMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;
import com.GardeVo.gardevo.ViewButtonScaleY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class SceneMenuYTest extends GameTester {

	/**
	 * The store link the rate button is expected to open.
	 */
	private static final Uri STORE = Uri.parse("market://details?id=com.example.gardevo");
	private ViewButtonScaleY mPlay, mRate;

	@Before
	public void fShowMenu() {
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		// The menu adds its buttons in the order play, rate, exit.
		ViewButtonScaleY[] buttons = new ViewButtonScaleY[3];
		// Exactly three buttons fit in the array; n advances only for ViewButtonScaleY children,
		// so other views are skipped.
		for (int i = 0, n = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
			View child = GameActivityY.fGetFrameLayout().getChildAt(i);
			if (child instanceof ViewButtonScaleY) buttons[n++] = (ViewButtonScaleY) child;
		}
		mPlay = buttons[0];
		mRate = buttons[1];
	}

	@Test
	public void playOpensTheChooserAtTheFirstVehicle() {
		// A non-zero item proves that play itself resets the chooser to 0.
		SceneChooseVehicleY.mCurrentItem = 4;
		fTap(mPlay);
		fLayout();
		assertEquals(SceneManagerY.Scenes.CHOOSE_VEHICLE, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
		SceneChooseVehicleY chooser = (SceneChooseVehicleY) GameActivityY.fGetSceneManagerY().mCurrentScene;
		assertEquals(0, SceneChooseVehicleY.mCurrentItem);
		assertFalse(chooser.mLeftButtonY.isShown());
	}

	@Test
	public void rateOpensTheStorePageOnlyWhenSomethingCanShowIt() {
		fTap(mRate);
		// Robolectric resolves no activity for the store intent yet, so the tap must start
		// nothing.
		assertNull(shadowOf(GameActivityY.SELF).getNextStartedActivity());

		// Registering a store activity for this exact view intent makes the package manager
		// resolve it, so the second tap starts it.
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "com.android.vending.Store";
		shadowOf(GameActivityY.SELF.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, STORE), store);
		fTap(mRate);
		Intent started = shadowOf(GameActivityY.SELF).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(STORE, started.getData());
		assertEquals(SceneManagerY.Scenes.MENU, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
	}
}
