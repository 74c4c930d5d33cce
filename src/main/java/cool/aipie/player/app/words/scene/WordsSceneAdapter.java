/*
 * A RecyclerView adapter that shows each Scene as a thumbnail decoded from its snapshot string,
 * the file name taken from its source path, and the full source path. A tap on a row passes that
 * Scene to the listener set through setOnSceneClickListener.
 */
package cool.aipie.player.app.words.scene;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.adapter.BaseAdapter;
import cool.aipie.player.app.utils.FileUtils;
import cool.aipie.player.app.utils.ImageUtils;
import cool.aipie.player.app.words.bean.Scene;

public class WordsSceneAdapter extends BaseAdapter<Scene, WordsSceneAdapter.RealViewHolder> {

    private OnSceneClickListener mOnSceneClickListener;

    public static class RealViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_word_scene_item_thumbnail;
        TextView tv_word_scene_item_filename;
        TextView tv_word_scene_item_fullname;

        public RealViewHolder(View view) {
            super(view);
            iv_word_scene_item_thumbnail = view.findViewById(R.id.iv_word_scene_item_thumbnail);
            tv_word_scene_item_filename = view.findViewById(R.id.tv_word_scene_item_filename);
            tv_word_scene_item_fullname = view.findViewById(R.id.tv_word_scene_item_fullname);
        }
    }

    @Override
    public void convert(RealViewHolder holder, int position) {
        Scene data = getData(position);
        String snapshot = data.getSnapshot();
        // When there is no snapshot, the image view is cleared, so a reused row shows no other
        // scene's thumbnail.
        if (snapshot != null) {
            // ImageUtils turns the stored snapshot string into a Bitmap for the thumbnail.
            Bitmap bitmap = ImageUtils.stringToBitmap(snapshot);
            holder.iv_word_scene_item_thumbnail.setImageBitmap(bitmap);
        } else {
            holder.iv_word_scene_item_thumbnail.setImageBitmap(null);
        }
        // The top line shows just the file name taken from the source path, and the line below
        // shows the whole path.
        holder.tv_word_scene_item_filename.setText(FileUtils.getFileName(data.getSource()));
        holder.tv_word_scene_item_fullname.setText(data.getSource());
        holder.itemView.setOnClickListener(view -> {
            // The listener must be set before a row is tapped; WordsSceneFragment sets it in
            // onCreateView.
            mOnSceneClickListener.onItemClick(data);
        });
    }

    @Override
    public RealViewHolder getViewHolder(View view) {
        return new RealViewHolder(view);
    }


    public void setOnSceneClickListener(OnSceneClickListener onSceneClickListener) {
        mOnSceneClickListener = onSceneClickListener;
    }

    public interface OnSceneClickListener {
        //当前元素对象
        void onItemClick(Scene scene);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_word_scene;
    }
}
