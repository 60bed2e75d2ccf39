package com.GardeVo.gardevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.GardeVo.Scenes.SceneManagerY;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** Starts the game as the launcher does and plays it as a player would: touches and frames. */
public abstract class GameTester {

	protected ActivityController<GameActivityY> mController;

	@Before
	public void fStartGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		mController = Robolectric.buildActivity(GameActivityY.class).setup();
	}

	@After
	public void fStopGame() {
		mController.pause().stop().destroy();
	}

	/** Lets the frame thread run the current scene until the condition holds. */
	public static void fRunFramesUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(1);
		}
	}

	public static void fRunFramesUntilScene(SceneManagerY.Scenes scene) {
		fRunFramesUntil(() -> GameActivityY.fGetSceneManagerY().fGetCurrentScene() == scene);
		fLayout();
	}

	/** Updates the current scene by hand, n frames of dt seconds each. */
	public static void fUpdate(float dt, int n) {
		for (int i = 0; i < n; i++) {
			GameActivityY.fGetSceneManagerY().mCurrentScene.fOnUpdate(dt);
		}
		fLayout();
	}

	public static void fLayout() {
		shadowOf(Looper.getMainLooper()).idle();
		View root = GameActivityY.fGetFrameLayout();
		root.measure(View.MeasureSpec.makeMeasureSpec(SizeY.DISPLAY_WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(SizeY.DISPLAY_HEIGHT, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
	}

	/** A stroke through the points (x0, y0, x1, y1, ...): down at the first, moves, up at the last. */
	public static void fTouch(float... xy) {
		long t = SystemClock.uptimeMillis();
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			fSend(t, action, xy[i], xy[i + 1]);
		}
		fSend(t, MotionEvent.ACTION_UP, xy[last], xy[last + 1]);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap on the centre of a view, through the frame layout as a finger would. */
	public static void fTap(ViewY view) {
		fTouch(view.fGetGlobalCenterX(), view.fGetGlobalCenterY());
	}

	private static void fSend(long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		GameActivityY.fGetFrameLayout().dispatchTouchEvent(event);
		event.recycle();
	}
}
