package com.GardeVo.gardevo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.util.ArrayList;
import java.util.List;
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

	/** What the screen shows now, drawn as the window draws it. */
	public static Bitmap fScreen() {
		fLayout();
		Bitmap screen = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT, Bitmap.Config.ARGB_8888);
		GameActivityY.SELF.getWindow().getDecorView().draw(new Canvas(screen));
		return screen;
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

	/** One touch action at (x, y), so a press can be held between calls. */
	public static void fPress(int action, float x, float y) {
		fSend(SystemClock.uptimeMillis(), action, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void fSend(long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		GameActivityY.fGetFrameLayout().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The views of that type on the frame layout, bottom first. */
	public static <T> List<T> fChildren(Class<T> type) {
		List<T> children = new ArrayList<>();
		for (int i = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
			View child = GameActivityY.fGetFrameLayout().getChildAt(i);
			if (type.isInstance(child)) children.add(type.cast(child));
		}
		return children;
	}
}
