/*
 * Binds MediaRecord entries into RecyclerView rows showing filename, full source path, thumbnail,
 * duration and a favour icon. Row taps and favour taps go to a SelectedItemCallback with the
 * record's source path, and favour taps also carry the bound position. The icon reflects
 * FavourStorage at bind time, so the owner has to notify after toggling a favour. setRecordData
 * only stores the list reference and makes no notify call.
 */
package cool.aipie.player.app.explorer.media;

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

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.RealViewHolder> {
    private final SelectedItemCallback mSelectedItemCallback;
    private List<MediaRecord> mData;

    public MediaAdapter(SelectedItemCallback selectedItemCallback) {
        mSelectedItemCallback = selectedItemCallback;
    }

    public void setRecordData(List<MediaRecord> list) {
        mData = list;
    }

    @NonNull
    @Override
    public RealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.rv_media, parent, false);
        return new RealViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RealViewHolder holder, final int position) {
        // The position captured by the favour lambda is the one at bind time and stays until the
        // row is bound again.
        MediaRecord mediaRecord = mData.get(position);
        String source = mediaRecord.getSource();
        holder.tv_media_item_filename.setText(mediaRecord.getFilename());
        holder.tv_media_item_fullname.setText(source);
        holder.itemView.setOnClickListener(view -> {
            mSelectedItemCallback.onSelected(source);
        });
        holder.iv_media_item_favour.setOnClickListener(view -> {
            mSelectedItemCallback.onClickFavour(source, position);
        });
        // Membership is looked up with the MediaRecord itself, while MediaFragment adds and
        // removes favours by path.
        if (FavourStorage.get().isContain(mediaRecord)) {
            Glide.with(holder.itemView)
                    .load(R.drawable.ic_favour_2)
                    .into(holder.iv_media_item_favour);
        } else {
            Glide.with(holder.itemView)
                    .load(R.drawable.ic_favour_1)
                    .into(holder.iv_media_item_favour);
        }
        MediaUtils.loadMediaInfo(holder.iv_media_item_thumbnail, holder.tv_media_item_duration, mediaRecord);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setRecordData has been called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    static class RealViewHolder extends RecyclerView.ViewHolder {

        TextView tv_media_item_filename;
        TextView tv_media_item_fullname;
        ImageView iv_media_item_thumbnail;
        TextView tv_media_item_duration;
        ImageView iv_media_item_favour;

        public RealViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_media_item_filename = itemView.findViewById(R.id.tv_media_item_filename);
            tv_media_item_fullname = itemView.findViewById(R.id.tv_media_item_fullname);
            iv_media_item_favour = itemView.findViewById(R.id.iv_media_item_favour);
            iv_media_item_thumbnail = itemView.findViewById(R.id.iv_media_item_thumbnail);
            tv_media_item_duration = itemView.findViewById(R.id.tv_media_item_duration);
        }
    }

    public interface SelectedItemCallback {

        void onSelected(String file);

        void onClickFavour(String path, int position);
    }
}
