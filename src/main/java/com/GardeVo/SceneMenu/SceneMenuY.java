/*
 * Builds the main menu: a centered background and three buttons. Play resets the vehicle chooser
 * to its first item, shows an interstitial ad and switches to vehicle choice. Rate opens the app's
 * store page, first through the store app's URI and then through a web address. Exit ends the
 * process.
 */
package com.GardeVo.SceneMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.GardeVo.SceneChooseVehicle.SceneChooseVehicleY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SceneY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ViewBackSingleY;
import com.GardeVo.gardevo.ViewButtonScaleY;

public class SceneMenuY extends SceneY {

    public SceneMenuY(){
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        this.fCreateViews();
    }

    /* -------------------------------------------------------- *
            --=  Private Segment  =--
     * -------------------------------------------------------- */
    private void fCreateViews(){
        // Добавить фон
        ViewBackSingleY backMenu = new ViewBackSingleY("menu_back.png", false);
        this.fAddView(backMenu);
        // Centering on half the display size places the background in the middle of the screen.
        backMenu.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // добавить кнопку
        ViewButtonScaleY play = new ViewButtonScaleY("menu_but_play.png") {
            @Override
            public void fAction() {
                // Resetting this shared static index makes the chooser open on its first item each
                // time play is pressed.
                SceneChooseVehicleY.mCurrentItem = 0;

                GameActivityY.SELF.fShowInterstitional();
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
            }
        };
        this.fAddView(play);
        play.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2,
                SizeY.DISPLAY_HEIGHT * 0.47f);


        ViewButtonScaleY rate = new ViewButtonScaleY("menu_but_rate.png") {
            @Override
            public void fAction() {
                // Any exception from parsing or starting the activity also lands in the catch, not
                // just the one thrown below.
                try {
                    Uri marketUri = Uri.parse("market://details?id=com.example.gardevo");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // When no activity resolves the intent, the web link below is tried instead.
                    if (marketIntent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null) {
                        GameActivityY.SELF.startActivity(marketIntent);
                    } else {
                        throw new ActivityNotFoundException();
                    }
                } catch (Exception e) {
                    // If this intent does not resolve either, the tap does nothing.
                    Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gardevo");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    if (marketIntent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null) {
                        GameActivityY.SELF.startActivity(marketIntent);
                    }
                }
            }
        };
        this.fAddView(rate);
        // Top right area: 84% of the display width from the left and 2% of the height from the
        // top.
        rate.fSetXY(SizeY.DISPLAY_WIDTH * 0.84f,
                SizeY.DISPLAY_HEIGHT * 0.02f);

        ViewButtonScaleY exit = new ViewButtonScaleY("menu_but_exit.png") {
            @Override
            public void fAction() {
                // Ends the whole process with status 0 rather than finishing the activity.
                System.exit(0);
            }
        };
        this.fAddView(exit);
        // Uses 2% of the display height for both margins, as on the finish screen.
        exit.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f,
                SizeY.DISPLAY_HEIGHT * 0.02f);
    }
}
