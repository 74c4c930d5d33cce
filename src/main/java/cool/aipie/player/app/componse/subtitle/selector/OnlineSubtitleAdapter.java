/*
 * Binds online subtitle search results to RecyclerView rows. The rows are inflated from a fixed
 * layout and held in a small view holder. convert fills each row's title and source, tints the
 * source label's background from the result's hex colour string, and wires a row tap to the
 * selection callback that the owning screen sets.
 */
package cool.aipie.player.app.componse.subtitle.selector;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.adapter.BaseAdapter;

public class OnlineSubtitleAdapter extends BaseAdapter<OnlineSubtitle, OnlineSubtitleAdapter.RealViewHolder> {
    /**
     * Set by OnlineSubtitleActivity right after the adapter is created; every row tap calls it.
     */
    private OnSelectedCallback mOnSelectedCallback;

    public void setOnSelectedCallback(OnSelectedCallback onSelectedCallback) {
        mOnSelectedCallback = onSelectedCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_online_subtitle;
    }

    @Override
    public RealViewHolder getViewHolder(View view) {
        return new RealViewHolder(view);
    }

    @Override
    public void convert(RealViewHolder holder, int position) {
        OnlineSubtitle data = getData(position);
        holder.tv_online_subtitle_item_title.setText(data.getName());
        holder.tv_online_subtitle_item_source.setText(data.getSource());

        // The listener captures this position's item, so a recycled row always reports the item it
        // was last bound to.
        holder.itemView.setOnClickListener(v -> mOnSelectedCallback.onSelected(data));

        try {
            // The colour is parsed as base-16 RGB; for example, "1E90FF" gives 0x1E90FF.
            int src_color = Integer.parseInt(data.getSource_color(), 16);
            // The alpha byte is forced to fully opaque, so 0x1E90FF becomes 0xFF1E90FF.
            src_color = 0xff000000 | src_color;
            holder.tv_online_subtitle_item_source.getBackground().setColorFilter(src_color, PorterDuff.Mode.ADD);
        } catch (Exception e) {
            AppLog.input.error(e);
        }
    }

    public  interface OnSelectedCallback {
        public void onSelected(OnlineSubtitle onlineSubtitle);
    }

    public static class RealViewHolder extends RecyclerView.ViewHolder {
        TextView tv_online_subtitle_item_title;
        TextView tv_online_subtitle_item_source;

        public RealViewHolder(View itemView) {
            super(itemView);

            tv_online_subtitle_item_title = itemView.findViewById(R.id.tv_online_subtitle_item_title);
            tv_online_subtitle_item_source = itemView.findViewById(R.id.tv_online_subtitle_item_source);
        }
    }
}
