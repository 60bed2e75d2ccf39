/*
 * Main menu with a centered background and play, rate and exit buttons, each an anonymous
 * ViewButtonScaleY whose fAction does the work. Play resets the vehicle choice to its first item,
 * shows an interstitial and switches scenes right away. Rate opens the store page, and exit ends
 * the process.
 */
package com.ElteTec.SceneMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ViewBackSingleY;
import com.ElteTec.gardevo.ViewButtonScaleY;

public class SceneMenuY extends SceneY
{
    public SceneMenuY()
    {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        fCreateViews();
    }



    private void fCreateViews()
    {
        //back
        ViewBackSingleY menuBack = new ViewBackSingleY("menu_back.png", false);
        fAddView(menuBack);
        menuBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        //play button
        ViewButtonScaleY menuButPlay = new ViewButtonScaleY("menu_but_play.png")
        {
            @Override
            public void fAction()
            {
                // Reset so vehicle choice starts from item 0 each time play is pressed.
                SceneChooseVehicleY.mCurrentItem = 0;
                // Unlike the finish scene, this does not wait for the interstitial before
                // switching.
                GameActivityY.SELF.fShowInterstitional();
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
            }
        };
        fAddView(menuButPlay);
        menuButPlay.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT * 0.47f);

        //rate button
        ViewButtonScaleY menuButRate = new ViewButtonScaleY("menu_but_rate.png")
        {
            @Override
                public void fAction()
            {
                try
                {
                    // The market scheme is tried first; if no app resolves it, the explicit throw
                    // sends control to the catch, which tries the web address instead.
                    String url = "market://details?id=com.ElteTec.gardevo";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null)
                    {
                        GameActivityY.SELF.startActivity(intent);
                    } else
                    {
                        throw new ActivityNotFoundException();
                    }
                } catch (Exception e)
                {
                    // The catch also takes any failure from startActivity; if the web address
                    // cannot be resolved either, the tap does nothing.
                    String url = "https://play.google.com/store/apps/details?id=com.ElteTec.gardevo";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null)
                    {
                        GameActivityY.SELF.startActivity(intent);
                    }
                }
            }
        };
        fAddView(menuButRate);
        // Placed near the top-right corner, 84% across and 2% down.
        menuButRate.fSetXY(SizeY.DISPLAY_WIDTH * 0.84f, SizeY.DISPLAY_HEIGHT * 0.02f);

        //exit button
        ViewButtonScaleY menuExit = new ViewButtonScaleY("menu_but_exit.png")
        {
            @Override
            public void fAction()
            {
                // Terminates the process at once with status 0.
                System.exit(0);
            }
        };
        fAddView(menuExit);
        menuExit.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
    }
}
