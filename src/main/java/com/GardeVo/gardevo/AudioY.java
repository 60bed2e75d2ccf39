/*
 * Keeps all game sounds in static fields. fInit, given a Context, prepares six looping
 * MediaPlayers for the tools and loads three short effects into a SoundPool. After that,
 * fPlayEffect plays an effect by its AU_ constant while the sound switch is on.
 */
package com.GardeVo.gardevo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

//звуки игры: зацикленные звуки инструментов и короткие эффекты
public class AudioY {

	public static final int AU_BEEP = 0;
	public static final int AU_BUT = 1;
	public static final int AU_PAINTING_DISK = 2;
	/**
	 * Indexed by the AU_ constants: AU_PAINTING_DISK, 2, selects "painting_disk", read from
	 * sounds/painting_disk.ogg.
	 */
	private static final String[] EFFECTS = {"beep", "but", "painting_disk"};

	public static boolean mSoundIsTurnedOn = true;

	public static MediaPlayer mMediaAutodrying;
	public static MediaPlayer mMediaAutowashing;
	public static MediaPlayer mMediaPaintingBrush;
	public static MediaPlayer mMediaPaintingSticker;
	public static MediaPlayer mMediaWashingBrush;
	public static MediaPlayer mMediaWashingWisp;

	private static SoundPool mSoundPool;
	private static int[] mEffectIds = new int[EFFECTS.length];

	public static void fInit(Context context) {
		mMediaAutodrying = fCreateLoop(context, "autodrying");
		mMediaAutowashing = fCreateLoop(context, "autowashing");
		mMediaPaintingBrush = fCreateLoop(context, "painting_brush");
		mMediaPaintingSticker = fCreateLoop(context, "painting_sticker");
		mMediaWashingBrush = fCreateLoop(context, "washing_brush");
		mMediaWashingWisp = fCreateLoop(context, "washing_wisp");

		// At most four effects sound at once; the usage marks them as game audio.
		mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		for (int i = 0; i < EFFECTS.length; i++) {
			try (AssetFileDescriptor afd = context.getAssets().openFd(fGetPath(EFFECTS[i]))) {
				mEffectIds[i] = mSoundPool.load(afd, 1);
			} catch (Exception e) {
				// 0 marks an effect whose file could not be opened or loaded.
				mEffectIds[i] = 0;
			}
		}
	}

	public static void fPlayEffect(int effect) {
		// The null check covers calls made before fInit; within this class the switch is read only
		// here.
		if (mSoundIsTurnedOn && mSoundPool != null) {
			// Both volumes 1, priority 1, loop 0 so the effect plays once, rate 1 for normal
			// speed.
			mSoundPool.play(mEffectIds[effect], 1, 1, 1, 0, 1);
		}
	}

	/**
	 * A looping player of a sound file, or null when it can't be played: the callers skip a null
	 * player.
	 */
	private static MediaPlayer fCreateLoop(Context context, String name) {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(fGetPath(name))) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.setLooping(true);
			player.prepare();
			return player;
		} catch (Exception e) {
			// Frees the half-built player before returning null.
			player.release();
			return null;
		}
	}

	private static String fGetPath(String name) {
		return "sounds/" + name + ".ogg";
	}
}
