// Stand-in for the maker's cdsp.android base framework (not available): list-backed RecyclerView adapter.
package cdsp.android.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items in a list. Subclasses create their holders and call super.onBindViewHolder,
 * which wires the item click listener to the row and, when useItemAnimation(), fades in rows
 * shown for the first time.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemViewClickListener {
        void onViewClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;
    private int lastAnimatedPosition = -1;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all items; a null list empties the adapter.
     */
    public void loadData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void insertData(int position, List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void insertData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void removeData(T item) {
        int position = mData.indexOf(item);
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    protected boolean useItemAnimation() {
        return true;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemViewClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemViewClickListener.onViewClick(v, adapterPosition);
                }
            }
        });
        if (useItemAnimation() && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }
}
