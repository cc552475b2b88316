// Stand-in for the maker's cdsp.android base framework (not available): base Activity (binding, hooks, presenters).
package cdsp.android.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cdsp.android.base.AppManager;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.widget.MLoadingDialog;

/**
 * Subclasses call setContentView(layout) in onCreate; the base then binds the views
 * (ButterKnife), sets up the status bar (statusBarTintEnabled(), needStatusBar()) and runs
 * initUI() then initData().
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    private static final long DOUBLE_CLICK_INTERVAL = 500;

    /**
     * The simple class name; subclasses use it as a log and request tag.
     */
    protected final String TAG = getClass().getSimpleName();

    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private long lastClickTime;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        if (!statusBarTintEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            setStatusColor(Color.TRANSPARENT);
        } else if (needStatusBar()) {
            TypedValue value = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                setStatusColor(value.data);
            }
        }
        initUI();
        initData();
    }

    protected void initUI() {
    }

    protected void initData() {
    }

    /**
     * When true (and statusBarTintEnabled()), the status bar takes the theme's primary colour
     * after setContentView; when false it is left for the subclass to colour.
     */
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * When false, the status bar is transparent and the layout extends beneath it; the subclass
     * makes room for it itself.
     */
    protected boolean statusBarTintEnabled() {
        return true;
    }

    /**
     * True once onDestroy has run.
     */
    public boolean isDestroy() {
        return destroyed;
    }

    public void setStatusColorByResource(int colorRes) {
        setStatusColor(ContextCompat.getColor(this, colorRes));
    }

    private void setStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    public void addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    /**
     * True when called again within 500 ms of the previous call.
     */
    public boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    @Override
    public void showProgress(String msg) {
        MLoadingDialog.show(this, msg);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        for (BasePresenter presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
