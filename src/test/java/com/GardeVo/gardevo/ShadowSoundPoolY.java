/*
 * A test asks whether a named effect sounded: the shadow keys each asset load by its start offset,
 * and fWasPlayed reopens sounds/<name>.ogg to rebuild that same key.
 */
package com.GardeVo.gardevo;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;

/** Loads each sound under its asset's offset, so a test can tell which effect was played. */
@Implements(SoundPool.class)
public class ShadowSoundPoolY extends ShadowSoundPool {

	private static ShadowSoundPoolY sPool;

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		// Only the pool that loaded last is kept, so fWasPlayed and fClear query that instance.
		sPool = this;
		return load("asset@" + afd.getStartOffset(), priority);
	}

	public static boolean fWasPlayed(String sound) {
		try (AssetFileDescriptor afd = GameActivityY.SELF.getAssets().openFd("sounds/" + sound + ".ogg")) {
			return sPool.wasPathPlayed("asset@" + afd.getStartOffset());
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	public static void fClear() {
		sPool.clearPlayed();
	}
}
