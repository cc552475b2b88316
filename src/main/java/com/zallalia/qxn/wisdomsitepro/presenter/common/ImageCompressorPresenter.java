/*
 * Runs compress over the whole list on one new thread, then posts a single callback to the main
 * looper so the view is called on the UI thread. The first IOException ends the loop, and the view
 * then gets an error instead of a partial list.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images on a worker thread with Bitmap.compress and hands the new paths to the view in
 * the order given. Files up to 200 KB, and files that do not decode as an image, keep their
 * original path. Compressed copies are JPEGs in java.io.tmpdir (the app's cache directory on
 * Android).
 */
public class ImageCompressorPresenter extends ImageCompressorContract.Presenter {

    private static final long IGNORE_SIZE = 200 * 1024;
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressorPresenter(ImageCompressorContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void compressorImages(final List<String> pathList) {
        if (isAttach)
            view.showProgress("图片处理中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> result = new ArrayList<>();
                IOException failure = null;
                try {
                    for (String path : pathList) {
                        result.add(compress(path));
                    }
                } catch (IOException e) {
                    failure = e;
                }
                // failure is reassigned, so the inner Runnable cannot capture it; this final copy
                // carries the outcome across.
                final boolean failed = failure != null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, since the view may detach while the
                        // worker runs; in that case progress is left as it is.
                        if (!isAttach)
                            return;
                        view.hideProgress();
                        if (failed) {
                            view.showError("图片处理失败");
                        } else {
                            view.showCompressFilePaths(result);
                        }
                    }
                });
            }
        }).start();
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        // File.length() is 0 for a missing file, so such a path also comes back unchanged.
        if (source.length() <= IGNORE_SIZE) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: the sizes are filled in but no pixels are loaded, and a file that is
        // not an image leaves them non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sampleSize = 1;
        // Doubles the factor until the longer side fits. For example, a 4000x3000 image: 4000 and
        // 2000 exceed 1920 but 1000 does not, so it decodes at sampleSize 4, about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File target = File.createTempFile("compress_", ".jpg", new File(System.getProperty("java.io.tmpdir")));
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
