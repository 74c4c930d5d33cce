/*
 * Binds a list of FileEntity rows into a RecyclerView, drawing each row as either a folder or a
 * media file inside one inflated layout by switching which of two containers is visible. Row taps
 * and favour taps go to a SelectedItemCallback as the row's source path, and favour taps also
 * carry the bound position. The favour icon is chosen from FavourStorage membership at bind time,
 * so the owner must notify the adapter after toggling a favour. The adapter keeps the caller's
 * list reference as given and never notifies on its own.
 */
package cool.aipie.player.app.explorer.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.explorer.MediaRecord;
import cool.aipie.player.app.utils.MediaUtils;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.RealViewHolder> {
    private final SelectedItemCallback mSelectedItemCallback;
    private List<FileEntity> mData;
    /**
     * When false, both row kinds hide their favour icon with GONE, so onClickFavour cannot fire
     * from this adapter.
     */
    private boolean mFavourItemVisible;

    public FilesAdapter(SelectedItemCallback selectedItemCallback, boolean favourItemVisible) {
        mSelectedItemCallback = selectedItemCallback;
        mFavourItemVisible = favourItemVisible;
    }

    /**
     * Stores the reference only and makes no notify call, so the caller must notify the
     * RecyclerView afterwards; changes the caller later makes to this list appear on the next
     * bind.
     */
    public void setData(List<FileEntity> list) {
        mData = list;
    }

    @NonNull
    @Override
    public RealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the returned row itself.
        View itemView = inflater.inflate(R.layout.rv_files, parent, false);
        return new RealViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RealViewHolder holder, final int position) {
        // The click lambdas below capture this bind-time position, so they keep reporting it until
        // the row is bound again.
        FileEntity fileEntity = mData.get(position);
        MediaRecord mediaRecord = fileEntity.getMediaRecord();
        String source = mediaRecord.getSource();
        String filename = mediaRecord.getFilename();
        boolean isFolder = fileEntity.isFolder();
        // ic_favour_2 is drawn when the record is a stored favour and ic_favour_1 otherwise.
        Integer favourSelected = R.drawable.ic_favour_2;
        Integer favourNormal = R.drawable.ic_favour_1;
        // Holders are recycled between folder rows and file rows, so each branch sets the
        // visibility of both containers; otherwise a reused row could show the parts of both
        // kinds.
        if (isFolder) {
            holder.cl_files_item_folder.setVisibility(View.VISIBLE);
            holder.cl_files_item_video.setVisibility(View.GONE);
            holder.iv_files_item_folder_favour.setVisibility(mFavourItemVisible ? View.VISIBLE : View.GONE);

            holder.tv_files_item_folder_name.setText(filename);
            // Folder rows navigate through onClickFolder on their container and never call
            // onSelected.
            holder.cl_files_item_folder.setOnClickListener(view -> {
                mSelectedItemCallback.onClickFolder(source);
            });
            holder.iv_files_item_folder_favour.setOnClickListener(view -> {
                mSelectedItemCallback.onClickFavour(source, position);
            });
            // Membership is looked up with the whole MediaRecord, while FilesFragment adds and
            // removes favours by path string.
            if (FavourStorage.get().isContain(mediaRecord)) {
                Glide.with(holder.itemView)
                        .load(favourSelected)
                        .into(holder.iv_files_item_folder_favour);
            } else {
                Glide.with(holder.itemView)
                        .load(favourNormal)
                        .into(holder.iv_files_item_folder_favour);
            }
        } else {
            holder.cl_files_item_folder.setVisibility(View.GONE);
            holder.cl_files_item_video.setVisibility(View.VISIBLE);
            holder.iv_files_item_favour.setVisibility(mFavourItemVisible ? View.VISIBLE : View.GONE);

            holder.tv_files_item_filename.setText(filename);
            // The second text line shows the full source path under the short filename.
            holder.tv_files_item_fullname.setText(source);
            // File rows take clicks on the whole row view rather than on their container.
            holder.itemView.setOnClickListener(view -> {
                mSelectedItemCallback.onSelected(source);
            });
            holder.iv_files_item_favour.setOnClickListener(view -> {
                mSelectedItemCallback.onClickFavour(source, position);
            });
            if (FavourStorage.get().isContain(mediaRecord)) {
                Glide.with(holder.itemView)
                        .load(favourSelected)
                        .into(holder.iv_files_item_favour);
            } else {
                Glide.with(holder.itemView)
                        .load(favourNormal)
                        .into(holder.iv_files_item_favour);
            }
            // Thumbnail and duration are loaded only for file rows; folder rows never call
            // MediaUtils.
            MediaUtils.loadMediaInfo(holder.iv_files_item_thumbnail, holder.tv_files_item_duration, mediaRecord);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has been called, so an adapter attached early shows an empty
        // list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the views of both row kinds once per inflated row, so onBindViewHolder only sets
     * their contents.
     */
    static class RealViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl_files_item_folder;
        ImageView iv_files_item_folder;
        TextView tv_files_item_folder_name;
        ImageView iv_files_item_folder_favour;

        ConstraintLayout cl_files_item_video;
        TextView tv_files_item_filename;
        TextView tv_files_item_fullname;
        ImageView iv_files_item_thumbnail;
        TextView tv_files_item_duration;
        ImageView iv_files_item_favour;

        public RealViewHolder(@NonNull View itemView) {
            super(itemView);

            cl_files_item_folder = itemView.findViewById(R.id.cl_files_item_folder);
            iv_files_item_folder = itemView.findViewById(R.id.iv_files_item_folder);
            tv_files_item_folder_name = itemView.findViewById(R.id.tv_files_item_folder_name);
            iv_files_item_folder_favour = itemView.findViewById(R.id.iv_files_item_folder_favour);

            cl_files_item_video = itemView.findViewById(R.id.cl_files_item_video);
            tv_files_item_filename = itemView.findViewById(R.id.tv_files_item_filename);
            tv_files_item_fullname = itemView.findViewById(R.id.tv_files_item_fullname);
            iv_files_item_thumbnail = itemView.findViewById(R.id.iv_files_item_thumbnail);
            tv_files_item_duration = itemView.findViewById(R.id.tv_files_item_duration);
            iv_files_item_favour = itemView.findViewById(R.id.iv_files_item_favour);
        }
    }

    /**
     * Implemented by the owning fragment; each method receives the row's source path as a string.
     */
    public interface SelectedItemCallback {

        void onSelected(String file);

        void onClickFolder(String folder);

        void onClickFavour(String file, int position);
    }
}
