/*
 * A screen for browsing saved words: it places the word list fragment in the container and keeps
 * the detail view hidden until displayWordDetail is called.
 */
package cool.aipie.player.app.words;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.words.bean.Word;
import cool.aipie.player.app.words.bean.WordTranslates;
import cool.aipie.player.app.words.list.WordsListFragment;

public class WordsActivity extends BaseActivity {
    private SimpleActionBar sab_words_actionbar;
    private WordDisplayView wdv_words;
    private FrameLayout fl_words_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words);
        initView();

        wdv_words.setVisibility(View.GONE);

        WordsListFragment fragment = new WordsListFragment();
        // Sets the fragment's activity reference directly, so the reference exists even before the
        // fragment attaches.
        fragment.setAttachActivity(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // savedInstanceState is not checked, so on recreation a new list fragment replaces the one
        // the fragment manager restored.
        transaction.replace(R.id.fl_words_container, fragment);
        transaction.commit();
    }

    /**
     * Queries the database on the calling thread. Once shown, the detail view stays visible,
     * because nothing in this class hides it again.
     */
    public void displayWordDetail(Word word) {
        wdv_words.setVisibility(View.VISIBLE);
        WordTranslates wordTranslates = WordDatabase.get().queryWordTranslates(word);
        wdv_words.setData(wordTranslates);
    }

    public void setActionBarTitle(String title) {
        sab_words_actionbar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        sab_words_actionbar = findViewById(R.id.sab_words_actionbar);
        wdv_words = findViewById(R.id.wdv_words);
        fl_words_container = findViewById(R.id.fl_words_container);
    }
}
