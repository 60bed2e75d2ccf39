/*
 * Draws one vehicle as a stack of bitmap layers and lets touch strokes edit them. In the washing
 * scene, sprayer, wisp and water strokes remove or add foam and dirt. In the painting scene, brush
 * and sticker strokes draw onto the same bitmap the dirt used. Each stroke is shifted into
 * view-local coordinates and blended with PorterDuff paints. onDraw ends by drawing the mask with
 * DST_IN, which clips every layer to the vehicle outline. The fPrepare methods allocate or drop
 * buffers, so later calls rely on the earlier ones having run.
 */
package com.GardeVo.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.GardeVo.DataMangerVehicles.DataItemVehiclesY;
import com.GardeVo.DataMangerVehicles.DataManagerVehiclesY;
import com.GardeVo.Scenes.SceneManagerY;
import com.GardeVo.gardevo.AssetManagerY;
import com.GardeVo.gardevo.BitmapSpriteY;
import com.GardeVo.gardevo.GameActivityY;
import com.GardeVo.gardevo.SizeY;
import com.GardeVo.gardevo.ToolY;
import com.GardeVo.gardevo.TouchEventY;
import com.GardeVo.gardevo.ViewY;

public class CaseWashingY extends ViewY implements TouchEventY {

    private int mNumOfCar;

    /**
     * Scratch path that receives each stroke shifted into view coordinates; fActionUp replaces it
     * with a fresh Path.
     */
    private Path mPathDestination = new Path();

    /**
     * Thick round stroke in the current colour; fSetColor changes it, so brush strokes use
     * whichever colour was set last.
     */
    private Paint mPaint_STANDART;
    private Paint mPaint_DST_OUT;
    /**
     * Default paint, used for plain bitmap copies with the normal source-over blend.
     */
    private Paint mPaint_SIMPLE;
    private Paint mPaint_DST_IN;
    private Paint mPaint_SRC_IN;
    private Paint mPaint_SRC_ATOP;
    private Paint mPaint_DST_ATOP;

    // bitmaps and canvas
    private Bitmap mDirtSprayerBitmap;  // bitmap - dirt that covers car
    private Canvas mDirtSprayerCanvas;

    private Bitmap mFoamWispBitmap;  // bitmap displayed at start (before pour foam)
    private Canvas mFoamWispCanvas;

    private Bitmap mFoamExampleBitmap;  // bitmap with the texture of foam
    private Bitmap mFoamPathBitmap;
    private Canvas mFoamPathCanvas;

    private Bitmap mStickerExampleBitmap;
    private Bitmap mStickerBitmap;
    private Canvas mStickerCanvas;
    private Bitmap mStickerPathBitmap;
    private Canvas mStickerPathCanvas;

    private Bitmap mAnchorBitmap;

    private Bitmap mFrontBitmap;
    private Bitmap mBackBitmap;
    private Canvas mBackCanvas;

    private Bitmap mMaskBitmap;  // variable that store carshape

    private ToolY.Tools mCurrentTool;

    private BitmapSpriteY mWaterExampleBitmapSprite; // sprite of water - texture of water for mask

    /**
     * Top-left corner for the anchor bitmap, computed once in the constructor from the size of the
     * first anchor image.
     */
    private float anchorX;
    private float anchorY;

    public CaseWashingY(int numCar) {
        super(SizeY.fGetCurrentSize(900F), SizeY.fGetCurrentSize(600F));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.mNumOfCar = numCar;

        // Must run before the anchor math below, which reads the width and height of
        // mAnchorBitmap.
        this.fSetNewAnchor(0);
        DataItemVehiclesY dataItem = DataManagerVehiclesY.fGetDataItem(numCar);

        // Takes the view centre, adds the scaled anchor offset and subtracts half the bitmap size,
        // so the bitmap is centred on that point. For example, with a scaled width of 900, an
        // offset of 30 and a 50 px anchor, the result is 450 + 30 - 25 = 455.
        this.anchorX = (SizeY.fGetCurrentSize(900F) / 2) + SizeY.fGetCurrentPositionY(dataItem.fGetAnchorPosition().fGetX()) - mAnchorBitmap.getWidth() / 2;
        this.anchorY = (SizeY.fGetCurrentSize(600F) / 2) + SizeY.fGetCurrentPositionY(dataItem.fGetAnchorPosition().fGetY()) - mAnchorBitmap.getHeight() / 2;

        this.fSetTool(ToolY.Tools.NO_TOOL);

        // Order matters here. The mask needs mPaint_SIMPLE and mFrontBitmap, and fCreateMain
        // aliases the dirt bitmap, so the paints, front and dirt must exist first.
        this.fCreatePaints();

        this.fCreateFront(); // create front of car
        this.fCreateMaskBitmap(numCar); // create base bitmap
        this.fCreateDirtSprayerOnVehicle(); // create dirt on vehicle
        this.fCreateFoamWispOnVehicle(); // create foam texture on vehicle
        this.fCreateMain(numCar); // create main case - use the dirt layer as the drawing surface

        invalidate();
    }

