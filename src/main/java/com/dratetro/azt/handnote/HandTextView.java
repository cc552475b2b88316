/*
 * Holds an ordered list of handwritten glyphs, each with a bitmap, a path and a color, and lays
 * them out left to right in rows on a white page, wrapping a glyph to a new row when it would
 * cross the right margin. The caret index into that list decides where addText inserts and which
 * glyph removeCaretText deletes. Removed glyphs go onto an undo stack capped at 20, and undo puts
 * them back at the caret. onDraw and moveCaret(float, float) use the same wrapping rule, so a tap
 * lands on the glyph that was drawn there. onDraw also leaves the caret pixel position, the final
 * pen position and the row count in fields, and saveAsImage reads these to size its bitmap before
 * drawing into it again. initInterTime starts a timer that flips the blink flag, and destroyTimer
 * stops it.
 */
package com.dratetro.azt.handnote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dratetro.azt.doc.VGDocument;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/****************************************************************
 * 手写文本视图
 *
 ***************************************************************/

public class HandTextView extends View {

    /*********************************************************************
    *    成员
    *
    ********************************************************************/

    private Stack<HandText>     mStack;         //字符堆栈

    private VGDocument          document  = new VGDocument();

    /**
     * Shared by every glyph and by the caret: onDraw sets its color to each glyph's color, then to
     * caretColor or bgColor just before drawing the caret line.
     */
    private Paint               paint;

    //边距 ,文本所在区域(一页)
    private Rect                margin    = new Rect(10, 10, 10, 10);

    /**
     * caret.pos is an insertion index from 0 to mStack.size(), so 0 means before the first glyph.
     * onDraw recomputes caret.row and caret.col on every pass.
     */
    private Caret caret = new Caret();                          //光标

    private int                 charSpace = 5;                  // 字间距

    private int                 rowSpace  = 8;                  // 行距

    /**
     * Glyph bitmaps taller than rowHeight + rowSpace are scaled down to this height. It is also
     * the length of the caret line.
     */
    private int                 rowHeight = 60;                 // 行高

    private int                 caretColor= 0xFFFF0000;         //光标颜色,红色

    private int                 bgColor   = Color.WHITE;        // 背景色 ,文本颜色

    private boolean             paintCaret= true;               // 是否绘制光标

    /**
     * Top end of the caret line, written by onDraw. It stays at the top-left margin when caret.pos
     * is 0.
     */
    private int                 caretX    = 0;
    private int                 caretY    = 0;

    /**
     * Pen position after the last drawn glyph, including the trailing charSpace. saveAsImage reads
     * it from the previous onDraw to size its output.
     */
    private int                 dx        = 0;
    private int                 dy        = 0;

    private Timer               timer;

    private MyTimerTask         task;

    /**
     * Glyphs removed by the remove methods, newest on top. Index 0 is the oldest and is dropped
     * first once 20 entries are held.
     */
    private Stack<HandText>     undoList;

    // 构造方法
    public HandTextView(Context context) {
        super(context);
        init();
    }

    public HandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the paint and both stacks exist before any add, remove or
     * draw.
     */
    protected void init() {
        paint = new Paint();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        mStack   = new Stack<HandText>();
        undoList = new Stack<HandText>();
    }

    // 初始化时间
    public void initInterTime() {

        // Each tick flips the blink flag, so the caret shows for 500 ms and hides for 500 ms.
        timer = new Timer();

        task = new MyTimerTask();
        //第一个参数是要调度的定时任务，第二个参数是延时时长
        //第三个参数是连续执行两次task的间隔
        timer.schedule(task,100,500);
    }

    // 光标闪烁状态
    boolean even = false;

    /********************************************************************
    *                                   手写文本堆栈操作
    *
    *********************************************************************/

    // 添加文本
    public void addText(HandText text) {

        // Stack.add(index, e) shifts later glyphs right. pos must be between 0 and size, otherwise
        // add throws IndexOutOfBoundsException. The increment then keeps the caret just after the
        // new glyph.
        mStack.add(caret.pos, text);

        caret.pos++;

        // postInvalidate can be called off the UI thread; the redraw reflows every glyph after the
        // inserted one.
        postInvalidate();
    }

