/*
 * Downloads an APK from a URL given in the start intent and then opens the system installer for
 * it. onStartCommand reads the URL and app name once, creates the "install" notification channel
 * on Android O and later, posts a progress notification, and starts an OkDownload task whose
 * listener reports back to this service. Progress callbacks update the notification. Finish
 * installs the file, checking or requesting the install-packages permission first, and error
 * removes the notification. Both reset isDownFile and stop the service. The isDownFile flag keeps
 * a second start request from launching another download while one is running.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import cdsp.android.logging.Logger;
import cdsp.android.util.AppUtils;
import cdsp.android.util.FileUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UpdateService extends Service {

    public static final String TAG = "UpdateService";

    /**
     * Keys for the start intent: the URL to fetch and the name used for the file and notification
     * text.
     */
    public static final String DOWNLOAD_URL = "download_url";
    public static final String APP_NAME = "app_name";

    /**
     * Operation code passed to AppOpsManager.checkOpNoThrow by reflection in
     * canRequestPackageInstalls.
     */
    private static final int OP_REQUEST_INSTALL_PACKAGES = 66;

    private String downloadUrl;
    private String appName;

    private LocalBroadcastManager broadcastManager;


    private NotificationManager notificationManager;

    private Notification notification;
    /**
     * A single id is used for every notify and cancel, so each progress update replaces the same
     * notification.
     */
    private static int NOTIFY_ID = 145;

    private RemoteViews contentView;

    /**
     * True from the start of a download until onError or onFinish. While it is set, new start
     * commands only show a toast.
     */
    private boolean isDownFile;

    private OkDownload okDownload;

    public UpdateService() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        // 注销下载监听
        final DownloadTask task = okDownload != null ? okDownload.getTask(downloadUrl) : null;
        // Detaching the listener stops the task from calling back into this destroyed service; the
        // task is looked up by the same URL it was created with.
        if (task != null) {
            task.unRegister(downloadListener);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand");

        if (!isDownFile) {
            //下载前的一系列逻辑
            if (intent != null) {

                broadcastManager = LocalBroadcastManager.getInstance(this);
                downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
                appName = intent.getStringExtra(APP_NAME);

                Logger.d(TAG, "downloadUrl==" + downloadUrl);
                isDownFile = true;

                // The channel must exist before initNotification, which reads channel "install"
                // and builds the notification on it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel("install", "安装新版本", NotificationManager.IMPORTANCE_HIGH);
                }

                initNotification();
                startDownApk();
            }
            return super.onStartCommand(intent, flags, startId);
        } else {
            ToastUtils.showShort("升级操作中...");
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    private void startDownApk() {
        // The download folder is "apk" under Constant.Cache.SDCardRoot, created if missing.
        String path = Constant.Cache.SDCardRoot + File.separator + "apk";
        FileUtils.makeDir(path);

        //文件下载器
        okDownload = OkDownload.getInstance();
        Request<File, ? extends Request> request = OkGo.get(downloadUrl);
        // The listener is registered before restart() starts the task, so the start and progress
        // callbacks reach it.
        OkDownload.request(downloadUrl, request)
                .priority(1)
                .folder(path)
                .fileName(new File(appName + ".apk").getName())
                .save()
                .register(downloadListener)
                .restart();
    }

    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("install");
            // If the user has turned the channel off, the channel settings screen is opened so
            // they can turn it back on; the download goes ahead either way.
            if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                Intent setIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                setIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                setIntent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                startActivity(setIntent);
                Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "install");
        builder.setSmallIcon(R.mipmap.ic_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_round));
        builder.setTicker(appName + "升级下载");
        notification = builder.build();
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        contentView = new RemoteViews(getPackageName(), R.layout.layout_update_apk);
        //设置 下载情况 先设置成0
        contentView.setTextViewText(R.id.tv_name, appName);
        contentView.setTextViewText(R.id.tv_progress, "0%");
        // The bar starts indeterminate at 0 of 100, until the first progress callback switches it
        // to a determinate bar.
        contentView.setProgressBar(R.id.pb_process, 100, 0, true);
        notification.contentView = contentView;


        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * 更新notification
     */
    private void updateNotification(float pro) {
        // Rounds the fraction to two decimals. Locale.US keeps '.' as the decimal mark, so
        // Float.valueOf and Float.parseFloat can read the string back.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String progress = decimalFormat.format(pro);
        // For example, 0.25 is formatted as "0.25", giving 25, so the text shows "25%" and the bar
        // sits at 25 of 100.
        int target = (int) (Float.valueOf(progress) * 100);

        contentView.setTextViewText(R.id.tv_progress, target + "%");
        contentView.setProgressBar(R.id.pb_process, 100, (int) (Float.parseFloat(progress) * 100), false);

        // The RemoteViews change takes effect only when the notification is posted again under the
        // same id.
        notificationManager.notify(NOTIFY_ID, notification);
    }

    private void removeNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }


    /**
     * Receives every callback of the download task started in startDownApk and drives the
     * notification, the install step and the service's lifetime.
     */
    DownloadListener downloadListener = new DownloadListener(downloadUrl) {
        @Override
        public void onStart(Progress progress) {
            ToastUtils.showShort(appName + "升级下载开始");
            Logger.d(TAG, "downloadListener start");
        }

        @Override
        public void onProgress(Progress progress) {
            Logger.d(TAG, "downloadListener onProgress");
            Logger.d(TAG, "downloadListener progress :" + progress.toString());
            // progress.fraction is passed to updateNotification, which scales it by 100 and shows
            // it as a percentage.
            updateNotification(progress.fraction);
        }

        @Override
        public void onError(Progress progress) {
            Logger.d(TAG, "downloadListener onError ");
            progress.exception.printStackTrace();
            // On failure the notification is removed and isDownFile is reset before stopping, so a
            // later start command can begin a new download.
            removeNotification();
            ToastUtils.showShort("文件下载出错");
            isDownFile = false;
            stopSelf();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            //下载完成，跳转系统安装页面
            updateNotification(1f);
            downFinish(file);
            isDownFile = false;
            ToastUtils.showShort("文件下载完成");
            stopSelf();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    };


    private void downFinish(File file) {
        installApkNew(file);
        removeNotification();
    }

    private Intent buildInstallIntent(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), AppUtils.getPackageName() + ".fileProvider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    private Uri getFileUri(File apkFile) {
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(getApplicationContext(), AppUtils.getPackageName() + ".fileProvider", apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        return apkUri;
    }

    /**
     * If installs are already allowed, the installer opens at once. Otherwise the permission
     * screen is shown and the check runs again in its callback, so the installer opens only if the
     * user granted the permission.
     */
    protected void installApkNew(final File file) {
        if (canRequestPackageInstalls()) {
            install(file);
        } else {
            PermissionActivity.requestInstall(this, new PermissionActivity.RequestListener() {
                @Override
                public void onRequestCallback() {
                    if (canRequestPackageInstalls()) {
                        install(file);
                    } else {
                        ToastUtils.showShort("您当前未设置安装应用权限，请稍后安装");
                    }
                }
            });
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed because the installer activity is started from a
        // service, not from an activity. The read-URI grant lets the installer open the file
        // through the returned content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(AndPermission.getFileUri(UpdateService.this, file), "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * Returns true below Android M, on M through N_MR1, and on O or later for an app targeting
     * below O whose app-op check throws.
     */
    public final boolean canRequestPackageInstalls() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An app targeting below O has its install permission read directly from the app-op,
            // through the hidden checkOpNoThrow method. Only MODE_ALLOWED counts as allowed.
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O) {
                try {
                    Method canRequestPackageInstalls = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                    return (int) canRequestPackageInstalls.invoke(getAppOpsManager(), OP_REQUEST_INSTALL_PACKAGES, Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    return true;
                }
            } else {
                // Targeting O or later, the platform's PackageManager.canRequestPackageInstalls
                // gives the answer.
                return getPackageManager().canRequestPackageInstalls();
            }
        } else {
            return true;
        }
    }

    private AppOpsManager getAppOpsManager() {
        return (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through startService and onStartCommand.
        return null;
    }
}
