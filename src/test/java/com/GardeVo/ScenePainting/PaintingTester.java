package com.GardeVo.ScenePainting;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.SceneWashing.SceneWashingY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AudioY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;
import com.GardeVo.gardevo.SizeY;

import org.junit.Before;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Brings a washed vehicle into painting the way the program hands it on, and plays there. */
public abstract class PaintingTester extends GameTester {

	/** Names each effect by its asset's offset, so played effects can be told apart. */
	@Implements(SoundPool.class)
	public static class ShadowSoundPoolAssets extends ShadowSoundPool {
		@Implementation
		protected int load(AssetFileDescriptor afd, int priority) {
			return load("asset@" + afd.getStartOffset(), priority);
		}
	}

	public static final float NEXT_X = 1190, NEXT_Y = 59, GARAGE_X = 89, GARAGE_Y = 59;

	protected SceneManagerY mManager;

	@Before
	public void fStartPainting() {
		AudioY.mSoundIsTurnedOn = true;
		mManager = GameActivityY.fGetSceneManagerY();
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		SceneChooseVehicleY.mCurrentItem = 0;
		mManager.fSetScreen(SceneManagerY.Scenes.WASHING, null);
		fUpdateUntil(() -> SceneWashingY.IS_CAN_WORK);
		fTouch(NEXT_X, NEXT_Y);
		fUpdateUntil(() -> mManager.fGetCurrentScene() == SceneManagerY.Scenes.PAINTING);
	}

	public static void fUpdateUntil(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 500) throw new AssertionError("never came");
			fUpdate(0.05f, 1);
		}
	}

	/** Touches at (x, y) with the given action only, so a press can be held between calls. */
	public static void fPress(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		GameActivityY.fGetFrameLayout().dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static int fScreenPixel(int x, int y) {
		fLayout();
		Bitmap screen = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT, Bitmap.Config.ARGB_8888);
		GameActivityY.SELF.getWindow().getDecorView().draw(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	public static int fAssetPixel(String name, int x, int y) {
		return GameActivityY.fGetAssetManager().fGetBitmapOriginal(name, false).getPixel(x, y);
	}

	public static ShadowSoundPool fSoundPool() throws Exception {
		Field pool = AudioY.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return Shadow.extract(pool.get(null));
	}

	/** Whether the effect of that sound file went through AudioY's SoundPool. */
	public static boolean fWasPlayed(String sound) throws Exception {
		try (AssetFileDescriptor afd = GameActivityY.SELF.getAssets().openFd("sounds/" + sound + ".ogg")) {
			return fSoundPool().wasPathPlayed("asset@" + afd.getStartOffset());
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T fFind(Class<T> type) {
		for (int i = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
			View child = GameActivityY.fGetFrameLayout().getChildAt(i);
			if (type.isInstance(child)) return (T) child;
		}
		return null;
	}
}