    // 移除光标前一个文本
    public HandText removeCaretText() {
        HandText text = null;
        if(mStack.size() > 0 && caret.pos > 0)
        {
            // Deletes the glyph just left of the caret. With 5 glyphs and pos 3, index 2 goes and
            // pos becomes 2.
            text = mStack.remove(caret.pos - 1);

            // Drops the oldest entry before pushing, so undo can restore at most the 20 most
            // recent removals.
            if(undoList.size() >= 20)
            {
                undoList.remove(0);
            }
            undoList.push(text);

            caret.pos--;

            postInvalidate();
        }
        // Null when the list is empty or the caret is at 0.
        return  text;
    }

    // 移除堆栈的最后一个
    public HandText removeLastText()
    {
        HandText text = null;
        if(mStack.size() > 0)
        {
            // Takes the final glyph whatever the caret position is.
            text = mStack.pop();

            if(undoList.size() >= 20)
            {
                undoList.remove(0);
            }
            undoList.push(text);

            // Pulls the caret back only if it was past the new end. With size 4 and pos 4, pos
            // becomes 3; with pos 2 it stays 2.
            if(caret.pos > mStack.size()) {
                caret.pos--;
            }

            postInvalidate();
        }
        return  text;
    }

    // 撤消
    public void undo()
    {
        // Restores at the current caret, not where the glyph was removed, and advances the caret
        // through addText.
        if(undoList.size() > 0)
        {
            HandText text = undoList.pop();
            addText(text);
        }
    }

    // 清空堆栈的内容
    public void removeAllText() {

        // Pops from the end, so the first glyph lands on top of undoList. Repeated undo calls then
        // rebuild the text in its original order. When more than 20 glyphs are cleared, only the
        // first 20 are kept.
        while(mStack.size() > 0)
        {
            if(undoList.size() >= 20)
            {
                undoList.remove(0);
            }
            undoList.push(mStack.pop());
        }

        // The list is empty now, so 0 is the only valid caret index.
        caret.pos = 0;
    }

    /**
     * Only the sign of s counts. The caret moves one step either way, clamped to 0..size, and s ==
     * 0 does nothing.
     */
    public void moveCaret(int s) {

        if(s < 0) {
            if(caret.pos == 0) {
                return;
            }
            caret.pos--;
        }
        else if(s > 0) {
            if(mStack.size() == caret.pos) {
                return;
            }
            caret.pos++;
        }
    }

