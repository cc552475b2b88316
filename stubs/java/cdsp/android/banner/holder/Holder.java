// Stand-in for the maker's cdsp.android base framework (not available): one banner page (view + data binding).
package cdsp.android.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
