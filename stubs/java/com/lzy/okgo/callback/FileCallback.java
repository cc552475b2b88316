// Stand-in for OkGo (com.lzy.okgo, not served): a download callback that writes the response body
// to destFileDir/destFileName. utils.OkGoHelper.downloadFile runs the request and calls
// convertResponse on the network thread, then onSuccess or onError on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String destFileDir;
    private final String destFileName;

    /**
     * @param destFileDir  folder the file is written to; created when missing
     * @param destFileName file name; when null or empty the last path segment of the URL is used
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(Response<File> response);

    /**
     * Called on the main thread when the request or the write failed; the response body is null.
     */
    public void onError(Response<File> response) {
    }

    /**
     * Called on the main thread while the bytes arrive.
     */
    public void downloadProgress(Progress progress) {
    }

    /**
     * Writes the body of a successful response to the destination file, reporting progress on
     * the main thread, and returns the file. A partly written file is deleted on failure.
     */
    public File convertResponse(okhttp3.Response response) throws IOException {
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + destFileDir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    }
                    postProgress(progress);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private void postProgress(Progress progress) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.fraction;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
