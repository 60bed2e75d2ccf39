/*
 * Runs the vehicle painting scene. It places the vehicle, autodrying, brush, sticker and anchor
 * buttons, a painting tool, next and garage buttons, and three chooser overlays. Touches go to the
 * tool only while a tool is chosen and the static IS_CAN_WORK flag is true. The same flag gates
 * the chooser buttons and the next button. Next clears the flag, releases and closes the tool, and
 * sends the vehicle right. Garage waits for an interstitial to finish on a background thread, then
 * switches scenes on the UI thread.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.gardevo.AudioY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SceneWorkY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY;
import com.ElteTec.gardevo.ViewBackSingleY;
import com.ElteTec.gardevo.ViewButtonScaleY;

import set.YSDK;

public class ScenePaintingY extends SceneWorkY
{
	public VehicleWashingY mVehicleY;
	public static boolean IS_CAN_WORK = false;
	private AutodryingY mAutodrying;
	private ChooseColorY mChooseColorY;
	private ChooseStickerY mChooseStickerY;
	private ChooseAnchorY mChooseAnchorY;
	public ToolY mToolY;
	
	public ScenePaintingY(VehicleWashingY vehicleY)
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		mVehicleY = vehicleY;
		mToolIsChosen = false;
		// The flag is static and shared, so it is reset here to stop a state left by an earlier
		// scene instance from enabling work at once.
		ScenePaintingY.IS_CAN_WORK = false;
		fCreateViews();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Each of down, up and move is forwarded only when both conditions hold. The method still
		// returns true, so the scene claims the gesture even when the tool is idle.
		switch(event.getAction())
	    {
			case MotionEvent.ACTION_DOWN:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK) mToolY.fActionDown(event.getX(),event.getY(),null);
				break;
			case MotionEvent.ACTION_UP:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK) mToolY.fActionUp(event.getX(),event.getY(),null);
				break;
			case MotionEvent.ACTION_MOVE:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK) mToolY.fActionMove(event.getX(),event.getY(),null);
		    	break;
	    }
		return true;
	}
	private void fCreateViews()
	{
		ViewBackSingleY backViewWashingY = new ViewBackSingleY("washing_back.png",false);
		fAddView(backViewWashingY);
		backViewWashingY.fSetXYCenter(SizeY.DISPLAY_WIDTH/2, SizeY.DISPLAY_HEIGHT/2);
		fAddView(mVehicleY);

		//------------------------------------------ autodrying
		mAutodrying = new AutodryingY(mVehicleY);
		fAddView(mAutodrying);
		mAutodrying.fSetXCenter(fGetCenterX());
		// The vehicle keeps a reference to the autodrying view, so this link must exist before
		// fOnStart runs at the end.
		mVehicleY.fSetAutodryingY(mAutodrying);

		//------------------------------------------ brush
		ViewButtonScaleY brushViewY = new ViewButtonScaleY("painting_but_brush.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK) mChooseColorY.fSetVisible(true);
			}
		};
		fAddView(brushViewY);
		brushViewY.fSetY(SizeY.DISPLAY_HEIGHT*0.0f);
        // The brush and anchor buttons sit the same scaled 190 units left and right of the centred
        // sticker button. This gives a symmetric row of three along the top edge.
        brushViewY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(190f));
		//------------------------------------------ sticker
		ViewButtonScaleY stickerViewY = new ViewButtonScaleY("painting_but_sticker.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK) mChooseStickerY.fSetVisible(true);
			}
		};
		fAddView(stickerViewY);
		stickerViewY.fSetY(SizeY.DISPLAY_HEIGHT*0.0f);
        stickerViewY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
		//------------------------------------------ anchor
		ViewButtonScaleY anchorViewY = new ViewButtonScaleY("painting_but_anchor.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK) mChooseAnchorY.fSetVisible(true);
			}
		};
		fAddView(anchorViewY);
		anchorViewY.fSetY(SizeY.DISPLAY_HEIGHT*0.0f);
		anchorViewY.fSetXCenter(SizeY.DISPLAY_WIDTH/2+SizeY.fGetCurrentSize(190f));
		//------------------------------------------ tool
		mToolY = new ToolPaintingY(this,mVehicleY);
		fAddView(mToolY);
		//------------------------------------------ next
		ViewButtonScaleY nextViewY = new ViewButtonScaleY("but_next.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK)
				{
					// The flag is cleared first, so taps on next or the choosers during the
					// vehicle's exit do nothing. The tool is then released and closed before the
					// vehicle moves.
					ScenePaintingY.IS_CAN_WORK = false; 
					mToolY.fFreeTouch();
					mToolIsChosen = false; 
					mToolY.fCloseTool();
					mVehicleY.fMoveRight();
				}
			}
		};
		fAddView(nextViewY);
		nextViewY.fSetY(SizeY.DISPLAY_HEIGHT*0.02f);
		// The right margin uses 2% of the display height, matching the garage button's margins in
		// the opposite corner.
		nextViewY.fSetX(SizeY.DISPLAY_WIDTH-SizeY.DISPLAY_HEIGHT*0.02f-nextViewY.fGetWidth());
		//------------------------------------------ garage
		ViewButtonScaleY homeViewY = new ViewButtonScaleY("but_garage.png")
		{
			@Override
			public void fAction()
			{
				// Autodrying audio is paused only if it exists and is playing, so it does not
				// carry over into the next scene.
				if(AudioY.mMediaAutodrying!=null && AudioY.mMediaAutodrying.isPlaying()) AudioY.mMediaAutodrying.pause();
				mToolY.fFreeTouch();
				fGoToGarage();
			}
		};
		fAddView(homeViewY);
		homeViewY.fSetXY(SizeY.DISPLAY_HEIGHT*0.02f,SizeY.DISPLAY_HEIGHT*0.02f);
		//------------------------------------------ choose colors
		mChooseColorY = new ChooseColorY(this,mVehicleY);
		fAddView(mChooseColorY);
		//------------------------------------------ choose sticker
		mChooseStickerY = new ChooseStickerY(this,mVehicleY);
		fAddView(mChooseStickerY);
		//------------------------------------------ choose anchor
		mChooseAnchorY = new ChooseAnchorY(this,mVehicleY);
		fAddView(mChooseAnchorY);
		//------------------------------------------ start
		mVehicleY.fOnStart();
	}
	private volatile boolean mIsGoingToGarage;
	private void fGoToGarage()
	{
		// A second call while a switch is pending returns here, so repeated taps show one
		// interstitial and switch once.
		if(!mIsGoingToGarage){mIsGoingToGarage = true;}
		else return;
		YSDK.setInterState(YSDK.IS_WAITED);
		GameActivityY.SELF.fShowInterstitional();
		Thread t = new Thread(new Runnable()
			{

				@Override
				public void run()
				{
					// The loop polls the interstitial state every 20 ms. It blocks only this
					// daemon thread, so the process can exit while it waits.
					while(YSDK.getInterState()!=YSDK.IS_DONE)
					try{Thread.sleep(20);}catch(InterruptedException e){e.printStackTrace();}
					GameActivityY.SELF.runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								// The scene change is posted to the UI thread. The guard is
								// cleared there, after the switch.
								GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE,null);
								mIsGoingToGarage = false;
							}
						});
				}
			});
		t.setDaemon(true);
		t.start();
	}
}