    @Override
    public void fActionDown(float valueX, float valueY, Path path) {
    }

    @Override
    public void fActionUp(float valueX, float valueY, Path path) {
        // In the washing scene, only the wisp acts on touch-up. It stamps the accumulated foam
        // path onto the dirt layer with DST_OUT, which erases dirt wherever that path is opaque.
        switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
            case WASHING:

                switch (mCurrentTool) {
                    case WASHING_WISP:
                        mDirtSprayerCanvas.drawBitmap(mFoamPathBitmap,0,0,mPaint_DST_OUT);
                        break;
                }
        }

        // The next stroke is shifted into a new Path rather than the one just used.
        mPathDestination = new Path();
    }

    @Override
    public void fActionMove(float valueX, float valueY, Path path) {
        // Writes the shifted copy into mPathDestination and leaves the caller's screen-space path
        // unchanged.
        path.offset(-this.fGetGlobalX(), -this.fGetGlobalY(), mPathDestination);

        switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
            case WASHING:
                switch (mCurrentTool) {
                    case WASHING_SPRAYER:
                        // The sprayer removes foam: the stroke area is erased from both the
                        // visible foam layer and the foam path buffer.
                        mFoamWispCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
                        mFoamPathCanvas.drawPath(mPathDestination,mPaint_DST_OUT);
                        break;
                    case WASHING_WISP:
                        // The wisp first marks the stroke on the path buffer. SRC_IN then swaps
                        // those marked pixels for the foam texture and leaves the rest
                        // transparent. The result is laid over the foam layer.
                        mFoamPathCanvas.drawPath(mPathDestination, mPaint_STANDART);
                        mFoamPathCanvas.drawBitmap(mFoamExampleBitmap,0,0,mPaint_SRC_IN);
                        mFoamWispCanvas.drawBitmap(mFoamPathBitmap,0,0,mPaint_STANDART);
                        break;
                }
                break;
            case PAINTING:
                switch (mCurrentTool) {
                    case PAINTING_BRUSH:
                        // The brush paints straight onto the former dirt bitmap, which now holds
                        // the car colour.
                        mBackCanvas.drawPath(mPathDestination, mPaint_STANDART);
                        break;
                    case PAINTING_STICKER:
                        // Uses the same masking as the wisp. Strokes go to the path buffer, SRC_IN
                        // keeps the sticker image only under them, and the sticker buffer is laid
                        // onto the back bitmap.
                        mStickerPathCanvas.drawPath(mPathDestination,mPaint_STANDART);
                        mStickerCanvas.drawBitmap(mStickerPathBitmap,0,0,mPaint_STANDART);
                        mStickerCanvas.drawBitmap(mStickerExampleBitmap,0,0,mPaint_SRC_IN);
                        mBackCanvas.drawBitmap(mStickerBitmap,0,0, mPaint_SIMPLE);
                        break;
                }
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every branch draws the mask with DST_IN, keeping only pixels where the mask is opaque,
        // so layers outside the vehicle outline vanish.
        switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
            case WASHING:
                if (mCurrentTool == ToolY.Tools.WASHING_AUTO_SHOWER) {
                    canvas.drawBitmap(mMaskBitmap,0,0,mPaint_SIMPLE);
                    canvas.drawBitmap(mAnchorBitmap,anchorX,anchorY,mPaint_SIMPLE);
                    canvas.drawBitmap(mDirtSprayerBitmap, 0, 0, mPaint_SIMPLE);
                    // SRC_ATOP shows the water only over pixels already drawn, never over the
                    // empty background.
                    mWaterExampleBitmapSprite.fDrawSprite(canvas,mPaint_SRC_ATOP);
                    canvas.drawBitmap(mMaskBitmap,0,0,mPaint_DST_IN);
                } else { // Show base and foam layer
                    canvas.drawBitmap(mMaskBitmap,0,0,mPaint_SIMPLE);
                    canvas.drawBitmap(mAnchorBitmap,anchorX,anchorY,mPaint_SIMPLE);
                    canvas.drawBitmap(mDirtSprayerBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mFoamWispBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mMaskBitmap,0,0,mPaint_DST_IN);
                }
                break;

            case PAINTING:
                canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_SIMPLE);
                // fPrepareForScene or fPrepareAfterTool may already have dropped the front and the
                // water sprite, hence the null checks.
                if (mFrontBitmap != null) canvas.drawBitmap(mFrontBitmap,0,0,mPaint_SIMPLE);
                canvas.drawBitmap(mAnchorBitmap,anchorX,anchorY,mPaint_SIMPLE);
                if (mWaterExampleBitmapSprite != null)
                    mWaterExampleBitmapSprite.fDrawSprite(canvas,mPaint_SRC_ATOP);
                canvas.drawBitmap(mMaskBitmap,0,0,mPaint_DST_IN);
                break;
            case FINISH:
                canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_SIMPLE);
                canvas.drawBitmap(mMaskBitmap,0,0,mPaint_DST_IN);
                // Here the anchor is drawn after the mask clip, so the outline does not cut it.
                canvas.drawBitmap(mAnchorBitmap,anchorX,anchorY,mPaint_SIMPLE);
                break;
        }
    }

    @Override
    public void fUpdate(float dt) {

    }

    /**
     * Every paint except the simple one shares the base stroke settings; the xfermode variants
     * change only how their pixels blend with what lies below.
     */
    private void fCreatePaints () {
        mPaint_SIMPLE = new Paint();

        mPaint_STANDART = fCreatePaint(Color.BLACK);
        mPaint_DST_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_IN);
        mPaint_DST_OUT = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_OUT);
        mPaint_SRC_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_IN);
        mPaint_SRC_ATOP = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        mPaint_DST_ATOP = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_ATOP);
    }

    private void fCreateMaskBitmap(int numCar) {

        // The back image with the front drawn onto it becomes the outline that every DST_IN clip
        // uses.
        mMaskBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_back_" + AssetManagerY.fGetNumPng(numCar), true);
        Canvas canvas = new Canvas(mMaskBitmap);
        canvas.drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);
    }

    private void fCreateMain(int numCar) {

        // The painting and finish scenes reuse the dirt bitmap and canvas rather than allocating
        // new ones.
        mBackBitmap = mDirtSprayerBitmap;
        mBackCanvas = mDirtSprayerCanvas;
    }

    private void fCreateFront() {
        mFrontBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_front_" + AssetManagerY.fGetNumPng(mNumOfCar), false);
    }

    private void fCreateDirtSprayerOnVehicle() {
        mDirtSprayerBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_wisp.png", true);
        mDirtSprayerCanvas = new Canvas(mDirtSprayerBitmap);
    }

    private void fCreateFoamWispOnVehicle() {
        mFoamWispBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_sprayer.png", true);
        mFoamWispCanvas = new Canvas(mFoamWispBitmap);

        mFoamExampleBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_foam.png", true);

        // Transparent buffer the size of the view that collects wisp strokes; no stroke ever
        // clears it.
        mFoamPathBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mFoamPathCanvas = new Canvas(mFoamPathBitmap);
    }

    private void fCreateWater() {
        Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
        this.mWaterExampleBitmapSprite = new BitmapSpriteY(bitmap);
        // Starts one display height above the origin, away from the car, until fDrawWater moves
        // it.
        this.mWaterExampleBitmapSprite.fSetXY(0,-SizeY.DISPLAY_HEIGHT);
    }

    private void fCreateStickerOnVehicle() {
        // One buffer collects sticker strokes; the other holds the sticker image masked by those
        // strokes.
        mStickerBitmap = Bitmap.createBitmap(mWidth,mHeight,Bitmap.Config.ARGB_8888);
        mStickerCanvas = new Canvas(mStickerBitmap);

        mStickerPathBitmap = Bitmap.createBitmap(mWidth,mHeight,Bitmap.Config.ARGB_8888);
        mStickerPathCanvas = new Canvas(mStickerPathBitmap);
    }
    private Paint fCreatePaint(int color, PorterDuff.Mode mode) {
        Paint paint = fCreatePaint(color);
        paint.setXfermode(new PorterDuffXfermode(mode));
        return paint;
    }

    private Paint fCreatePaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // A corner radius of 100 rounds the joints between path segments, and the stroke width
        // scales from 120.
        paint.setPathEffect(new CornerPathEffect(100));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(SizeY.fGetCurrentSize(120F));
        return paint;
    }

    public void fSetTool(ToolY.Tools currentTool) {
        mCurrentTool = currentTool;
    }

    /**
     * Needs the sprite made by fPrepareForTool(WASHING_AUTO_SHOWER). In the washing scene it also
     * erases dirt under the opaque pixels of the water bitmap, at the sprite's local offset.
     */
    public void fDrawWater(float x, float y) {
        mWaterExampleBitmapSprite.fSetXY(x - this.fGetGlobalX(),y - this.fGetGlobalY());
        if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
            mDirtSprayerCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), x - this.fGetGlobalX(), y - this.fGetGlobalY(), mPaint_DST_OUT);
        invalidate();
    }

    public void fPrepareForTool(ToolY.Tools tool) {
        switch (tool) {
            // The brush must be prepared before fSetSticker or any sticker stroke, because both
            // use these buffers.
            case WASHING_BRUSH:
                fCreateStickerOnVehicle();
                break;
            case WASHING_AUTO_SHOWER:
                // The foam is merged into the dirt layer before its buffers are dropped, so no
                // wisp or sprayer stroke may follow this.
                mDirtSprayerCanvas.drawBitmap(mFoamWispBitmap,0,0,mPaint_SIMPLE);
                mFoamWispBitmap = null;
                mFoamWispCanvas = null;
                mFoamExampleBitmap = null;
                mFoamPathBitmap = null;
                mFoamPathCanvas = null;
                this.fCreateWater();
                break;
        }
    }

    public void fPrepareAfterTool(ToolY.Tools tool) {
        switch (tool) {
            case PAINTING_AUTO_DRYING:
                // Once this is null, the painting branch of onDraw skips the sprite.
                mWaterExampleBitmapSprite = null;
                break;
        }
    }

    public void fPrepareForScene(SceneManagerY.Scenes scene) {
        switch (scene) {
            case PAINTING:
                // An opaque colour covers the whole former dirt bitmap, and the DST_IN clip in
                // onDraw limits it to the vehicle outline.
                mBackCanvas.drawColor(fGetColorForCar(mNumOfCar));
                break;
            case FINISH:
                // The front is baked into the back bitmap, so only back, mask and anchor remain
                // for the finish draw. With mPathDestination null, no touch moves may arrive after
                // this.
                mBackCanvas.drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);

                mFrontBitmap = null;
                mDirtSprayerBitmap = null;
                mDirtSprayerCanvas = null;
                mFoamWispBitmap = null;
                mFoamWispCanvas = null;
                mFoamExampleBitmap = null;
                mFoamPathBitmap = null;
                mFoamPathCanvas = null;
                mWaterExampleBitmapSprite = null;
                mStickerBitmap = null;
                mStickerCanvas = null;
                mStickerExampleBitmap = null;
                mStickerPathBitmap = null;
                mStickerPathCanvas = null;
                mPathDestination = null;
                break;
        }
        this.invalidate();
    }

    public void fSetColor(int color) {
        mPaint_STANDART.setColor(color);
    }

    public void fSetSticker(int i) {
        mStickerExampleBitmap = GameActivityY.fGetAssetManager().fGetBitmap("painting_sticker_"+AssetManagerY.fGetNumPng(i),true);

        // A fully transparent source with DST_ATOP yields the source's alpha, which is 0, so both
        // buffers are cleared for the new sticker.
        mStickerCanvas.drawColor(0, PorterDuff.Mode.DST_ATOP);
        mStickerPathCanvas.drawColor(0,PorterDuff.Mode.DST_ATOP);
    }

    private int fGetColorForCar(int index) {
        // The index must be 0 to 9. For example, car 2 gets rgb(0,66,113), while 10 throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{
                Color.rgb(255,36,36),
                Color.rgb(255,222,6),
                Color.rgb(0,66,113),
                Color.rgb(93,192,233),
                Color.rgb(0,89,165),
                Color.rgb(255,250,85),
                Color.rgb(149,66,12),
                Color.rgb(0,83,144),
                Color.rgb(90,122,143),
                Color.rgb(161,66,0)
        }[index];
    }

    public Bitmap fGetCase() {
        return mMaskBitmap;
    }

    public void fSetNewAnchor(int index) {
        // anchorX and anchorY are not recomputed here, so an image of a different size sits off
        // centre.
        mAnchorBitmap = GameActivityY.fGetAssetManager().fGetBitmap("painting_anchor_"+index+".png",true);
    }
}
