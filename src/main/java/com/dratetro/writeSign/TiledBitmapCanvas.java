package com.dratetro.writeSign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * A drawing buffer split into square tiles, with undo. The first time a tile is drawn on after a
 * commit, a copy of it is kept; commit() closes those copies into one undo step, and step(-1)
 * puts the tiles of the last step back. Only touched tiles are copied, so a stroke costs a few
 * tiles of memory, not the whole buffer.
 */
public class TiledBitmapCanvas implements CanvasLite {

    private static final int TILE_SIZE = 256;
    private static final int MAX_UNDO_STEPS = 10;

    private static class Tile {
        final int x;
        final int y;
        Bitmap bitmap;
        Canvas canvas;

        Tile(int x, int y, Bitmap bitmap) {
            this.x = x;
            this.y = y;
            setBitmap(bitmap);
        }

        /** The canvas is shifted so that callers draw in buffer coordinates. */
        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            canvas = new Canvas(bitmap);
            canvas.translate(-x, -y);
        }
    }

    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final int columns;
    private final int rows;
    private final Tile[] tiles;
    /** Tile contents before the drawing since the last commit, by tile index. */
    private Map<Integer, Bitmap> pending = new HashMap<Integer, Bitmap>();
    private final LinkedList<Map<Integer, Bitmap>> undoSteps = new LinkedList<Map<Integer, Bitmap>>();

    public TiledBitmapCanvas(int w, int h, Bitmap.Config config) {
        this.width = w;
        this.height = h;
        this.config = config == null ? Bitmap.Config.ARGB_8888 : config;
        columns = (w + TILE_SIZE - 1) / TILE_SIZE;
        rows = (h + TILE_SIZE - 1) / TILE_SIZE;
        tiles = new Tile[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int x = column * TILE_SIZE;
                int y = row * TILE_SIZE;
                Bitmap bitmap = Bitmap.createBitmap(Math.min(TILE_SIZE, w - x), Math.min(TILE_SIZE, h - y), this.config);
                tiles[row * columns + column] = new Tile(x, y, bitmap);
            }
        }
    }

    /** A buffer the size of the bitmap, holding its pixels. */
    public TiledBitmapCanvas(Bitmap bitmap) {
        this(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        for (Tile tile : tiles) {
            tile.canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        float pad = paint.getStrokeWidth() / 2 + 1;
        for (Tile tile : touch(left - pad, top - pad, right + pad, bottom + pad)) {
            tile.canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        float pad = radius + paint.getStrokeWidth() / 2 + 1;
        for (Tile tile : touch(cx - pad, cy - pad, cx + pad, cy + pad)) {
            tile.canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        for (Tile tile : touch(dst.left - 1, dst.top - 1, dst.right + 1, dst.bottom + 1)) {
            tile.canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }

    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        for (Tile tile : touch(bounds.left - 1, bounds.top - 1, bounds.right + 1, bounds.bottom + 1)) {
            tile.canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    public void drawColor(int color, PorterDuff.Mode mode) {
        for (Tile tile : touch(0, 0, width, height)) {
            tile.canvas.drawColor(color, mode);
        }
    }

    /** Closes the drawing since the last commit into one undo step; the oldest steps are dropped. */
    public void commit() {
        if (pending.isEmpty()) {
            return;
        }
        undoSteps.addLast(pending);
        pending = new HashMap<Integer, Bitmap>();
        while (undoSteps.size() > MAX_UNDO_STEPS) {
            for (Bitmap bitmap : undoSteps.removeFirst().values()) {
                bitmap.recycle();
            }
        }
    }

    /** A negative delta undoes that many steps (as far as they are kept); redo is not kept. */
    public void step(int delta) {
        commit();
        for (int i = 0; i < -delta && !undoSteps.isEmpty(); i++) {
            for (Map.Entry<Integer, Bitmap> entry : undoSteps.removeLast().entrySet()) {
                Tile tile = tiles[entry.getKey()];
                tile.bitmap.recycle();
                tile.setBitmap(entry.getValue());
            }
        }
    }

    /** The whole buffer as one new bitmap. */
    public Bitmap toBitmap() {
        Bitmap result = Bitmap.createBitmap(width, height, config);
        drawTo(new Canvas(result), 0, 0, null, false);
        return result;
    }

    /** Draws the buffer with its top left at (left, top); onlyDirty limits it to tiles drawn on since the last commit. */
    public void drawTo(Canvas canvas, float left, float top, Paint paint, boolean onlyDirty) {
        for (int i = 0; i < tiles.length; i++) {
            if (onlyDirty && !pending.containsKey(i)) {
                continue;
            }
            canvas.drawBitmap(tiles[i].bitmap, left + tiles[i].x, top + tiles[i].y, paint);
        }
    }

    public void recycleBitmaps() {
        for (Tile tile : tiles) {
            tile.bitmap.recycle();
        }
        for (Bitmap bitmap : pending.values()) {
            bitmap.recycle();
        }
        pending.clear();
        for (Map<Integer, Bitmap> step : undoSteps) {
            for (Bitmap bitmap : step.values()) {
                bitmap.recycle();
            }
        }
        undoSteps.clear();
    }

    /** The tiles that the area overlaps, each copied for undo the first time it is touched after a commit. */
    private LinkedList<Tile> touch(float left, float top, float right, float bottom) {
        LinkedList<Tile> touched = new LinkedList<Tile>();
        int firstColumn = Math.max(0, (int) Math.floor(left / TILE_SIZE));
        int lastColumn = Math.min(columns - 1, (int) Math.floor(right / TILE_SIZE));
        int firstRow = Math.max(0, (int) Math.floor(top / TILE_SIZE));
        int lastRow = Math.min(rows - 1, (int) Math.floor(bottom / TILE_SIZE));
        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                int index = row * columns + column;
                if (!pending.containsKey(index)) {
                    pending.put(index, tiles[index].bitmap.copy(config, true));
                }
                touched.add(tiles[index]);
            }
        }
        return touched;
    }
}