    // 移动光标
    public void moveCaret(float x, float y) {
        // Replays onDraw's layout to find the cell holding (x, y). A cell runs from the previous
        // glyph's right edge to this glyph's right edge plus charSpace, and from the row top to
        // row top + rowHeight. A point outside every cell leaves the caret unchanged.
        RectF rect = new RectF();

        int left   = margin.left;
        int top    = margin.top;
        // 上一个字符的右边界和顶坐标
        int right  = margin.left;
        int bottom = margin.top;

        int width  = getWidth();        // 视图宽

        for (int j = 0; j < mStack.size(); j++) {
            HandText text = mStack.get(j);

            text.path.computeBounds(rect, true);

            Bitmap bitmap = text.bitamp;
            // Glyphs without a bitmap take no space here, as in onDraw, so the indices still line
            // up.
            if (bitmap == null) {
                continue;
            }
            // 与onDraw一致,按缩放后的位图宽度排版
            float tw = bitmap.getHeight() > rowHeight + rowSpace
                    ? Math.round(bitmap.getWidth() * ((float) rowHeight) / bitmap.getHeight())
                    : bitmap.getWidth();

            // 行高+行间距
            int rh = rowHeight + rowSpace;

            // 当前行,放下一个宽度超过了右边界
            if (left + tw + margin.right > width) {
                // Wraps to the next row. bottom is reset to the new row top so the hit test's
                // upper bound is that row.
                top  += rh;
                left  = margin.left;
                right  = margin.left;
                bottom = top;
            }

            left += tw + charSpace;

            // Example: right = 10, glyph width 40, charSpace 5, so left = 55 and the midpoint is
            // 32. A tap at x = 20 puts the caret before glyph j, and x = 40 puts it after.
            if((x < left && y < top + rowHeight) &&
                    (x >= right && y >= bottom))
            {
                // 根据左右居中对齐
                if(x < ((left + right) / 2)) {
                    caret.pos = j;
                }
                else {
                    caret.pos = j + 1;
                }

                postInvalidate();

                break;
            }

            // This glyph's right edge becomes the left bound of the next cell.
            right  = left;
            bottom = top;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The page is repainted white on each pass, so a hidden caret only needs to be drawn in
        // bgColor.
        canvas.drawColor(Color.WHITE);

        RectF rect = new RectF();

        // Layout restarts from the margins on every draw, which is why adds and removes reflow all
        // glyphs.
        dx = margin.left;   // 正文左坐标
        dy = margin.top;    // 正文顶坐标

        // 光标坐标
        caretX = dx;
        caretY = dy;

        // 行数、列数
        caret.col = 0;
        caret.row = 0;

        int width  = getWidth();
        int height = getHeight();

        Paint p = new Paint();

        // 绘制签批区
        int signAreaTopHeight = height - 150 - 5;
        // A box 150 px tall, inset 15 px at the sides and ending 5 px above the bottom. With
        // height 1000 its top is 845, and the dashed rule lines stop above that.
        drawSignRect(p, 15, signAreaTopHeight, width - 15, height - 5, canvas);
        // Called again on each wrap below; it redraws the same set of lines each time.
        drawTextLine(p, width, signAreaTopHeight, canvas);


        for (int j = 0; j < mStack.size(); j++) {
            HandText text = mStack.get(j);

            text.path.computeBounds(rect, true);

            Matrix matrix = new Matrix();

            paint.setColor(text.color);

            Bitmap bitmap = text.bitamp;

            if(bitmap != null) {
                float scaleWidth = 1;
                float scaleHeigth = 1;

                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();
                // 超出一行的话, 缩小字体包含的Bitmap图像到行高的大小
                if(bh > rowHeight + rowSpace)
                {
                    rect.height();

                    // 缩放比例
                    scaleWidth = scaleHeigth = ((float) rowHeight) / bh;
                }

                // Example: a 50x100 bitmap with rowHeight 60 exceeds 68 and gets scale 0.6,
                // becoming 30x60. Bitmaps 61 to 68 px tall keep scale 1 but are still copied.
                bitmap = zoomBitmap(bitmap, scaleWidth, scaleHeigth);

                float bitmapWidth = bitmap.getWidth();

                // Bitmap从Canvas的0坐标开始绘制
                // 需要先绘Bitmap的再偏移
                // 如果超出剩下的右边距;换行显示
                if(dx + bitmapWidth + margin.right <= width)
                {
                    // col counts glyphs on the current row, and row counts wraps. saveAsImage uses
                    // row to pick the output width.
                    caret.col++;
                }
                else {
                    dy += rowHeight + rowSpace;
                    dx = margin.left;
                    caret.row++;
                    caret.col = 0;
                    // 绘制下一行文本
                    drawTextLine(p, width, signAreaTopHeight, canvas);
                }

                canvas.drawBitmap(bitmap, dx, dy, paint);

                dx +=  bitmapWidth + charSpace;

                // 和光标位置重叠则绘制光标
                if(j+1 == caret.pos) {
                    // Caret after glyph j sits at that glyph's right edge plus charSpace, on the
                    // glyph's row.
                    caretX = dx;
                    caretY = dy;
                }
            }
        }

        //闪烁光标
        if (even && paintCaret) {
            // Visible only on blink-on ticks and when not saving an image.
            paint.setColor(caretColor);
        } else {
            paint.setColor(bgColor);
        }

        //闪烁光标
        if (even && paintCaret) {
            paint.setColor(caretColor);
        } else {
            paint.setColor(bgColor);
        }

        // 画光标
        canvas.drawLine(caretX, caretY, caretX, caretY + rowHeight, paint);
    }

    // 存为图像文件
    public boolean saveAsImage(
        File file,
        Bitmap.CompressFormat format,
        int quality) {

        // Hides the caret for the export. It is set back to true at both return points.
        paintCaret = false;

        // 产生ARGB_8888的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                caret.row < 1 ? dx : getWidth(),
                dy + rowHeight + rowSpace,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // onDraw still lays out with the view's getWidth and getHeight, so glyph positions match
        // the screen. A single-row bitmap is as wide as the pen position; otherwise it is the view
        // width. It is tall enough for the last row.
        onDraw(canvas);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            //从bitmap上压缩图片
            if (bitmap.compress(format, quality, out)) {

                out.flush();
                out.close();
                paintCaret = true;
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        paintCaret = true;
        return  false;
    }

    // 存为图像数据
    public byte[] saveAsImage(
            Bitmap.CompressFormat format,
            int quality) {

        // Same rendering as the file version, but the compressed bytes are returned in memory and
        // paintCaret stays false afterwards.
        paintCaret = false;

        // 产生ARGB_8888的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                caret.row < 1 ? dx : getWidth(),
                dy + rowHeight + rowSpace,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        onDraw(canvas);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        return baos.toByteArray();
    }

    /**
     * Bitmap 转 Byte 字节数组
     * @param bm
     * @return
     */
    public static byte[] convertBitmap2Bytes(Bitmap bm){
        // PNG is lossless, so the quality argument 100 has no effect; the result is the bytes
        // compress wrote into baos.
        byte[] data = null;
        //初始化输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //bm.compress为一个将位图压缩写入字节输出流的方法
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int size = bm.getWidth()*bm.getHeight();
        BufferedOutputStream bos = new BufferedOutputStream(baos,size);

        data = baos.toByteArray();

        return data;
    }

    // 存为VG文件
    public boolean saveAsVG(File file) {

        return false;
    }

    /**
     * cancel stops future ticks. A later initInterTime creates a new timer and task.
     */
    public void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        task = null;
    }

    /**
     * 缩放Bitmap图片,直接生成到新产生的Bitmap
     *
     * @param bitmap
     * @param w
     * @param h
     * @return
     */
    private Bitmap zoomBitmap(Bitmap bitmap, float w, float h) {

        // The filter flag set to true in createBitmap smooths the scaled pixels.
        Matrix matrix = new Matrix();

        // 根据宽高比缩小
        matrix.postScale(w, h); // 长和宽放大缩小的比例

        Bitmap newbmp = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix, true);
        return newbmp;
    }

