/*
 * Builds an erasable overlay strip and shows it clipped to the ship's shape. An asset bitmap is
 * wrapped in an offscreen canvas, and brush drags and a falling water sprite clear pixels from it
 * with DST_OUT. onDraw then masks it to the ship's opaque pixels with DST_IN. The owning group
 * forwards touches, tool changes and water positions, and each call reads the current scene to
 * decide whether anything is erased. fPrepareForTool(WASHING_AUTO_SHOWER) must create the water
 * sprite before fDrawWater runs.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;

import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.gardevo.BitmapSpriteY;
import com.ElteTec.gardevo.GameActivityY;
import com.ElteTec.gardevo.SizeY;
import com.ElteTec.gardevo.ToolY.Tools;
import com.ElteTec.gardevo.TouchEventY;
import com.ElteTec.gardevo.ViewSingleY;

public class Seashels extends ViewSingleY implements TouchEventY
	{
	private Bitmap mShipBitmap;
	private Bitmap mMainBitmap;
	private Tools mCurrentTool;
	private Paint mPaint_SIMPLE;
	private Paint mPaint_DST_ATOP;
	private Paint mPaint_DST_IN;
	private Paint mPaint_DST_OUT;
	private Paint mPaint_SRC_IN;
	private Path mPathDestination = new Path();
	private Canvas mMainCanvas;
	private BitmapSpriteY mWaterExampleBitmapSprite;

	public Seashels(Bitmap bitmap)
		{
		super(SizeY.fGetCurrentSize(900), SizeY.fGetCurrentSize(130));
		mShipBitmap = bitmap;
		// A software layer gives this view its own offscreen buffer, so the DST_IN draw masks only
		// this view's pixels and not what lies behind it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		fCreatePaints();
		fSetTool(Tools.NO_TOOL);
		fCreateDirt();
		invalidate();
		}

	@Override
	protected void onDraw(Canvas canvas)
		{
		// Aligns the ship's bottom edge with the overlay's bottom edge. With an overlay 130 high
		// and a ship 600 high, y is -470, so only the ship's lowest 130 rows take part in the
		// mask.
		float ship_pos_y = mMainBitmap.getHeight() - mShipBitmap.getHeight();
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
			{
			case WASHING:
				if (mCurrentTool == Tools.WASHING_AUTO_SHOWER)
					{
					// The overlay is copied as is, then the DST_IN ship draw keeps overlay pixels
					// only where the ship bitmap is opaque.
					canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
					canvas.drawBitmap(mShipBitmap, 0, ship_pos_y, mPaint_DST_IN);
					}
				else
					{
					canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
					canvas.drawBitmap(mShipBitmap, 0, ship_pos_y, mPaint_DST_IN);
					}
				break;
			case PAINTING:
				canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
				canvas.drawBitmap(mShipBitmap, 0, ship_pos_y, mPaint_DST_IN);
				break;
			default:
				break;
			}
		}

	@Override
	public void fActionDown(float x, float y, Path path)
		{
		}

	@Override
	public void fActionUp(float x, float y, Path path)
		{

		mPathDestination = new Path();
		}

	@Override
	public void fActionMove(float x, float y, Path path)
		{
		// Touch paths arrive in global coordinates. Offsetting by the view's global position gives
		// bitmap coordinates, so a touch at x 150 on a view at global x 100 lands at local x 50.
		// The result goes into mPathDestination, and the caller's path is left unchanged.
		path.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
			{
			case WASHING:
				if (mCurrentTool == Tools.WASHING_BRUSH)
					mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
				break;
			default:
				break;
			}
		invalidate();
		}

	private Paint fCreatePaint(int color, Mode porterDuffMode)
		{
		Paint paint = fCreatePaint(color);
		paint.setXfermode(new PorterDuffXfermode(porterDuffMode));
		return paint;
		}

	/**
	 * Shared stroke setup: round joins and caps plus CornerPathEffect(100) smooth the finger path,
	 * and the wide stroke is scaled to the current screen size.
	 */
	private Paint fCreatePaint(int color)
		{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setPathEffect(new CornerPathEffect(100));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(SizeY.fGetCurrentSize(120));
		return paint;
		}

	private void fCreatePaints()
		{
		// Has no blend mode, so the overlay is drawn without change.
		mPaint_SIMPLE = new Paint();
		mPaint_DST_ATOP = fCreatePaint(Color.BLACK, Mode.DST_ATOP);
		mPaint_DST_IN = fCreatePaint(Color.BLACK, Mode.DST_IN);
		mPaint_DST_OUT = fCreatePaint(Color.BLACK, Mode.DST_OUT);
		mPaint_SRC_IN = fCreatePaint(Color.BLACK, Mode.SRC_IN);
		}

	private void fCreateDirt()
		{
		mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap("seashells.png", true);
		// new Canvas throws if the bitmap is immutable, so the asset must come back mutable for
		// erasing to work.
		mMainCanvas = new Canvas(mMainBitmap);
		}

	private void fCreateWaterExample()
		{
		Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
		mWaterExampleBitmapSprite = new BitmapSpriteY(bitmap);
		// Parks the sprite one display height above the view, off screen until fDrawWater moves
		// it.
		mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
		}

	public void fDrawWater(float x, float y)
		{
		mWaterExampleBitmapSprite.fSetXY(x - fGetGlobalX(), y - fGetGlobalY());
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
			{
			case WASHING:
				// Draws the water bitmap with DST_OUT, clearing the overlay wherever that bitmap
				// is opaque. Calls with increasing y sweep the cleared area downward.
				mMainCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), x - fGetGlobalX(), y - fGetGlobalY(), mPaint_DST_OUT);
				break;
			default:
				break;
			}
		invalidate();
		}

	public void fSetTool(Tools _tool)
		{
		mCurrentTool = _tool;
		}

	public void fPrepareAfterTool(Tools _tool)
		{
		switch (_tool)
			{
			case PAINTING_AUTO_DRYING:
				// Drops the water sprite once drying finishes; fDrawWater needs a new
				// fPrepareForTool call before it can run again.
				mWaterExampleBitmapSprite = null;
				break;
			default:
				break;
			}
		}

	public void fPrepareForTool(Tools _tool)
		{
		switch (_tool)
			{
			case WASHING_AUTO_SHOWER:
				fCreateWaterExample();
				break;
			default:
				break;
			}
		}

	public void fPrepareForScene(Scenes _scene)
		{
		// No scene needs preparation yet, so every scene falls through.
		switch (_scene)
			{
			default:
				break;
			}
		}
	}
