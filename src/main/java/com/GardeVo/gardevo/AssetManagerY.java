package com.GardeVo.gardevo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

//загрузка изображений из assets
public class AssetManagerY {

	private final AssetManager mAssets;
	// Bitmaps loaded since the last fClean, scaled ones under their name, original ones under
	// "original/" + name.
	private final HashMap<String, Bitmap> mBitmaps = new HashMap<String, Bitmap>();

	public AssetManagerY(Context context) {
		mAssets = context.getAssets();
	}

	/**
	 * The bitmap of assets/name scaled by SizeY from the design height of 720. A mutable one is
	 * a copy of its own, for drawing on with a Canvas.
	 */
	public Bitmap fGetBitmap(String name, boolean mutable) {
		Bitmap bitmap = mBitmaps.get(name);
		if (bitmap == null) {
			Bitmap original = fGetBitmapOriginal(name, false);
			bitmap = Bitmap.createScaledBitmap(original, SizeY.fGetCurrentSize(original.getWidth()),
					SizeY.fGetCurrentSize(original.getHeight()), true);
			mBitmaps.put(name, bitmap);
		}
		return mutable ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
	}

	//изображение без масштабирования
	public Bitmap fGetBitmapOriginal(String name, boolean mutable) {
		Bitmap bitmap = mBitmaps.get("original/" + name);
		if (bitmap == null) {
			try (InputStream stream = mAssets.open(name)) {
				bitmap = BitmapFactory.decodeStream(stream);
			} catch (IOException e) {
				throw new IllegalStateException("No asset " + name, e);
			}
			mBitmaps.put("original/" + name, bitmap);
		}
		return mutable ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
	}

	/**
	 * Forgets the loaded bitmaps without recycling them: views and the vehicle carried into the
	 * next scene still draw them.
	 */
	public void fClean() {
		mBitmaps.clear();
	}

	public static String fGetNumPng(int i) {
		return i + ".png";
	}
}
