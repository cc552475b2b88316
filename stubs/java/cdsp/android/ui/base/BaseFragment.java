// Stand-in for the maker's cdsp.android base framework (not available): base Fragment (binding, hooks, presenters).
package cdsp.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.widget.MLoadingDialog;

/**
 * Subclasses return their inflated layout from onCreateView; the base then binds the views
 * (ButterKnife) and runs initUI() then initData().
 */
public class BaseFragment extends Fragment implements BaseView {

    private static final long DOUBLE_CLICK_INTERVAL = 500;

    protected Context mContext;

    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private long lastClickTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbind();
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initData();
    }

    protected void initUI() {
    }

    protected void initData() {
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
        if (getActivity() != null) {
            MLoadingDialog.show(getActivity(), msg);
        }
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Presenters are destroyed and the views unbound here rather than in onDestroyView, so a late
     * callback still finds its views.
     */
    @Override
    public void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
        unbind();
        super.onDestroy();
    }
}
