/*
 * Drives the game under Robolectric on a 1280 by 720 landscape screen to check the ads around the
 * menu's play button. The test waits for the menu, taps play, and checks three things: one
 * interstitial was counted by AdMobAdsProviderTest, the vehicle chooser took over, and the banner
 * AdView is still the topmost child of the activity content, outside the game's frame layout and
 * visible.
 */
package LorsaNex.AdMobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.GameTester;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameAdsTest extends GameTester {

    @Test
    public void menuPlayShowsALoadedInterstitialUnderTheBanner() {
        fRunFramesUntilScene(SceneManagerY.Scenes.MENU);
        // The tap lands at the horizontal centre and at 47% of the 720-pixel height, 338.4 pixels
        // down, where play has to sit for the scene to change.
        fTouch(640, 0.47f * 720);
        assertEquals(1, AdMobAdsProviderTest.interstitialsShown());
        assertEquals(SceneManagerY.Scenes.CHOOSE_VEHICLE, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
        // The scene change emptied the frame layout; the banner sits over it and stays on screen.
        ViewGroup content = mController.get().findViewById(android.R.id.content);
        // The last child of the content view is the one drawn on top, so it is taken to be the
        // banner.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(AdView.class, banner.getClass());
        assertNotSame(GameActivityY.fGetFrameLayout(), banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
