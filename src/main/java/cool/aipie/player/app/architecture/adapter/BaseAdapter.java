/*
 * Base RecyclerView adapter: subclasses supply the item layout id, wrap each inflated view in
 * their holder type and bind a position in convert. The adapter keeps a reference to the caller's
 * list and derives the item count from it.
 */
package cool.aipie.player.app.architecture.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<D, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    private List<D> mData;

    public abstract int getLayoutId();

    public abstract H getViewHolder(View view);

    public abstract void convert(H viewHolder, int position);

    public List<D> getData() {
        return mData;
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter for the RecyclerView to
     * refresh.
     */
    public void setData(List<D> data) {
        mData = data;
    }

    public D getData(int index) {
        return mData.get(index);
    }

    @Override
    public H onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the item take its layout params from
        // the RecyclerView, which attaches it itself.
        return getViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(getLayoutId(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(H viewHolder, int position) {
        convert(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero items.
        return mData == null ? 0 : mData.size();
    }
}
