package com.GardeVo.gardevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.GardeVo.Scenes.SceneManagerY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the game on a 1280x720 landscape screen until the menu shows and writes the
 * screen to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame extends GameTester {

	@Test
	public void start() throws Exception {
		fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
		fWriteScreen("target/screen.png");
	}

	public static void fWriteScreen(String file) throws Exception {
		fLayout();
		Bitmap screen = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT, Bitmap.Config.ARGB_8888);
		GameActivityY.SELF.getWindow().getDecorView().draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
