/*
 * Shows the history list of media records in a RecyclerView, one rv_recent row per record, and
 * sends row taps, favour taps and remove taps back to its owner through SelectedItemCallback. The
 * owner hands in the list with setRecordData and sends the change notifications itself. Each bind
 * reads the row's record and asks FavourStorage whether it is a favourite to pick the icon. It
 * also asks MediaUtils to fill the thumbnail and duration views.
 */
package cool.aipie.player.app.explorer.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.explorer.MediaRecord;
import cool.aipie.player.app.utils.MediaUtils;

import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RealViewHolder> {

    /**
     * Each method receives the record's source string; the two icon callbacks also get the adapter
     * position the row had when it was last bound.
     */
    public interface SelectedItemCallback {
        void onSelected(String url);
        void onClickRemove(String path, int position);
        void onClickFavour(String path, int position);
    }

    private final SelectedItemCallback mSelectedItemCallback;
    private List<MediaRecord> mData;

    public RecentAdapter(SelectedItemCallback selectedItemCallback) {
        mSelectedItemCallback = selectedItemCallback;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller follows it with a
     * notifyItem call or notifyDataSetChanged to redraw the rows.
     */
    public void setRecordData(List<MediaRecord> data) {
        mData = data;
    }

    @NonNull
    @Override
    public RealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_recent, parent, false);
        return new RealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RealViewHolder holder, int position) {
        MediaRecord record = mData.get(position);
        final String source = record.getSource();

        holder.tv_recent_item_filename.setText(record.getFilename());
        holder.tv_recent_item_fullname.setText(source);
        // Listeners are set again on every bind because holders are recycled between records; each
        // lambda captures this record's source and this bind's position.
        holder.itemView.setOnClickListener(v -> mSelectedItemCallback.onSelected(source));
        holder.iv_recent_item_favour.setOnClickListener(v -> mSelectedItemCallback.onClickFavour(source, position));
        holder.iv_recent_item_remove.setOnClickListener(v -> mSelectedItemCallback.onClickRemove(source, position));

        // ic_favour_2 marks a record that FavourStorage holds, ic_favour_1 one it does not. The
        // check runs at bind time, so a rebind picks up any change in favour state.
        if (FavourStorage.get().isContain(record)) {
            Glide.with(holder.itemView).load(R.drawable.ic_favour_2).into(holder.iv_recent_item_favour);
        } else {
            Glide.with(holder.itemView).load(R.drawable.ic_favour_1).into(holder.iv_recent_item_favour);
        }

        // 加载media信息
        MediaUtils.loadMediaInfo(holder.iv_recent_item_thumbnail, holder.tv_recent_item_duration, record);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setRecordData is first called, shows as an empty list.
        return (mData == null) ? 0 : mData.size();
    }


    static class RealViewHolder extends RecyclerView.ViewHolder {

        TextView tv_recent_item_filename;
        TextView tv_recent_item_fullname;
        ImageView iv_recent_item_remove;
        ImageView iv_recent_item_favour;
        ImageView iv_recent_item_thumbnail;
        TextView tv_recent_item_duration;

        public RealViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_recent_item_filename = itemView.findViewById(R.id.tv_recent_item_filename);
            tv_recent_item_fullname = itemView.findViewById(R.id.tv_recent_item_fullname);
            iv_recent_item_remove = itemView.findViewById(R.id.iv_recent_item_remove);
            iv_recent_item_favour = itemView.findViewById(R.id.iv_recent_item_favour);

            iv_recent_item_thumbnail = itemView.findViewById(R.id.iv_recent_item_thumbnail);
            tv_recent_item_duration = itemView.findViewById(R.id.tv_recent_item_duration);
        }
    }
}
