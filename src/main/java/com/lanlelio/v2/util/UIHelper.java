/*
 * A lazily created singleton bound to the application context that handles UI chores. It shows one
 * reusable top-aligned Toast from any thread by posting to a main-looper Handler, and skips the
 * toast when MyState reports the camera really closed. It forwards status bar titles to
 * StatusBarManager and remembers the last one. It also injects key events from an IO thread, maps
 * return codes to text, and reads the icon of an APK file that is not installed through a separate
 * Resources built by reflection.
 */
package com.lanlelio.v2.util;

import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.lanlelio.v2.app.App;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.widget.StatusBarManager;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class UIHelper {

    private final static String TAG = UIHelper.class.getSimpleName();
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile UIHelper mUIHelper;
    
    //设置顶部显示的提示框对象
    private Toast mToastTop;
    // 状态栏简单的标题
    private String lastTitle;

    /**
     * Always the application context taken from App, so the singleton holds no Activity.
     */
    private Context mContext;
    /**
     * Bound to the main looper so posted toasts and runnables run on the UI thread whatever thread
     * calls them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * MyState.getInstance is read once at construction, and the toast checks use this same object.
     */
    private MyState mState = MyState.getInstance();

    private UIHelper(Context context) {
        this.mContext = context;
    }

    public static UIHelper getInstance() {
        if (mUIHelper == null) {
            synchronized (UIHelper.class) {
                if (mUIHelper == null) {
                    mUIHelper = new UIHelper(App.getInstance().getApplicationContext());
                }
            }
        }
        return mUIHelper;
    }

    /**
     * Both this method and toastMessageTopLong use LENGTH_LONG.
     */
    public void toastMessageTop(String msg) {
        toastMessageTop(msg, Toast.LENGTH_LONG);
    }

    public void toastMessageTopLong(String msg) {
        toastMessageTop(msg, Toast.LENGTH_LONG);
    }

    public void toastMessageTop(int msg) {
        toastMessageTop(mContext.getResources().getText(msg).toString(), Toast.LENGTH_LONG);
    }

    public void toastMessageTop(int msg, int dura) {
        toastMessageTop(mContext.getResources().getText(msg).toString(), dura);
    }

    /**
     * On the main thread the toast is shown directly; otherwise it is posted to the main-thread
     * Handler.
     */
    public void toastMessageTop(final String msg, final int dura) {
        if (ThreadUtil.isOnMainThread()) {
            toastMessageTopInner(msg, dura);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toastMessageTopInner(msg, dura);
                }
            });
        }
    }

    /**
     * One Toast is reused. Its duration and its 80 dp top offset are set only on first creation,
     * so a later dura is ignored. An offset set by toastMessageTopOffsetInner also stays on the
     * shared toast.
     */
    private void toastMessageTopInner(final String msg, final int dura) {
        if (mState.isCameraRealClosed) {
            // 相机关了以后，则此Toast次要
            return;
        }
        // 从顶部
        if (mToastTop != null) {
            mToastTop.setText(msg);
            mToastTop.show();
        } else {
            mToastTop = Toast.makeText(mContext, msg, dura);
            mToastTop.setGravity(Gravity.TOP, 0, ScreenUtils.dpToPxInt(mContext, 80));
            mToastTop.show();
        }
    }

    /**
     * Same thread dispatch as toastMessageTop, but the offset is given in dp and always applied,
     * with duration fixed at LONG.
     */
    private void toastMessageTopOffset(String msg, int offset) {
        if (ThreadUtil.isOnMainThread()) {
            toastMessageTopOffsetInner(msg, offset);
        } else {
            final String finalMsg = msg;
            final int finalOffset = offset;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toastMessageTopOffsetInner(finalMsg, finalOffset);
                }
            });
        }
    }

    private void toastMessageTopOffsetInner(String msg, int offset) {
        if (mState.isCameraRealClosed) {
            // 相机关了以后，则此Toast次要
            return;
        }
        // 从顶部
        if (mToastTop != null) {
            mToastTop.setText(msg);
        } else {
            mToastTop = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        }
        // Converts dp to pixels with the stored density. For example, an offset of 50 at density
        // 2.0 gives 100 px.
        mToastTop.setGravity(Gravity.TOP, 0, (int) (offset * ScreenParam.density));
        mToastTop.show();
    }

    /**
     * Null titles are ignored, so lastTitle is never null once set.
     */
    public void setTitleOnStatus(String title) {
        if (title == null) {
            return;
        }
        lastTitle = title;
        setStatusTitle(title);
    }

    /**
     * Passes the text to StatusBarManager as a Message with what = 10 and the title as obj,
     * calling onStatusChange directly instead of sending it through a Handler.
     */
    private void setStatusTitle(String status) {
        Message message = StatusBarManager.getInstance(mContext).obtainMessage();
        message.what = 10;
        message.obj = status;
        StatusBarManager.getInstance(mContext).onStatusChange(message);
    }

    /**
     * Re-sends the title stored by setTitleOnStatus. It does nothing if none has been set.
     */
    public void setLastTileOnStatus() {
        if (lastTitle == null) {
            return;
        }
        setStatusTitle(lastTitle);
    }

    /**
     * A null runnable is ignored. Otherwise it runs later on the main thread, even when called
     * from the main thread.
     */
    public void postOnMainThread(Runnable runnable) {
        if (runnable != null) mHandler.post(runnable);
    }

    public void postOnMainThread(Runnable runnable, long delaymillis) {
        if (runnable != null) mHandler.postDelayed(runnable, delaymillis);
    }

    /**
     * Instrumentation's synchronous key methods refuse to run on the main thread, so the injection
     * runs on an IO scheduler. Failures are only logged.
     */
    public void onKeyEvent(final int keyCode) {
        Flowable.just(keyCode).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                Instrumentation inst = new Instrumentation();
                inst.sendKeyDownUpSync(integer);
                return integer;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.e(TAG, "sendKeyDownUpSync error", throwable);
                    }

                });

    }

    /**
     * Maps a return code to its entry in MyState.m. For example, -1 or any code at or beyond the
     * table length returns the unknown-reason text.
     */
    public String getErrcode(int retcode) {
        //这里进行状态码转换
        if (retcode >= 0 && retcode < MyState.m.length) {
            return MyState.m[retcode];
        }
        return "未知原因";
    }

    /**
     * Returns null if the archive cannot be parsed or any step of loading its resources throws.
     * The exception is swallowed.
     */
    public Drawable getUninstallAPKIcon(Context ctx, String apkPath) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm
                .getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
        Drawable icon = null;
        try {
            Resources pRes = getResources(ctx, apkPath);
            if (info != null) {
                // 软件图标
                icon = pRes.getDrawable(info.applicationInfo.icon);
            }
        } catch (Exception e) {
        }
        return icon;
    }

    /**
     * Creates an AssetManager, adds the APK path through the non-public addAssetPath method by
     * reflection, and wraps it in Resources using this context's display metrics and
     * configuration. Reflection failures propagate to the caller.
     */
    public Resources getResources(Context ctx, String apkPath)
            throws Exception {
        String pathStr = apkPath;
        AssetManager assetMag = AssetManager.class.newInstance();
        AssetManager.class.getDeclaredMethod("addAssetPath", String.class)
                .invoke(assetMag, pathStr);

        Resources res = ctx.getResources();
        Resources pRes = Resources.class.getConstructor(assetMag.getClass(),
                res.getDisplayMetrics().getClass(),
                res.getConfiguration().getClass()).newInstance(assetMag,
                res.getDisplayMetrics(), res.getConfiguration());
        return pRes;
    }
}
