// Stand-in for the maker's cdsp.android base framework (not available): the view side of its MVP contracts.
package cdsp.android.ui.base;

public interface BaseView {

    void showProgress(String msg);

    void hideProgress();

    void showError(String msg);
}
