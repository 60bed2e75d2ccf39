package LorsaNex.AdMobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameAdsTest {

    private ActivityController<GameActivityY> controller;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(GameActivityY.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        GameActivityY.fGetSceneManagerY().mCurrentScene.fOnUpdate(1.1f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void menuPlayShowsALoadedInterstitialUnderTheBanner() {
        FrameLayout frameLayout = GameActivityY.fGetFrameLayout();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            frameLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 640, 0.47f * 720, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdMobAdsProviderTest.interstitialsShown());
        assertEquals(SceneManagerY.Scenes.CHOOSE_VEHICLE, GameActivityY.fGetSceneManagerY().fGetCurrentScene());
        // The scene change emptied the frame layout; the banner sits over it and stays on screen.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(AdView.class, banner.getClass());
        assertNotSame(frameLayout, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
