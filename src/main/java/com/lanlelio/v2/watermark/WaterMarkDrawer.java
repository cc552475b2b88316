/*
 * Draws a text watermark from a bitmap uploaded as a GL texture. The bitmap has a line with an
 * optional name and the device id, a line with the address or coordinates, and a date-time line.
 * The paint, format and first bitmap are built on an RxJava io thread, and the texture is created
 * on the first draw() on the GL thread. After that, the bitmap is redrawn and uploaded again once
 * more than a second has passed. One lock covers background setup, draw() and release(), and the
 * released flag keeps a late setup from running after release.
 */
package com.lanlelio.v2.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.lanlelio.gles.AbstractDrawer;
import com.lanlelio.gles.AbstractProgram;
import com.lanlelio.gles.BitmapTexture2dProgram;
import com.lanlelio.gles.GlUtil;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.DeviceUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaterMarkDrawer extends AbstractDrawer {
    private static final String TAG = "WaterMarkDrawer";
    private Context context;
    private Paint waterTimePaint;
    /**
     * The format stops at minutes, so the once-a-second redraw changes the visible time at most
     * once a minute.
     */
    private final String TIME_FORMAT = "yyyy年MM月dd日  HH:mm";
    public SimpleDateFormat timeFormat;

    /**
     * This sets both the bitmap width and the font size in getPaint().
     */
    private float screenWidth;

    private Bitmap waterTimeBitmap;

    /**
     * 0 means no texture yet, and draw() creates one in that case.
     */
    private int waterTimeTextureId;

    private boolean canDraw;

    private boolean released;

    private final Object lock = new Object();

    public WaterMarkDrawer(Context context,int screenWidth) {
        super(new BitmapTexture2dProgram(AbstractProgram.ProgramType.TEXTURE_2D));
        this.context = context;
        this.screenWidth = screenWidth;
        Log.i(TAG, "screenWidth = " +this.screenWidth);
        // The bitmap is built on an io thread and the texture on the first draw(). draw() returns
        // at once until canDraw is set here.
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                synchronized (lock) {
                    if (released) {
                        return;
                    }
                    initBitmap();
                    canDraw = true;
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();


    }

    private void initBitmap() {
        timeFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        waterTimePaint = getPaint();
        preTime = System.currentTimeMillis();
        String waterTime = timeFormat.format(new Date(preTime));
        waterTimeBitmap = createFontBitmap(waterTime, waterTimePaint);
        waterTimeBitmapWidth = waterTimeBitmap.getWidth();
        waterTimeBitmapHeight = waterTimeBitmap.getHeight();
    }

    private void initTextureId() {
        // GL calls need the GL thread, so this runs from draw() and not from the background setup.
        waterTimeTextureId = createTextureFromBitmap(waterTimeBitmap, false);
    }

    private Bitmap createFontBitmap(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 三行文字，每行留出足够行高
        int height = bounds.height() * 4;
        Bitmap bitmap = Bitmap.createBitmap((int)screenWidth, height, Bitmap.Config.ARGB_8888);
        updateTimeWater(paint, bitmap, text, height);
        return bitmap;
    }

    private void updateTimeWater(Paint paint, Bitmap bitmap, String text, int height) {
        Canvas canvas = new Canvas(bitmap);
        // The same bitmap is reused on every redraw, so it is cleared to transparent first.
        // Without that, new text would pile onto the old text.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        StringBuilder stringBuilder = new StringBuilder();
        // The name and two spaces are prepended only when a name is configured.
        if(!TextUtils.isEmpty(AppConfig.getInstance().getPolName())){
            stringBuilder.append(AppConfig.getInstance().getPolName());
            stringBuilder.append("  ");
        }
        stringBuilder.append(DeviceUtil.getDeviceId(context));
        canvas.drawText(stringBuilder.toString(), 10.0f, height / 3.0f, paint);

        StringBuilder buffer = new StringBuilder();
        // The address is used when one is set. Otherwise the line falls back to longitude and
        // latitude.
        if(!TextUtils.isEmpty(AppConfig.getInstance().getCurrentAddress())){
            buffer.append(AppConfig.getInstance().getCurrentAddress());
        } else {
            buffer.append("经度: ");
            buffer.append(AppConfig.getInstance().getCurrentLongitude());
            buffer.append(", 纬度: ");
            buffer.append(AppConfig.getInstance().getCurrentLatitude());
        }
        canvas.drawText(buffer.toString(), 10.0f, height / 3.0f * 2.0f, paint);

        canvas.drawText(text + "", 10.0f, height, paint);
        canvas.save();
    }

    /**
     * The old texture is deleted and the bitmap is uploaded again. The caller must store the
     * returned id in place of the old one.
     */
    private int updateTextureFromBitmap(int textureId, Bitmap bitmap) {
        int[] delTextures = new int[1];
        delTextures[0] = textureId;
        GLES20.glDeleteTextures(1, delTextures, 0);
        return createTextureFromBitmap(bitmap, false);
    }

    private Paint getPaint() {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(220);
        //宽度640时字体是18，因此按比例来
        float size = screenWidth / 640.0f * 18.0f;
        Log.i(TAG, "size = " +size);
        textPaint.setTextSize(size);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        return textPaint;
    }

    /**
     * Both callers pass false, so the bitmap survives the upload and can be redrawn later.
     */
    public int createTextureFromBitmap(Bitmap bitmap, boolean releaseBitmap) {
        return GlUtil.createTextureFromBitmap(bitmap, releaseBitmap);
    }


    @Override
    public void release(boolean isRecycleResource) {
        // This runs under the lock, so it cannot overlap draw() or the background setup. Deleting
        // texture id 0 is silently ignored by GL when no texture was ever made.
        synchronized(lock) {
            released = true;
            canDraw = false;
            super.release(isRecycleResource);
            if (waterTimeBitmap != null) {
                if (!waterTimeBitmap.isRecycled()) {
                    waterTimeBitmap.recycle();
                }
                waterTimeBitmap = null;
            }
            int[] textures = new int[1];
            textures[0] = waterTimeTextureId;
            GLES20.glDeleteTextures(1, textures, 0);

            timeFormat = null;
            waterTimePaint = null;
        } //end synchronized
    }

    /**
     * This holds the time of the last redraw. draw() compares it with the current time against
     * timeSpace, which is in milliseconds.
     */
    private long preTime = 0;
    private final long timeSpace = 1000;
    private int waterTimeBitmapWidth;
    private int waterTimeBitmapHeight;

    /**
     * 绘制水印
     */
    @Override
    public void draw() {
        synchronized (lock) {
            if(!canDraw){
                return;
            }
            if (waterTimeTextureId == 0) {
                initTextureId();
            }
            long currTime = System.currentTimeMillis();
            // At 60 frames per second, this redraws and uploads the bitmap roughly once a second,
            // not on every frame.
            if (currTime - preTime > timeSpace) {
                preTime  = System.currentTimeMillis();
                String waterTime = timeFormat.format(new Date(preTime));
                if (waterTimeBitmap != null) {
                    updateTimeWater(waterTimePaint,waterTimeBitmap, waterTime, waterTimeBitmapHeight);
                    waterTimeTextureId = updateTextureFromBitmap(waterTimeTextureId, waterTimeBitmap);
                }
            }
            // y comes from AbstractDrawer, and the viewport ends there with the bitmap below it.
            // For example, y = 1920 with an 80-pixel bitmap covers rows 1840 to 1920.
            int textureY = y - waterTimeBitmapHeight;
            GLES20.glViewport(0, textureY, waterTimeBitmapWidth, waterTimeBitmapHeight);
            mProgram.draw(waterTimeTextureId);
        }
    }
}