    // 绘制签批行
    private void drawTextLine(Paint p, int width, int height, Canvas canvas) {
        // 绘制文字层的虚线
        int num = height / (rowHeight + rowSpace);
        // One dashed line under each full row. Example: height 845 and row pitch 68 give 12 lines
        // at y = 68, 136, … 816, each spanning the full width.
        for (int j = 0; j < num; j++) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.BLUE);
            Path path = new Path();
            path.moveTo(0, (rowHeight + rowSpace)*(j+1));
            path.lineTo(width, (rowHeight + rowSpace)*(j+1));
            PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            p.setPathEffect(effects);
            canvas.drawPath(path, p);
        }
    }

    // 绘制签批区域
    private void drawSignRect(Paint p, int signArealeftWidth, int signAreaTopHeight, int signArearightWidth, int signAreaBottomHeight, Canvas canvas) {
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.RED);
        canvas.drawRect(new Rect(signArealeftWidth,signAreaTopHeight,signArearightWidth,signAreaBottomHeight), p);
        p.setTextSize(60);

        // Writes the box bounds into static fields of OverlayInputView on every draw, so that
        // class sees the area as last drawn.
        OverlayInputView.signArealeftWidth = signArealeftWidth;
        OverlayInputView.signAreaTopHeight = signAreaTopHeight;
        OverlayInputView.signArearightWidth = signArearightWidth;
        OverlayInputView.signAreaBottomHeight = signAreaBottomHeight;


        // Draws the first 4 chars of the label at 60 px, with its start 120 px left of the box
        // center and the baseline 30 px below it.
        canvas.drawText("签批区域", 0, 4,(signArearightWidth - signArealeftWidth)/2 + signArealeftWidth - 120,
                (signAreaBottomHeight - signAreaTopHeight)/2 + signAreaTopHeight + 30, p);
    }


    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread, so it redraws through postInvalidate rather than
            // invalidate.
            even = !even;
            postInvalidate();
        }
    }
}
