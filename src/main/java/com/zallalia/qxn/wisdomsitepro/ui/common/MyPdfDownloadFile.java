/*
 * Downloads one URL into a folder with OkHttp and reports the outcome through
 * DownloadFile.Listener. download picks a file name, queues the request on the shared client and
 * returns at once. The OkHttp callback runs off the main thread and streams the body to disk in
 * save. Each listener call is posted through handler to the main looper. release clears listener
 * and cancels call, and each posted runnable checks listener when it runs, so nothing queued
 * reaches the listener after release.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载 PDF 文件到指定目录。The listener hears success (url, saved file path), failure and
 * progress on the main thread.
 */
public class MyPdfDownloadFile implements DownloadFile {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private Call call;

    public MyPdfDownloadFile(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param destinationPath the folder to save in; the file takes the URL's name when it ends
     *                        with ".pdf", else a name made from the URL
     */
    @Override
    public void download(final String url, String destinationPath) {
        File dir = new File(destinationPath);
        // If the folder cannot be made, opening the file in save throws FileNotFoundException,
        // which is an IOException, and the download is reported as a failure.
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.toLowerCase().endsWith(".pdf")) {
            // Example: a URL ending in "/view?id=7" has the last segment "view", which lacks
            // ".pdf", so the name becomes the hex of the URL's hashCode plus ".pdf". "Plan.PDF" is
            // kept, since the check is made on the lower-cased name. The same URL always maps to
            // the same file and overwrites it.
            name = Integer.toHexString(url.hashCode()) + ".pdf";
        }
        final File file = new File(dir, name);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postFailure(e);
            return;
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response.body(), file);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(url, file.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException e) {
                    // Removes a partly written file, so a failed or cancelled download does not
                    // leave a truncated PDF at that path.
                    file.delete();
                    postFailure(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body, File file) throws IOException {
        // contentLength is -1 when the reply gives no length, so listeners can receive total -1.
        final int total = (int) body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                count += read;
                // count keeps changing, so each runnable needs its own final copy. Example: reads
                // of 8192 and then 3000 bytes post progress 8192 and then 11192.
                final int progress = count;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onProgressUpdate(progress, total);
                        }
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void postFailure(final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
    }

    /**
     * Stops a download under way; the listener hears nothing more.
     */
    public void release() {
        // The listener is cleared first, so runnables already posted find none. Cancelling then
        // makes OkHttp fail the call, which posts a failure that nobody hears.
        listener = null;
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
