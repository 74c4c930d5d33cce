/*
 * A scene picker shown on top of the words list: it loads scenes from WordDatabase in pages of 10,
 * with pull-down refresh turned off and only load-more enabled. Tapping a scene hands it to the
 * OnSceneSelectedCallback given in the constructor, then pops the back stack to return to the
 * caller. Paging state lives in mPage and mSceneData, which update() resets and load-more extends.
 */
package cool.aipie.player.app.words.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import cool.aipie.player.app.R;
import cool.aipie.player.app.words.BaseWordsFragment;
import cool.aipie.player.app.words.WordDatabase;
import cool.aipie.player.app.words.bean.Scene;

import java.util.List;

public class WordsSceneFragment extends BaseWordsFragment {

    private RecyclerView rv_words_scene_container;
    private SmartRefreshLayout srl_words_scene_refresh;
    private WordsSceneAdapter mWordsSceneAdapter;
    private List<Scene> mSceneData;
    private int mPage = 0;
    /**
     * Scenes per page, fewer than the word list's 30 rows per page.
     */
    private final int mPageMaxSize = 10;
    private OnSceneSelectedCallback mOnSceneSelectedCallback;

    public WordsSceneFragment(OnSceneSelectedCallback onSceneSelectedCallback) {
        super();
        // The words list passes a callback that sets its scene filter and reloads its rows.
        mOnSceneSelectedCallback = onSceneSelectedCallback;
    }

    /**
     * Used by the fragment manager when it restores the words screen with this fragment on its
     * back stack.
     */
    public WordsSceneFragment() {
        super();
    }

    public interface OnSceneSelectedCallback {
        void onSelected(Scene scene);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWordsSceneAdapter = new WordsSceneAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_words_scene, container, false);
        initView(inflate);
        rv_words_scene_container.setAdapter(mWordsSceneAdapter);
        rv_words_scene_container.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only load-more is offered; the list is reloaded through update() each time the view is
        // created.
        srl_words_scene_refresh.setEnableRefresh(false);
        srl_words_scene_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is moved on before the query, so the first load-more fetches
                // page 1 after page 0.
                mPage++;
                List<Scene> scenes = WordDatabase.get().queryScene(mPage, mPageMaxSize);
                if (scenes.size() > 0) {
                    int positionStart = mSceneData.size();
                    mSceneData.addAll(scenes);
                    mWordsSceneAdapter.notifyItemRangeInserted(positionStart, scenes.size());
                    refreshLayout.finishLoadMore(true);
                } else {
                    // No delay, success, and no more data, so the footer stops asking for pages;
                    // mPage has still been increased.
                    refreshLayout.finishLoadMore(0, true, true);
                }

            }
        });
        mWordsSceneAdapter.setOnSceneClickListener(new WordsSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(Scene scene) {
                // The callback runs first, so the words list has its new scene before this
                // fragment is popped.
                mOnSceneSelectedCallback.onSelected(scene);
                // Goes back to the words list, which added this fragment with addToBackStack.
                mWordsActivity.getSupportFragmentManager().popBackStack();
            }
        });
        update();
        return inflate;
    }

    private void update() {
        // Starts over from page 0 and replaces the list that load-more appends to.
        mPage = 0;
        mSceneData = WordDatabase.get().queryScene(mPage, mPageMaxSize);
        mWordsSceneAdapter.setData(mSceneData);
        mWordsSceneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the title is set again whenever this picker comes back into
        // view.
        mWordsActivity.setActionBarTitle(getString(R.string.common2_select_scene));
    }

    private void initView(View inflate) {
        rv_words_scene_container = inflate.findViewById(R.id.rv_words_scene_container);
        srl_words_scene_refresh = inflate.findViewById(R.id.srl_words_scene_refresh);
    }


}
