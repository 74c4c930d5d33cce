/*
 * Shows favourite records in a RecyclerView, each either as a folder row or as a media row within
 * one item layout. setRecordData keeps the list by reference and raises no change events, so the
 * owner must send the matching notify calls itself. Each bind checks the file system to choose
 * between the two sub-layouts and wires taps to the SelectedItemCallback with the record's path.
 * Media rows also pass their thumbnail and duration views to MediaUtils along with the record. A
 * removal is reported with the row's bound position so the owner can update storage and notify the
 * adapter.
 */
package cool.aipie.player.app.explorer.favour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.explorer.MediaRecord;
import cool.aipie.player.app.utils.MediaUtils;

import java.io.File;
import java.util.List;

public class FavourAdapter extends RecyclerView.Adapter<FavourAdapter.RealViewHolder> {

  private final SelectedItemCallback mSelectedItemCallback;
  /**
   * Null until setRecordData is called; getItemCount then returns 0, so no row is bound against
   * it.
   */
  private List<MediaRecord> mData;

  public FavourAdapter(SelectedItemCallback selectedItemCallback) {
    mSelectedItemCallback = selectedItemCallback;
  }

  public void setRecordData(List<MediaRecord> records) {
    mData = records;
  }

  @NonNull
  @Override
  public RealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Passing false leaves attaching the row to the RecyclerView itself.
    var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_favour, parent, false);
    return new RealViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull RealViewHolder holder, int position) {
    var record = mData.get(position);
    // File.isDirectory is false for a path that no longer exists, so a deleted folder is shown as
    // a media row.
    var file = new File(record.getSource());
    var nameString = record.getSource();
    if (file.isDirectory()) {
      // Both visibilities are set on every bind because holders are reused; without this, a holder
      // last used for a media row would keep showing that layout.
      holder.cl_favour_item_folder.setVisibility(View.VISIBLE);
      holder.cl_favour_item_video.setVisibility(View.GONE);
      holder.tv_favour_item_folder_name.setText(record.getFilename());
      holder.tv_favour_item_folder_fullname.setText(nameString);
      // Listeners are reassigned on each bind for the same reason, so each one captures the path
      // of the record currently bound.
      holder.itemView.setOnClickListener(v -> {
        mSelectedItemCallback.onSelected(nameString);
      });
      holder.iv_favour_item_folder_remove.setOnClickListener(v -> {
        // The captured position is the one at bind time, so after a removal it stays right only if
        // later rows are rebound; FavourFragment does that with notifyItemRangeChanged.
        mSelectedItemCallback.onClickRemove(nameString, position);
      });
    } else {
      holder.cl_favour_item_folder.setVisibility(View.GONE);
      holder.cl_favour_item_video.setVisibility(View.VISIBLE);
      holder.tv_favour_item_filename.setText(record.getFilename());
      holder.tv_favour_item_fullname.setText(nameString);
      holder.itemView.setOnClickListener(v -> {
        mSelectedItemCallback.onSelected(nameString);
      });
      holder.iv_favour_item_remove.setOnClickListener(v -> {
        mSelectedItemCallback.onClickRemove(nameString, position);
      });
      MediaUtils.loadMediaInfo(holder.iv_favour_item_thumbnail, holder.tv_favour_item_duration, record);
    }
  }

  @Override
  public int getItemCount() {
    // A list that was never set counts as empty.
    return mData == null ? 0 : mData.size();
  }

  /**
   * Holds the views of one row, looked up once when the holder is created and not again on each
   * bind.
   */
  static class RealViewHolder extends RecyclerView.ViewHolder {

    TextView tv_favour_item_filename;
    TextView tv_favour_item_fullname;
    ImageView iv_favour_item_remove;
    ImageView iv_favour_item_thumbnail;
    TextView tv_favour_item_duration;
    ImageView iv_favour_item_folder;
    TextView tv_favour_item_folder_name;
    ImageView iv_favour_item_folder_remove;
    ImageView iv_favour_item_folder_right;
    ConstraintLayout cl_favour_item_folder;
    ConstraintLayout cl_favour_item_video;
    TextView tv_favour_item_folder_fullname;


    public RealViewHolder(@NonNull View root) {
      super(root);
      tv_favour_item_filename = root.findViewById(R.id.tv_favour_item_filename);
      tv_favour_item_fullname = root.findViewById(R.id.tv_favour_item_fullname);
      iv_favour_item_remove = root.findViewById(R.id.iv_favour_item_remove);
      iv_favour_item_thumbnail = root.findViewById(R.id.iv_favour_item_thumbnail);
      tv_favour_item_duration = root.findViewById(R.id.tv_favour_item_duration);
      iv_favour_item_folder = root.findViewById(R.id.iv_favour_item_folder);
      tv_favour_item_folder_name = root.findViewById(R.id.tv_favour_item_folder_name);
      iv_favour_item_folder_remove = root.findViewById(R.id.iv_favour_item_folder_remove);
      iv_favour_item_folder_right = root.findViewById(R.id.iv_favour_item_folder_right);
      cl_favour_item_folder = root.findViewById(R.id.cl_favour_item_folder);
      cl_favour_item_video = root.findViewById(R.id.cl_favour_item_video);
      tv_favour_item_folder_fullname = root.findViewById(R.id.tv_favour_item_folder_fullname);
    }
  }

  /**
   * Implemented by the owning page. For onClickRemove, position is the adapter position captured
   * when the tapped row was last bound.
   */
  public interface SelectedItemCallback {
    /**
     * 选中回调
     *
     * @param path 地址
     */
    void onSelected(String path);

    /**
     * 移除回调
     *
     * @param path 地址
     */
    void onClickRemove(String path, int position);
  }
}
