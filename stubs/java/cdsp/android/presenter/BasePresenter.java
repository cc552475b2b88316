// Stand-in for the maker's cdsp.android base framework (not available): base presenter holding view and model.
package cdsp.android.presenter;

import cdsp.android.model.IModel;
import cdsp.android.ui.base.BaseView;

public class BasePresenter<V extends BaseView, M extends IModel> {

    protected V view;
    protected M model;
    /**
     * True from construction until destroy(); callbacks check it before touching the view.
     */
    protected boolean isAttach;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
        this.isAttach = true;
    }

    public void destroy() {
        isAttach = false;
    }
}
