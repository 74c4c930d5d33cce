/*
 * Shows the other stored sentences that contain the same word, taken from the local word database.
 * search queries the database, keeps only the entries whose sentence differs from the current one,
 * then drawSameScene rebuilds the row list. The rows are view holders made by a private adapter
 * and kept across calls, so a later search reuses them instead of inflating again. The header is
 * hidden at start and is shown only when at least one row remains.
 */
package cool.aipie.player.app.componse.translate.annex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.adapter.BaseAdapter;
import cool.aipie.player.app.utils.FileUtils;
import cool.aipie.player.app.words.WordDatabase;
import cool.aipie.player.app.words.bean.Translate;

import java.util.ArrayList;
import java.util.List;

/**
 * 同场景单词
 */

public class WordSceneView extends ConstraintLayout {
    /**
     * Filled by search and handed to the adapter on each redraw, so the adapter and this view read
     * the same list.
     */
    private List<Translate> mData = new ArrayList<>();

    private TextView tv_same_scene_header;
    private LinearLayout ll_same_scene;

    private SameSceneAdapter mSameSceneAdapter;
    /**
     * Grows to the largest result count seen and never shrinks; holders beyond the current count
     * stay cached but detached.
     */
    private List<SameSceneAdapter.RealViewHolder> mSameSceneHolder = new ArrayList<>();

    public WordSceneView(Context context) {
        super(context);
        init();
    }

    public WordSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        // With attachToRoot true, inflate returns this view itself, so the lookups in initView
        // search the layout now placed beneath it.
        View child = LayoutInflater.from(getContext()).inflate(R.layout.layout_same_scene, this, true);
        initView(child);

        mSameSceneAdapter = new SameSceneAdapter();
        // Stays hidden until a search finds at least one other sentence.
        tv_same_scene_header.setVisibility(GONE);
    }

    /**
     * The sentence must not be null, because equals is called on it for every entry. For example,
     * if 3 entries come back and one has this exact sentence, 2 rows are shown. The word is
     * searched as the word book stores it, lowercased and trimmed.
     */
    public void search(String word,String sentence){
        // Clearing first keeps rows from an earlier word out of the new result.
        mData.clear();
        List<Translate> sceneWords = WordDatabase.get().queryTranslateByWord(word.toLowerCase().trim());
        for (Translate item : sceneWords) {
            // An entry whose sentence is null never equals the given sentence, so that entry is
            // kept.
            if (!sentence.equals(item.getSentence())){
                mData.add(item);
            }
        }
        drawSameScene();
    }

    private void drawSameScene() {
        tv_same_scene_header.setVisibility(mData.size() == 0 ? GONE : VISIBLE);

        // A view can have only one parent, so cached item views must be detached here before the
        // loop adds them again.
        ll_same_scene.removeAllViews();
        mSameSceneAdapter.setData(mData);
        for (int i = 0; i < mData.size(); i++) {
            // 复用已创建的 holder，不够时再创建
            if (mSameSceneHolder.size() <= i) {
                SameSceneAdapter.RealViewHolder holder = mSameSceneAdapter.onCreateViewHolder(ll_same_scene, 0);
                mSameSceneHolder.add(holder);
            }
            SameSceneAdapter.RealViewHolder holder = mSameSceneHolder.get(i);
            mSameSceneAdapter.convert(holder, i);
            ll_same_scene.addView(holder.itemView);
        }
    }
    private void initView(View child) {
        ll_same_scene = child.findViewById(R.id.ll_same_scene);
        tv_same_scene_header = child.findViewById(R.id.tv_same_scene_header);
    }

    /**
     * Used only to create and bind holders by hand; no RecyclerView is attached to it.
     */
    private static class SameSceneAdapter extends BaseAdapter<Translate, SameSceneAdapter.RealViewHolder> {

        @Override
        public void convert(SameSceneAdapter.RealViewHolder holder, int position) {
            Translate item = getData(position);
            // Only the file name of the stored source path is shown, not the full path.
            holder.tv_word_display_source.setText(FileUtils.getFileName(item.getSource()));
            holder.tv_same_scene_sentence.setText(item.getSentence());
        }

        @Override
        public SameSceneAdapter.RealViewHolder getViewHolder(View view) {
            return new RealViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.rv_same_scene;
        }

        private class RealViewHolder extends RecyclerView.ViewHolder {
            TextView tv_word_display_source;
            TextView tv_same_scene_sentence;

            RealViewHolder(View itemView) {
                super(itemView);

                tv_word_display_source = itemView.findViewById(R.id.tv_word_display_source);
                tv_same_scene_sentence = itemView.findViewById(R.id.tv_same_scene_sentence);
            }
        }
    }

}
