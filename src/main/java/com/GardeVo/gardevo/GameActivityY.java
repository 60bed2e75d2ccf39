package com.GardeVo.gardevo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.GardeVo.Scenes.SceneManagerY;

import IAP.IAPPlugin;
import IAP.IAPPluginSettings;
import IAP.ProductState;
import IAP.PurchaseState;
import LorsaNex.AdMobAds.AdMobAdsProvider;
import LorsaNex.AdsProvider;

//активити игры: создаёт движок и показывает сцены
public class GameActivityY extends Activity {

	public static GameActivityY SELF;

	private static AssetManagerY mAssetManagerY;
	private static FrameLayout mFrameLayout;
	private static SceneManagerY mSceneManagerY;
	public static AdsProvider mAdsProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every ViewY is built with SELF, and SceneManagerY's constructor already loads bitmaps
		// and empties the frame layout, so this order matters.
		SELF = this;
		SizeY.fInit();
		mAssetManagerY = new AssetManagerY(this);
		AudioY.fInit(this);
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
		mSceneManagerY = new SceneManagerY(this);
		mAdsProvider = new AdMobAdsProvider();
		mAdsProvider.initialize(this);
		fInitIAP();
	}

	@Override
	protected void onDestroy() {
		// Stops the frame thread, which would otherwise keep posting to a finished activity.
		mSceneManagerY.fJoin();
		super.onDestroy();
	}

	public static AssetManagerY fGetAssetManager() {
		return mAssetManagerY;
	}

	public static FrameLayout fGetFrameLayout() {
		return mFrameLayout;
	}

	public static SceneManagerY fGetSceneManagerY() {
		return mSceneManagerY;
	}

	public void fShowInterstitional() {
		if (mAdsProvider.interstitialAdReady())
			mAdsProvider.showInterstitialAd();
	}

	// in-app purchases: the plugin is initialized again when the billing connection is lost, as
	// IAPPlugin.initialize asks; a purchase of remove_ads is acknowledged and turns the ads off
	private void fInitIAP() {
		IAPPlugin.getInstance().initialize(this, this::fInitIAP, () -> { },
				(productId, state, purchaseToken) -> {
					if (state == PurchaseState.Purchased && productId.equals(IAPPluginSettings.REMOVE_ADS_SKU)) {
						IAPPlugin.getInstance().acknowledgeNonConsumablePurchase(purchaseToken);
						mAdsProvider.disable();
					}
				});
	}

	// called after the preload opens the menu: ads are turned off when remove_ads was bought
	public void fCheckOnRemoveAds() {
		IAPPlugin.getInstance().getInAppProductState(IAPPluginSettings.REMOVE_ADS_SKU, (productId, state) -> {
			if (state == ProductState.Purchased)
				mAdsProvider.disable();
		});
	}
}
