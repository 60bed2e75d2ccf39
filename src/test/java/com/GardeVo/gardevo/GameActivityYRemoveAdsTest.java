/*
 * Checks how the remove-ads purchase controls interstitial ads through the billing plugin's test
 * client. Without the purchase, ads stay ready after the preload. An owned purchase disables ads
 * only once the preload has run. A fresh purchase update is acknowledged with its token and
 * disables ads right away. The helper runs the preload scene for one 1.1 s frame and checks that
 * it handed over to the menu.
 */
package com.GardeVo.gardevo;

import static IAP.IAPPluginTest.purchase;
import static IAP.IAPPluginTest.useClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.GardeVo.Scenes.SceneManagerY;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import IAP.IAPPluginSettings;
import IAP.IAPPluginTest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameActivityYRemoveAdsTest extends GameTester {

    private void preload() {
        SceneManagerY manager = GameActivityY.fGetSceneManagerY();
        manager.fSetScreen(SceneManagerY.Scenes.PRELOAD, null);
        // One frame longer than a second is enough for the preload to give way to the menu.
        manager.mCurrentScene.fOnUpdate(1.1f);
        fLayout();
        assertEquals(SceneManagerY.Scenes.MENU, manager.fGetCurrentScene());
    }

    @Test
    public void adsStayOnWhileRemoveAdsIsUnpaid() {
        preload();
        assertTrue(GameActivityY.mAdsProvider.interstitialAdReady());
    }

    @Test
    public void paidRemoveAdsDisablesAdsAfterThePreload() throws Exception {
        useClient(new IAPPluginTest.OwnedClient(purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0)));
        // Ads are still ready before the preload, although the purchase is already owned.
        assertTrue(GameActivityY.mAdsProvider.interstitialAdReady());
        preload();
        assertFalse(GameActivityY.mAdsProvider.interstitialAdReady());
    }

    @Test
    public void boughtRemoveAdsIsAcknowledgedAndDisablesAds() throws Exception {
        IAPPluginTest.OwnedClient client = new IAPPluginTest.OwnedClient();
        useClient(client);
        IAPPluginTest.update(BillingClient.BillingResponseCode.OK, purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0));
        // The test client records each call; exactly one acknowledge for the purchase token must
        // have been made.
        assertEquals(Collections.singletonList("acknowledge tok-remove_ads"), client.calls);
        assertFalse(GameActivityY.mAdsProvider.interstitialAdReady());
    }
}
