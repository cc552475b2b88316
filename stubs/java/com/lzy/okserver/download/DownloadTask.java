// Stand-in for OkServer (com.lzy.okserver, not served): one file download, run with OkHttp on a
// background thread into folder/fileName, reporting to the registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String tag;
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * Stored but never read in this stub, unlike OkServer, which uses the priority to order the
     * tasks waiting in its thread pool.
     */
    private int priority;
    private String folder;
    private String fileName;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
    }

    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Keeps the task in OkDownload, where getTask finds it by its tag. */
    public DownloadTask save() {
        // Here the task is kept only in this process's memory, whereas OkServer also writes it to
        // its database so it can be restored later.
        OkDownload.getInstance().addTask(tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Downloads the file from the first byte, replacing any earlier copy. */
    public void restart() {
        // Each call starts a new thread and leaves any download already running untouched, unlike
        // OkServer, which pauses the task first and then queues it in its own thread pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        Progress progress = new Progress();
        progress.totalSize = -1;
        post(0, progress, null);
        File file = null;
        try {
            String name = fileName;
            if (TextUtils.isEmpty(name)) {
                List<String> segments = okhttp3.HttpUrl.get(request.getUrl()).pathSegments();
                name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
            }
            File dir = new File(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create folder " + folder);
            }
            file = new File(dir, name);
            Response response = CLIENT.newCall(new okhttp3.Request.Builder().url(request.getUrl()).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                progress.totalSize = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    int percent = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) {
                            progress.fraction = progress.currentSize * 1f / progress.totalSize;
                            if ((int) (progress.fraction * 100) != percent) {
                                percent = (int) (progress.fraction * 100);
                                post(1, progress, null);
                            }
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            progress.fraction = 1f;
            post(3, progress, file);
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            progress.exception = e;
            post(2, progress, null);
        }
    }

    /** what: 0 start, 1 progress, 2 error, 3 finish. The listeners get a copy of the progress. */
    private void post(final int what, Progress progress, final File file) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.fraction;
        copy.exception = progress.exception;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadListener> current;
                synchronized (listeners) {
                    current = new ArrayList<>(listeners);
                }
                for (DownloadListener listener : current) {
                    if (what == 0) {
                        listener.onStart(copy);
                    } else if (what == 1) {
                        listener.onProgress(copy);
                    } else if (what == 2) {
                        listener.onError(copy);
                    } else {
                        listener.onFinish(file, copy);
                    }
                }
            }
        });
    }
}
