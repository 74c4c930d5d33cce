/*
 * A fragment that lists words in pages of 30 from WordDatabase, either for every word or for one
 * chosen scene, sorted by last query time in descending order. update() clears the list back to
 * page 0 and reloads it; load-more adds the next page to the same list. Tapping the filter opens
 * WordsSceneFragment on the back stack when no scene is set, and a picked scene comes back through
 * the callback, which sets mScene and reloads. When a scene is already set, tapping the filter
 * clears it instead. A word tap opens its details in the hosting activity.
 */
package cool.aipie.player.app.words.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import cool.aipie.player.app.R;
import cool.aipie.player.app.words.BaseWordsFragment;
import cool.aipie.player.app.words.WordDatabase;
import cool.aipie.player.app.words.bean.Scene;
import cool.aipie.player.app.words.bean.Word;
import cool.aipie.player.app.words.scene.WordsSceneFragment;

import java.util.List;

public class WordsListFragment extends BaseWordsFragment {

    private RecyclerView rv_words_list_container;
    private SmartRefreshLayout srl_words_list_refresh;
    private WordsListAdapter mWordsListAdapter;
    private List<Word> mWordData;
    private TextView tv_words_list_filter;
    private LinearLayout ll_words_list_sort;
    private TextView tv_words_list_sort;
    private WordsSceneFragment mWordsSceneFragment;
    private LinearLayout ll_words_list_filter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWordsListAdapter = new WordsListAdapter();
        // The picked scene becomes the filter, and the list restarts from its first page.
        mWordsSceneFragment = new WordsSceneFragment(new WordsSceneFragment.OnSceneSelectedCallback() {
            @Override
            public void onSelected(Scene scene) {
                mScene = scene;
                mPage = 0;
                update();
            }
        });
        // The scene picker gets this fragment's activity, because it reaches the fragment manager
        // and the action bar through it.
        mWordsSceneFragment.setAttachActivity(mWordsActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_words_list, container, false);
        initView(inflate);
        rv_words_list_container.setAdapter(mWordsListAdapter);
        rv_words_list_container.setLayoutManager(new LinearLayoutManager(getContext()));
        srl_words_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                update();
                // The query runs synchronously inside update(), so the spinner can be closed at
                // once.
                refreshLayout.finishRefresh();
            }
        });
        srl_words_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is moved on before the query, so the first load-more asks for
                // page 1 after update() loaded page 0.
                mPage++;
                List<Word> words = WordDatabase.get().queryWordByScene(mScene, mPage, mPageMaxSize, mSort);
                if (words.size() > 0) {

                    // New rows go after the existing ones. For example, 30 rows plus 12 new ones
                    // are inserted at positions 30 to 41.
                    int positionStart = mWordData.size();
                    mWordData.addAll(words);
                    mWordsListAdapter.notifyItemRangeInserted(positionStart, words.size());
                    refreshLayout.finishLoadMore(true);
                } else {
                    // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData): no delay,
                    // success, and no further loading; update() clears that flag again through
                    // resetNoMoreData.
                    refreshLayout.finishLoadMore(0, true, true);
                }

            }
        });
        mWordsListAdapter.setOnWordClickListener(new WordsListAdapter.OnWordClickListener() {
            @Override
            public void onItemClick(Word word, int position, int preSelectedPos) {
                mWordsActivity.displayWordDetail(word);
                // Rebinding the old row makes convert() paint it as unselected, since mActivePos
                // has already moved to the new row.
                mWordsListAdapter.notifyItemChanged(preSelectedPos);
            }
        });
        ll_words_list_filter.setOnClickListener(v -> {
                    if (mScene == null) {
                        //scene view
                        FragmentTransaction beginTransaction = mWordsActivity.getSupportFragmentManager().beginTransaction();
                        beginTransaction.replace(R.id.fl_words_container, mWordsSceneFragment);
                        // Adding to the back stack lets the picker's popBackStack() return to this
                        // list.
                        beginTransaction.addToBackStack(null);
                        beginTransaction.commit();
                    } else {
                        mScene = null;
                        // A second tap on the filter drops the scene and shows all words again.
                        update();
                    }

                }
        );
        update();
        return inflate;
    }

    /**
     * Passed as is to the database query as the sort order.
     */
    private String mSort = "last_query_time desc";
    private Scene mScene = null;
    private int mPage = 0;
    private final int mPageMaxSize = 30;//每次加载显示的个数

    /**
     * Resets paging to page 0 and clears the no-more-data state, so load-more works again after an
     * earlier page came back empty.
     */
    private void update() {
        if (mScene != null) {
            tv_words_list_filter.setText(R.string.common2_scene);
        } else {
            tv_words_list_filter.setText(R.string.common2_total);
        }
        mPage = 0;
        srl_words_list_refresh.resetNoMoreData();
        // This list is the one load-more appends to; it is swapped for a new one on every update.
        mWordData = WordDatabase.get().queryWordByScene(mScene, mPage, mPageMaxSize, mSort);
        mWordsListAdapter.setData(mWordData);
        mWordsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWordsActivity.setActionBarTitle(getString(R.string.word_title));
    }

    private void initView(View inflate) {
        rv_words_list_container = inflate.findViewById(R.id.rv_words_list_container);
        srl_words_list_refresh = inflate.findViewById(R.id.srl_words_list_refresh);
        tv_words_list_filter = inflate.findViewById(R.id.tv_words_list_filter);
        ll_words_list_filter = inflate.findViewById(R.id.ll_words_list_filter);
        tv_words_list_sort = inflate.findViewById(R.id.tv_words_list_sort);
        ll_words_list_sort = inflate.findViewById(R.id.ll_words_list_sort);
    }


}
