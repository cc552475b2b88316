/*
 * Captures handwriting in a view and turns each pause in writing into a cropped image. Touch
 * samples for each pointer pass through a smoothing filter and become pressure-scaled dabs on a
 * tiled bitmap. Meanwhile the view tracks the bounding box of drawn ink and records a sampled
 * point path for a vector graphic. After initInterTime starts the timer, a repeating task waits
 * for 500 ms of rest after a lift. It then copies the inked rectangle into a new bitmap, hands it
 * and the vector graphic to a HandTextView as a HandText, and clears the pad and resets the
 * bounds. The tiled canvas exists only after the first onSizeChanged, and the bitmap reads and
 * writes depend on it.
 */
package com.dratetro.azt.handnote;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dratetro.azt.graphics.VectorGraphic;
import com.dratetro.writeSign.CanvasLite;
import com.dratetro.writeSign.PressureCooker;
import com.dratetro.writeSign.Spot;
import com.dratetro.writeSign.SpotFilter;
import com.dratetro.writeSign.TiledBitmapCanvas;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class OverlayInputView extends View {
    static final String TAG = "Slate";

    static final boolean DEBUG = false;

    /**
     * Minimum movement in pixels on either axis before touch_move records a new path point.
     */
    private static final float TOUCH_TOLERANCE = 4; // 触摸容忍度
    /**
     * The signing band is shared by every instance: strokeTo draws only when a point's y lies
     * strictly between signAreaTopHeight and this bottom value.
     */
    public static int signAreaBottomHeight;
    public static int signAreaTopHeight;
    public static int signArearightWidth;
    public static int signArealeftWidth;
    public static String isIdeaOrWriteSign;
    /**
     * Bitmap handed to paintBitmap before the tiled canvas exists; onSizeChanged paints it once
     * the canvas is allocated, and clear recycles it if no canvas was made.
     */
    private Bitmap mPendingPaintBitmap;
    public static final int TYPE_WHITEBOARD = 0;
    public static final int TYPE_FELTTIP = 1;
    public static final int TYPE_AIRBRUSH = 2;
    public static final int TYPE_FOUNTAIN_PEN = 3;

    // turns on VIEW_LAYER_HARDWARE
    public static final boolean HWLAYER = true;
    public static final boolean SWLAYER = false;
 
    private static final int FIXED_DIMENSION = 0;
    /**
     * Filtered, dithered paint used when paintBitmap scales an image onto the canvas.
     */
    private static Paint sBitmapPaint = new Paint(Paint.DITHER_FLAG
            | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    /**
     * Integer copy of the latest dirty rectangle, padded by 4 px, written by dirty().
     */
    final Rect tmpDirtyRect = new Rect();
    /**
     * Wall-clock time of the last touch_up; the timer task measures the rest period against it.
     */
    private long time = 0;
    private Paint mPaint; // 画笔
    /**
     * Bounding box of drawn, smoothed spot positions. All four at -1 means no ink since the last
     * reset, which strokeTo, saveBitmap and the timer task all test.
     */
    public float minX = 0;// 正文的宽度左方坐标
    public float minY = 0;// 正文的高度上方坐标
    public float maxX = 0;// 正文的宽度右方坐标
    public float maxY = 0;// 正文的高度下方坐标
    public int bitmapWidth = 0;
    public int bitmapHeight = 0;
    public float zoom = 1.0f;
    private float mX, mY; // 最后一个移动到的位置(x, y)
    private Path mPath; // 当前的笔画路径
    private float[] datas;
    /**
     * Set by touch_up, and cleared by touch_start and after a crop; the timer task only crops
     * while it is true.
     */
    private boolean ready = false;
    float dbgX = -1, dbgY = -1;
    RectF dbgRect = new RectF();
    private MyTimerTask task;
    private Timer timer;
    /**
     * True until a touch arrives; clear, clear1 and a finished crop set it to true again, and
     * setBitmap sets it to false.
     */
    private boolean mEmpty;
    /**
     * Raster target for all strokes; created in onSizeChanged and replaced by setBitmap.
     */
    private TiledBitmapCanvas mTiledCanvas;
    /**
     * Collects the point lists of strokes since the last crop; the timer task passes it on and
     * starts a fresh one.
     */
    private VectorGraphic mVectorGraphics;
    // A region of the mainBuffer that needs to be flushed to the screen.
    private Region mDirtyRegion = new Region();
    private Bitmap mAirbrushBits;
    private Rect mAirbrushBitsFrame;
    private Bitmap mFountainPenBits;
    private Rect mFountainPenBitsFrame;
    private Bitmap mStrokeDebugGraph;
    private Paint mGraphPaint1;
    private int mGraphX = 0;
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_SQUARE = 1;
    public static final int SHAPE_BITMAP_AIRBRUSH = 3;
    public static final int SHAPE_FOUNTAIN_PEN = 4;
    public static final boolean ASSUME_STYLUS_CALIBRATED = true;
    public static final int MAX_POINTERS = 10;
    public static final int FLAG_DEBUG_EVERYTHING = -1;
    public static final int FLAG_DEBUG_STROKES = 1;
    public static final int FLAG_DEBUG_PRESSURE = 1 << 1;
    public static final int FLAG_DEBUG_INVALIDATES = 1 << 2;
    public static final boolean INVALIDATE_ALL_THE_THINGS = true;
    public static final boolean FANCY_INVALIDATES = false;
    private static final float INVALIDATE_PADDING = 4f;
 
    int mDebugFlags = 0;
    /**
     * Starts the crop timer: the first run comes after 1 s, then one every 100 ms on the Timer's
     * own thread.
     */
    public void initInterTime(){
        this.timer = new Timer();  
        this.task = new MyTimerTask(); 
        timer.schedule(task, 1000, 100);
    }
    
    /**
     * Cancels the timer so no further crop runs are scheduled, and drops both references.
     */
    public void destroyTimer(){
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
        if (task!=null) {
            task = null;
        }
    }
    
    public void setFilterDatas(float[] datas){
        this.datas = datas;
    }
    
    public Paint getPaint(){
        return mPaint;
    }
    
    /**
     * Begins a new point list for the vector graphic from the raw touch position; clearing ready
     * stops the timer from cropping mid-stroke.
     */
    private void touch_start(float x, float y) {
        ready = false;
        mX = x;
        mY = y;
        pathPoints = new ArrayList<Float>();
        pathPoints.add(mX);
        pathPoints.add(mY);
    }

    // Once the pen has rested long enough, crops the written area and resets the pad
    class MyTimerTask extends TimerTask{
        final static int SignSize = 5;
        final static int FontSize = 65;
        @Override
        public void run() {  
            // Locks the view, the same monitor as the synchronized onTouchEvent, so touch samples
            // cannot change the bounds or the canvas while a crop runs.
            synchronized (OverlayInputView.this) {
                // All four at -1 means nothing has been drawn since the last reset, so there is
                // nothing to crop.
                if(maxX==-1||minX==-1||maxY==-1||minY==-1){
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long elapseTime = currentTime - time;
                // Crops only after a lift (ready) followed by more than delayTime (500 ms) without
                // a new touch; with the 100 ms period, a crop lands about 500 to 600 ms after
                // lifting.
                if (ready && (elapseTime > delayTime)) {

                    float radius = mRadiusMax;

                    // The bounds track stroke centres, so the radius pads every side. With
                    // minX=100, maxX=200 and mRadiusMax=3, the width is 106 and src runs from 97
                    // to 203.
                    int width = (int) (maxX - minX + radius * 2);
                    int height = (int) (maxY - minY + radius * 2);

                    Rect src = new Rect((int) (minX - radius),
                            (int) (minY - radius), (int) (maxX + radius),
                            (int) (maxY + radius));
                    Rect des = new Rect(0, 0, width, height);

                    Path tmpPath = new Path();

                    // The HandText starts with an empty path and the colour read from mPaint; the
                    // bitmap and vector graphic are attached below.
                    HandText handText = new HandText(tmpPath, mPaint.getColor());
                    // getBitmap commits the pending stroke first, so the crop includes it.
                    Bitmap sourceBitmap = getBitmap();
                    if (width > 0 && height > 0 && sourceBitmap != null) {

                        System.out.println(sourceBitmap != null);
                        Bitmap resultBitmap = Bitmap.createBitmap(width,
                                height, sourceBitmap.getConfig());
                        if (resultBitmap != null) {
                            Canvas resultCanvas = new Canvas(resultBitmap);
                            // A zero background colour leaves the crop transparent; any other
                            // colour is filled first, so the ink sits on the set background.
                            if (mBackgroundColor != 0) {
                                resultCanvas.drawColor(mBackgroundColor);
                            }
                            resultCanvas.drawBitmap(sourceBitmap, src, des,
                                    null);
                        }

                        handText.bitamp = resultBitmap;
                        handText.vectorGraphic = mVectorGraphics;
                        if (handTextView != null) {
                            handTextView.addText(handText);
                        }
                        // The old graphic is handed off before a new one is made, and the bounds
                        // are reset before clear, so later points start a fresh box.
                        mVectorGraphics = new VectorGraphic();
                        initCoordinate();
                        clear();
                        // postInvalidate is used rather than invalidate, since this runs on the
                        // Timer thread.
                        postInvalidate();
                        ready = false;
                        mEmpty = true;
                    }
                }
            }
            }
    }
   
    /**
     * Resets the ink bounds to the -1 sentinel that strokeTo, saveBitmap and the timer task read
     * as no ink yet.
     */
    public void initCoordinate(){
        minX = -1;
        maxX = -1;
        minY = -1;
        maxY = -1;
        bitmapWidth = bitmapHeight = 0;
    }
    
    /**
     * Returns the inked rectangle, padded by the pen radius, as a new bitmap. It returns null when
     * there is no ink, the size is not positive, or getBitmap gives null.
     */
    Bitmap saveBitmap(){
        if (!((maxX == -1) || (minX == -1) || (maxY == -1) || (minY == -1))) {
            //微调
            if ((maxX%1)>0) {
                maxX+=1;
            }
            if (((minX%1)>0)) {
                // minX is only lowered when it is above 1, so this step never takes it below 0.
                if (minX>1) {
                    minX-=1;
                }
            }
            
            if ((maxY%1)>0) {
                maxY+=1;
            }
            if (((minY%1)>0)) {
                if (minY>1) {
                    minY-=1;
                }
            }
            //微调
            
            float radius = mRadiusMax;
            // A fractional radius is raised by one, e.g. 1.25 becomes 2.25, widening the padding.
            if (radius%1>0) {
                radius+=1;
            }
            int width = (int) (maxX - minX + radius * 2);
            int height = (int) (maxY - minY + radius * 2);
            Rect src = new Rect((int) (minX - radius), (int) (minY - radius),(int) (maxX + radius), (int) (maxY + radius));
            Rect des = new Rect(0,0,width, height);
           
            Bitmap sourceBitmap = getBitmap();

            if (((width > 0) && (height > 0)) && (sourceBitmap != null)) {

                Bitmap resultBitmap = Bitmap.createBitmap(width, height,
                        sourceBitmap.getConfig());
                if (resultBitmap != null) {
                    Canvas resultCanvas = new Canvas(resultBitmap);
                    if (mBackgroundColor != 0) {
                        resultCanvas.drawColor(mBackgroundColor);
                    }
                    resultCanvas.drawBitmap(sourceBitmap, src, des, null);
                }
                return resultBitmap;
            }
        }
        return null;
    }
    
    /**
     * Widens the ink bounds to include (x, y); strokeTo calls it for every in-band point except
     * the one that seeds the bounds.
     */
    private void saveTouch_StartCoordinate(float x, float y) {
            if (x < minX) {//最小的x坐标
                minX = x;
            }
            if (x > maxX) {//最大的x坐标
                maxX = x;
            }
          // 按下时的 xy坐标
            if (y < minY) {//最小的y坐标
                minY = y;
            }
            if (y > maxY) {//最大的y坐标
                maxY = y;
            }
    }
    
    /**
     * Flattened x, y pairs of the current stroke in raw touch coordinates, handed to the vector
     * graphic on lift.
     */
    private ArrayList<Float> pathPoints;
    
    /**
     * Seeds all four bounds from one point, replacing the -1 sentinel.
     */
    private void inin_start(float  x,float y){
        minX = x;//最小的x坐标
        maxX = x;//最大的x坐标
        minY = y;//最小的y坐标
        maxY = y;//最大的y坐标
    }

    /**
     * Records a point only after it moves at least TOUCH_TOLERANCE on one axis from the last
     * recorded one: from (10,10), the point (12,13) is skipped and (12,14) is kept.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mX = x;
            mY = y;
            pathPoints.add(x);
            pathPoints.add(y);
        }
    }
    /**
     * Repeats the last recorded point, then stores the list in the vector graphic; setting ready
     * and the time starts the timer's rest countdown.
     */
    private void touch_up() {
        pathPoints.add(mX);
        pathPoints.add(mY);
        mVectorGraphics.addPath(pathPoints);
        ready = true;
        time = System.currentTimeMillis();
    }

    public OverlayInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OverlayInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayInputView(Context context) {
        super(context);
        init();
    }

    /**
     * There is one plotter per pointer id. Raw spots go into a smoothing SpotFilter, which calls
     * plot with filtered spots, and this pointer's SmoothStroker draws them.
     */
    private class BrushesPlotter implements SpotFilter.Plotter {
        private float mLastPressure = -1f;
        private int mLastTool = MotionEvent.TOOL_TYPE_UNKNOWN;
        private SpotFilter mCoordBuffer;
        private SmoothStroker mRenderer;
        public BrushesPlotter() {
            // Uses window length 6, position decay 0.65 and pressure decay 0.9; the plotter passes
            // itself as the filter's output.
            mCoordBuffer = new SpotFilter(SMOOTHING_FILTER_WLEN,
                    SMOOTHING_FILTER_POS_DECAY, SMOOTHING_FILTER_PRESSURE_DECAY,
                    this);
            mRenderer = new SmoothStroker();

        }
        
        /**
         * Stylus pressure is used as reported, while other tools go through the PressureCooker.
         * The radius scales with pressure raised to mPressureExponent: pressure 0.5 with exponent
         * 2 gives 0.25, so with radii 0.5 to 3 the dab is 0.5+2.5*0.25=1.125.
         */
        public void plot(Spot s) {
            float pressure = s.tool == MotionEvent.TOOL_TYPE_STYLUS ? s.pressure // don't doctor
                    // stylus data
                    : mPressureCooker.getAdjustedPressure(s.pressure);
            float radius = lerp(mRadiusMin, mRadiusMax,
                    (float) Math.pow(pressure, mPressureExponent));

            final RectF dirty = mRenderer.strokeTo(mTiledCanvas, s.x, s.y,
                    radius);

            dirty(dirty);
        }

        public void setPenColor(int color) {
            mRenderer.setPenColor(color);
        }

        /**
         * Clears the last pressure so the debug graph shows --, and finishes the filter. It then
         * resets the stroker, so the next stroke starts with a single dab instead of a line joined
         * to this one's end.
         */
        public void finish(long eventTime) {
            mLastPressure = -1f;
            mCoordBuffer.finish();
            mRenderer.reset();
        }
        
        /**
         * Remembers the raw pressure and tool of the newest spot for the debug graph.
         */
        public void add(Spot s) {
            mCoordBuffer.add(s);
            mLastPressure = s.pressure;
            mLastTool = s.tool;
        }

        public float getLastPressure() {
            return mLastPressure;
        }

        public int getLastTool() {
            return mLastTool;
        }

        public void setPenType(int type) {
            mRenderer.setPenType(type);
        }
    }

    /** units of pressure^X */
    private float mPressureExponent = 2.0f;

    /**
     * These are static, so the pen size is shared by every instance; mRadiusMax also pads the crop
     * rectangle.
     */
    static float mRadiusMin = 0.5f;
    static float mRadiusMax = 3f;

    private static final int SMOOTHING_FILTER_WLEN = 6;
    private static final float SMOOTHING_FILTER_POS_DECAY = 0.65f;
    private static final float SMOOTHING_FILTER_PRESSURE_DECAY = 0.9f;

    /**
     * Only the first five entries are filled in init.
     */
    private final Paint[] mDebugPaints = new Paint[MAX_POINTERS];
    /**
     * Called by each constructor. The bounds start at the -1 sentinel, and MAX_POINTERS plotters
     * are made, one per pointer id.
     */
    protected void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFF000000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        initCoordinate();
        setWillNotCacheDrawing(true);
        setDrawingCacheEnabled(false);
        mEmpty = true;

        final ActivityManager activityManager = (ActivityManager) getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        final int memoryClass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? activityManager
                .getLargeMemoryClass() : activityManager.getMemoryClass();
        // Devices with a memory class of 16 MB or less count as low-memory.
        final boolean lowmem = memoryClass <= 16;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
        if (lowmem)
            opts.inSampleSize = 4;
        // The fountain pen's dab: a nib slanted at 45 degrees, alpha only, drawn in the pen's colour.
        mFountainPenBits = Bitmap.createBitmap(32, 32, opts.inPreferredConfig);
        mFountainPenBitsFrame = new Rect(0, 0, 32, 32);
        Canvas nib = new Canvas(mFountainPenBits);
        // Rotating about the centre (16,16) turns the 32x12 oval into a diagonal nib.
        nib.rotate(-45, 16, 16);
        nib.drawOval(new RectF(0, 10, 32, 22), new Paint(Paint.ANTI_ALIAS_FLAG));

   
        mStrokes = new BrushesPlotter[MAX_POINTERS];
        for (int i = 0; i < mStrokes.length; i++) {
            mStrokes[i] = new BrushesPlotter();
        }

        mPressureCooker = new PressureCooker(getContext());
        setFocusable(true);

        // A hardware layer is used on API 11 or later, since HWLAYER is true.
        if (Build.VERSION.SDK_INT >= 11 && HWLAYER) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mDebugPaints[0] = new Paint();
        mDebugPaints[0].setStyle(Paint.Style.STROKE);
        mDebugPaints[0].setStrokeWidth(2.0f);
        mDebugPaints[0].setARGB(255, 0, 255, 255);
        mDebugPaints[1] = new Paint(mDebugPaints[0]);
        mDebugPaints[1].setARGB(255, 255, 0, 128);
        mDebugPaints[2] = new Paint(mDebugPaints[0]);
        mDebugPaints[2].setARGB(255, 0, 255, 0);
        mDebugPaints[3] = new Paint(mDebugPaints[0]);
        mDebugPaints[3].setARGB(255, 30, 30, 255);
        mDebugPaints[4] = new Paint();
        mDebugPaints[4].setStyle(Paint.Style.FILL);
        mDebugPaints[4].setARGB(255, 128, 128, 128);

        mVectorGraphics = new VectorGraphic();
    }

    /**
     * Linear interpolation: lerp(0.5, 3, 0.25) = 2.5*0.25+0.5 = 1.125; an f outside 0..1
     * extrapolates.
     */
    public static float lerp(float a, float b, float f) {
        return (b - a) * f + a;
    }

    public void setHandTextView(HandTextView handTextView){
        this.handTextView = handTextView;
    }

    private HandTextView handTextView;

    private PressureCooker mPressureCooker;
    private BrushesPlotter[] mStrokes;

    /**
     * Takes diameters and stores half of each as the minimum and maximum radius, e.g. 2 and 6 give
     * 1 and 3; both fields are static, so every instance changes.
     */
    public void setPenSize(float radiusSmall, float radiusHuge) {
        mRadiusMin = radiusSmall * 0.5f;

         
        mRadiusMax = radiusHuge * 0.5f;
    }

    /**
     * Turns a sequence of (x, y, radius) points into overlapping dabs on a CanvasLite. It fills
     * each gap so a stroke is continuous, and keeps the last point for the next call. All strokers
     * draw with the view's shared mPaint.
     */
    private class SmoothStroker {
        private int mPenColor;
        private int mPenType;

        public SmoothStroker() {
        }

        int mInkDensity = 255;

        /**
         * Colour 0 switches the shared paint to DST_OUT, which erases what it is drawn over. Any
         * other colour draws a black mask at mInkDensity alpha, tinted by a SRC_ATOP colour
         * filter, so the pen colour fills exactly the dab shape.
         */
        public void setPenColor(int penColor) {
            mPenColor = penColor;

            if (penColor == 0) {
                mPaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
                mPaint.setColor(0xff000000);
            } else {
                mPaint.setXfermode(null);
                mPaint.setColor(0xff000000);
                mPaint.setAlpha(mInkDensity);
                mPaint.setColorFilter(new PorterDuffColorFilter(penColor,
                        Mode.SRC_ATOP));
            }
        }

        public int getPenColor() {
            return mPenColor;
        }

        /**
         * Maps a pen type to a dab shape and ink density, then reapplies the colour so the new
         * density reaches the paint. An unknown type keeps the previous shape and density.
         * SHAPE_BITMAP_AIRBRUSH falls to the circle branch of drawStrokePoint.
         */
        public void setPenType(int type) {
            mPenType = type;

            switch (type) {
            case TYPE_WHITEBOARD:
                mShape = SHAPE_CIRCLE;
                mInkDensity = 255;
                break;
            case TYPE_FELTTIP:
                mShape = SHAPE_CIRCLE;
                mInkDensity = 128;
                break;
            case TYPE_AIRBRUSH:
                mShape = SHAPE_BITMAP_AIRBRUSH;
                mInkDensity = 80;
                break;
            case TYPE_FOUNTAIN_PEN:
                mShape = SHAPE_FOUNTAIN_PEN;
                mInkDensity = 255;
                break;
            }

            setPenColor(mPenColor);

        }

        public int getPenType() {
            return mPenType;
        }

        /**
         * mLastR = -1 marks that there is no previous point, so the next strokeTo draws a single
         * dab instead of interpolating.
         */
        public void reset() {
            mTan[0] = mTan[1] = 0;
            mLastX = mLastY = 0;
            mLastR = -1;
        }

        private float mLastX = 0, mLastY = 0, mLastLen = 0, mLastR = -1;
        private float mTan[] = new float[2];
        private int mShape = SHAPE_CIRCLE;
        private Path mWorkPath = new Path();
        private PathMeasure mWorkPathMeasure = new PathMeasure();

        final float dist(float x1, float y1, float x2, float y2) {
            float dx = x2 - x1;
            float dy = y2 - y1;
            return (float) Math.sqrt(dx * dx + dy * dy);
        }

        /**
         * Draws one dab of radius r centred on (x, y), and grows dirty to cover its bounding
         * square.
         */
        final void drawStrokePoint(CanvasLite c, float x, float y, float r,
                RectF dirty) {
            mPaint.setAntiAlias(true);
            switch (mShape) {
            case SHAPE_SQUARE:
                c.drawRect(x - r, y - r, x + r, y + r, mPaint);
                break;
            // Scales the 32x32 alpha-only nib bitmap into the dab square; it takes its colour from
            // the paint.
            case SHAPE_FOUNTAIN_PEN:
                tmpRF.set(x - r, y - r, x + r, y + r);
                if (mFountainPenBits == null || mFountainPenBitsFrame == null) {
                    throw new RuntimeException(
                            "Slate.drawStrokePoint: no fountainpen bitmap - frame="
                                    + mFountainPenBitsFrame);
                }
                c.drawBitmap(mFountainPenBits, mFountainPenBitsFrame, tmpRF,
                        mPaint);
                break;
            case SHAPE_CIRCLE:
            default:
                c.drawCircle(x, y, r, mPaint);
            }
            dirty.union(x - r, y - r, x + r, y + r);
        }

        public void setDebugMode(boolean b) {
        }

        private final RectF tmpRF = new RectF();

        private final RectF tmpDirtyRectF = new RectF();

        /**
         * Draws toward (x1, y1) with radius r and returns the area touched. The returned rectangle
         * is reused on each call and is empty when nothing was drawn. Points outside the signing
         * band are ignored and leave the last point unchanged.
         */
        public RectF strokeTo(CanvasLite c, float x1, float y1, float r) {
            tmpDirtyRectF.setEmpty();

            // only points inside the signing area are drawn and tracked
            if (y1 > signAreaTopHeight && y1 < signAreaBottomHeight) {

                // The first in-band point after a bounds reset only seeds the bounds: it is not
                // drawn, and the last point is not updated.
                if (minX == -1 && maxX == -1 && minY == -1 && maxY == -1) {
                    inin_start(x1, y1);
                } else {
                    saveTouch_StartCoordinate(x1, y1);

                    if (mLastR < 0) {
                        drawStrokePoint(c, x1, y1, r, tmpDirtyRectF);
                    } else {
                        mLastLen = dist(mLastX, mLastY, x1, y1);
                        // Walks the segment from the last point in steps of one pixel, or longer
                        // for large radii, interpolating both position and radius. Starting at f=0
                        // redraws the previous end dab. When the points coincide (length 0), the
                        // f==0 case avoids dividing 0 by 0, and one dab is drawn.
                        for (float f = 0; f <= mLastLen;) {
                            float tt = 0;
                            if (f == 0) {
                                tt = 0;
                            } else {
                                tt = f / mLastLen;
                            }
                            float rr = lerp(mLastR, r, tt);
                            drawStrokePoint(c, lerp(mLastX, x1, tt),
                                    lerp(mLastY, y1, tt), rr, tmpDirtyRectF);
                            // Above radius 16 the step grows to sqrt(1+0.1*(rr-16)^2): rr=26 gives
                            // sqrt(11), about 3.3 px, so big dabs overlap less.
                            if (rr > 16.0f) {
                                f += Math.sqrt(1.0f
                                        + Math.pow(
                                                rr - 16.0f,
                                                2.0f) * 0.1f);
                            } else {
                                f += 1.0f;
                            }

                        }
                    }
                    mLastX = x1;
                    mLastY = y1;
                    mLastR = r;
                }

            }
            return tmpDirtyRectF;
        }

        public float getRadius() {
            return mLastR;
        }
    };

    /**
     * Frees the tile bitmaps and drops the canvas; because the field is then null, a later
     * onSizeChanged allocates a new one.
     */
    public void recycle() {
        if (mTiledCanvas != null) {
            mTiledCanvas.recycleBitmaps();
            mTiledCanvas = null;
        }
    }

    /**
     * Commits the pending stroke, then overwrites every pixel with transparent using SRC. Without
     * a canvas it only discards a pending bitmap. It does not invalidate, so redrawing is left to
     * the caller, as the timer task does with postInvalidate.
     */
    public void clear() {
       
        if (mTiledCanvas != null) {
            commitStroke();
            mTiledCanvas.drawColor(0, Mode.SRC);
          
        } else if (mPendingPaintBitmap != null) {
            mPendingPaintBitmap.recycle();
            mPendingPaintBitmap = null;
        }
        mEmpty = true;

    }

    /**
     * Same as clear, but invalidates when a canvas exists.
     */
    public void clear1() {
       
        if (mTiledCanvas != null) {
            commitStroke();
            mTiledCanvas.drawColor(0, Mode.SRC);
            invalidate();
        } else if (mPendingPaintBitmap != null) {
            mPendingPaintBitmap.recycle();
            mPendingPaintBitmap = null;
        }
        mEmpty = true;
      
    }


    public boolean isEmpty() {
        return mEmpty;
    }

    public int getDebugFlags() {
        return mDebugFlags;
    }

    public void setDebugFlags(int flags) {
        if (flags != mDebugFlags) {
            mDebugFlags = flags;
            invalidate();
        }
    }

    /**
     * Draws a scrolling pressure graph into a cached bitmap sized from the first canvas seen, and
     * blits it at (96, 64). Each call clears the 55 px label column and writes one row per pointer
     * with its last pressure and tool (S or F). It then adds a 4 px bar at mGraphX+55, 24 px tall
     * per unit of pressure.
     */
    private void drawStrokeDebugInfo(Canvas cc) {
        if (mStrokeDebugGraph == null) {
            final int W = cc.getWidth() - 128;
            final int H = 12 + 24 * mStrokes.length;
            mStrokeDebugGraph = Bitmap.createBitmap(W, H,
                    Bitmap.Config.ARGB_8888);
            if (mStrokeDebugGraph == null) {
                throw new RuntimeException(
                        "drawStrokeDebugInfo: couldn't create debug bitmap ("
                                + W + "x" + H + ")");
            }
            mGraphPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        Canvas c = new Canvas(mStrokeDebugGraph);

        c.save();
        c.clipRect(new Rect(0, 0, 55, c.getHeight()));
        c.drawColor(0, Mode.CLEAR);
        c.restore();
        int y = c.getHeight() - 6;

        for (int p = 0; p < mStrokes.length; p++) {
            final BrushesPlotter s = mStrokes[p];
            final float P = s.getLastPressure();

            if (P >= 0.85f && P <= 1.25f) {
                mGraphPaint1.setColor(0xFF33FF33); // nominal = green
            } else if (P < 0.85f) {
                mGraphPaint1.setColor(0xFF808080); // low = gray
            } else {
                mGraphPaint1.setColor(0xFFFF8000); // high = orange
            }

            final String text = (P < 0) ? "--"
                    : String.format("%s %.4f", (s.getLastTool() == MotionEvent.TOOL_TYPE_STYLUS) ? "S"
                            : "F", (P));
            c.drawText(text, 4, y - 2, mGraphPaint1);
            // When the next bar would pass the right edge, the graph area from x=30 is cleared and
            // plotting restarts at the left.
            if ((mGraphX + 55) > c.getWidth()) {
                mGraphX = 0;
                c.save();
                c.clipRect(new Rect(30, 0, c.getWidth(), c.getHeight()));
                c.drawColor(0, Mode.CLEAR);
                c.restore();
            }
            if (P >= 0) {
                c.drawRect(mGraphX + 55, y - (int) (P * 24),
                        mGraphX + 55 + 4, y, mGraphPaint1);
            } else {
                c.drawPoint(mGraphX + 55 + 4, y, mGraphPaint1);
            }

            y -= 30;
        }

        mGraphX += 4;

        cc.drawBitmap(mStrokeDebugGraph, 96, 64, null);

        invalidate(new Rect(96, 64, 96 + cc.getWidth(), 64
                + cc.getHeight()));
    }

    public void commitStroke() {
        if (mTiledCanvas == null) {
            Throwable e = new Throwable();
            e.fillInStackTrace();
            Log.v(TAG, "commitStroke before mTiledCanvas inited", e);
            return;
        }
        mTiledCanvas.commit();
    }

    public void undo() {
        if (mTiledCanvas == null) {
            Log.v(TAG, "undo before mTiledCanvas inited");
            return;
        }
        mTiledCanvas.step(-1);
        invalidate();
    }

    /**
     * Before the canvas exists, the bitmap is held and onSizeChanged paints it later. Otherwise it
     * is scaled with its aspect kept and centred in the canvas: a 100x50 image on a 400x400 canvas
     * becomes 400x200 at y=100.
     */
    public void paintBitmap(Bitmap b) {
        if (mTiledCanvas == null) {
            mPendingPaintBitmap = b;
            return;
        }
        commitStroke();
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, b.getWidth(), b.getHeight()),
                new RectF(0, 0, mTiledCanvas.getWidth(),
                        mTiledCanvas.getHeight()), Matrix.ScaleToFit.CENTER);
        mTiledCanvas.drawBitmap(b, m, sBitmapPaint);
        invalidate();
    }

    /**
     * Fill colour for cropped bitmaps; 0 leaves them transparent.
     */
    private int mBackgroundColor = 0x00000000;

    public void setDrawingBackground(int color) {
        mBackgroundColor = color;
        this.setBackgroundColor(color);
        invalidate();
    }

    /**
     * Needs the canvas from onSizeChanged: without it, commitStroke only logs, and the toBitmap
     * call throws a NullPointerException.
     */
    public Bitmap getBitmap() {
        commitStroke();
        return mTiledCanvas.toBitmap();
    }

    /**
     * Replaces the canvas with one built on the given bitmap and frees the old tiles; a null
     * bitmap is ignored. The canvas must already exist, since its tiles are recycled first.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return;
        mTiledCanvas.recycleBitmaps();
        mTiledCanvas = new TiledBitmapCanvas(bitmap);
        mEmpty = false;
        mEmpty = false;

    }

    /**
     * Applies the colour to every plotter, so all pointers draw alike.
     */
    public void setPenColor(int color) {
        for (int i = 0; i < mStrokes.length; i++) {
            mStrokes[i].setPenColor(color);
        }
    }

    public void setPenType(int type) {
        for (int i = 0; i < mStrokes.length; i++) {
            mStrokes[i].setPenType(type);
        }
    }

    /**
     * Allocates the canvas only on the first size change; later resizes keep the existing buffer
     * and its size. A bitmap queued by paintBitmap is painted now.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mTiledCanvas != null) {

            return;
        }

        mTiledCanvas = new TiledBitmapCanvas(w, h, Bitmap.Config.ARGB_8888);
        if (mTiledCanvas == null) {
            throw new RuntimeException(
                    "onSizeChanged: Unable to allocate main buffer (" + w + "x"
                            + h + ")");
        }

        if (mPendingPaintBitmap != null) {
            // toss it up for processing now
            Bitmap b = mPendingPaintBitmap;
            mPendingPaintBitmap = null;
            paintBitmap(b);
        }
    }

    /**
     * Rest time in ms after a lift before the timer task crops.
     */
    private int delayTime = 500;

    /**
     * Clips to the pending dirty region when one exists and empties it, then draws the tiles and
     * any enabled debug overlays.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mTiledCanvas != null) {
            if (!mDirtyRegion.isEmpty()) {
                canvas.clipRegion(mDirtyRegion);
                mDirtyRegion.setEmpty();
            }
            mTiledCanvas.drawTo(canvas, 0, 0, null, false);
            if ((mDebugFlags & FLAG_DEBUG_STROKES) != 0) {
                drawStrokeDebugInfo(canvas);
            }
            if ((mDebugFlags & FLAG_DEBUG_PRESSURE) != 0) {
                mPressureCooker.drawDebug(canvas);
            }
        }
    }

    final static boolean hasPointerCoords() {
        return Build.VERSION.SDK_INT >= 7;
    }

    final static boolean hasToolType() {
        // TOOL_TYPE was introduced in API 14 (ICS). I assume you'll just have to
        // fake
        // it in earlier versions of Android.
        return Build.VERSION.SDK_INT >= 14;
    }

    /**
     * Before API 14 there is no tool type: on hardware named flyer, a contact size of at most 0.1
     * counts as a stylus, and anything else as a finger.
     */
    final static int getToolTypeCompat(MotionEvent ev, int pointerIndex) {
        return hasToolType() ? ev.getToolType(pointerIndex)
                 : ("flyer".equals(Build.HARDWARE) && ev.getSize(pointerIndex) <= 0.1F ?
                MotionEvent.TOOL_TYPE_STYLUS : MotionEvent.TOOL_TYPE_FINGER);
    }

    Spot mTmpSpot = new Spot();

    /**
     * Synchronized on the view, matching the timer task's lock. Each pointer id indexes its own
     * plotter, so ids must stay below MAX_POINTERS (10). The pressure passed on is the reported
     * pressure plus the contact size.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int N = ev.getHistorySize();
        final int P = ev.getPointerCount();
        final long eventTime = ev.getEventTime();

        mEmpty = false;

        if (action == MotionEvent.ACTION_DOWN) {
            // Commits the previous drawing before a new gesture starts.
            commitStroke();
        }

        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_POINTER_UP) {
            int j = ev.getActionIndex();
            mTmpSpot.update(ev.getX(j), ev.getY(j), ev.getSize(j),
                    ev.getPressure(j) + ev.getSize(j), eventTime,
                    getToolTypeCompat(ev, j));
            mStrokes[ev.getPointerId(j)].add(mTmpSpot);
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_POINTER_UP) {
                mStrokes[ev.getPointerId(j)].finish(eventTime);
            }
            if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_POINTER_DOWN) {
                // The vector path always starts from pointer index 0's position, whichever pointer
                // went down.
                touch_start(ev.getX(), ev.getY());
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            touch_move(ev.getX(), ev.getY());
            if (dbgX >= 0) {
                dbgRect.set(dbgX - 1, dbgY - 1, dbgX + 1, dbgY + 1);
            }

            // Batched historical samples are fed oldest first for every pointer, before the
            // current sample, so each filter sees its spots in time order.
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < P; j++) {
                    mTmpSpot.update(ev.getHistoricalX(j, i),
                            ev.getHistoricalY(j, i),
                            ev.getHistoricalSize(j, i),
                            ev.getHistoricalPressure(j, i)
                                    + ev.getHistoricalSize(j, i),
                            ev.getHistoricalEventTime(i),
                            getToolTypeCompat(ev, j));
                    if ((mDebugFlags & FLAG_DEBUG_STROKES) != 0) {
                        dbgX = mTmpSpot.x;
                        dbgY = mTmpSpot.y;
                        dbgRect.union(dbgX - 1, dbgY - 1, dbgX + 1, dbgY + 1);
                    }
                    mStrokes[ev.getPointerId(j)].add(mTmpSpot);
                }
            }
            for (int j = 0; j < P; j++) {
                mTmpSpot.update(ev.getX(j), ev.getY(j), ev.getSize(j),
                        ev.getPressure(j) + ev.getSize(j), eventTime,
                        getToolTypeCompat(ev, j));
                if ((mDebugFlags & FLAG_DEBUG_STROKES) != 0) {
                    dbgX = mTmpSpot.x;
                    dbgY = mTmpSpot.y;
                    dbgRect.union(dbgX - 1, dbgY - 1, dbgX + 1, dbgY + 1);
                }
                mStrokes[ev.getPointerId(j)].add(mTmpSpot);
            }

            if ((mDebugFlags & FLAG_DEBUG_STROKES) != 0) {
                Rect dirty = new Rect();
                dbgRect.roundOut(dirty);
                invalidate(dirty);
            }
        }

        // On lift or cancel, every remaining pointer's stroke is finished and the vector path is
        // closed, which arms the crop timer.
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            for (int j = 0; j < P; j++) {
                mStrokes[ev.getPointerId(j)].finish(eventTime);
            }
            dbgX = dbgY = -1;
            touch_up();
        }
        return true;
    }

    public static interface SlateListener {
        void strokeStarted();

        void strokeEnded();
    }

    /**
     * Logs a warning for an empty rectangle before passing it on.
     */
    @Override
    public void invalidate(Rect r) {
        if (r.isEmpty()) {
            Log.w(TAG, "invalidating empty rect!");
        }
        super.invalidate(r);
    }

    /**
     * Rounds the stroker's float rectangle outward to whole pixels, grows it by 4 px on each side
     * into tmpDirtyRect, and invalidates the whole view.
     */
    private void dirty(RectF dirtyRect) {
        dirtyRect.roundOut(tmpDirtyRect);
        tmpDirtyRect.inset(-4, -4);
        invalidate();
    }

}
