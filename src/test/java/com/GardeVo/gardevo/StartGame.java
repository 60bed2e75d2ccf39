package com.GardeVo.gardevo;

import android.graphics.Bitmap;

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
		try (FileOutputStream out = new FileOutputStream(file)) {
			fScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
