package com.GardeVo.gardevo;

import static IAP.IAPPluginTest.purchase;
import static IAP.IAPPluginTest.useClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.GardeVo.Scenes.SceneManagerY;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

import IAP.IAPPluginSettings;
import IAP.IAPPluginTest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameActivityYRemoveAdsTest {

    private ActivityController<GameActivityY> controller;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameActivityY.mAdsDisabled = false;
        controller = Robolectric.buildActivity(GameActivityY.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void preload() {
        GameActivityY.fGetSceneManagerY().mCurrentScene.fOnUpdate(1.1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SceneManagerY.Scenes.MENU, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
    }

    @Test
    public void adsStayOnWhileRemoveAdsIsUnpaid() {
        preload();
        assertFalse(GameActivityY.mAdsDisabled);
    }

    @Test
    public void paidRemoveAdsDisablesAdsAfterThePreload() throws Exception {
        useClient(new IAPPluginTest.OwnedClient(purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0)));
        preload();
        assertTrue(GameActivityY.mAdsDisabled);
    }

    @Test
    public void boughtRemoveAdsIsAcknowledgedAndDisablesAds() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        IAPPluginTest.OwnedClient client = new IAPPluginTest.OwnedClient();
        useClient(client);
        IAPPluginTest.update(BillingClient.BillingResponseCode.OK, purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0));
        assertEquals(Collections.singletonList("acknowledge tok-remove_ads"), client.calls);
        assertTrue(GameActivityY.mAdsDisabled);
    }
}
