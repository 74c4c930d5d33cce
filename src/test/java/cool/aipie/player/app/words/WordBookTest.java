/*
 * Tests the word book screen and WordDatabase beneath it. Rows come from WordDatabase.insert with
 * LookUpTest.translation bodies, seek 12.5 and a 4x4 frame. The UI tests page and refresh the
 * SmartRefreshLayout with synthetic drags from pull(), reach rows through row() and read row
 * highlights from their ColorDrawable. The database test traces how duplicate words and sentences
 * collapse, how scenes take snapshots, how paging returns rows and how rows are split by user. For
 * the user check it swaps User's private mData by reflection and restores it in a finally block.
 */
package cool.aipie.player.app.words;

import static cool.aipie.player.app.words.LookUpTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.user.User;
import cool.aipie.appsdk.user.UserEntity;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.player.DefaultPlayerActivity;
import cool.aipie.player.app.utils.ImageUtils;
import cool.aipie.player.app.words.bean.Scene;
import cool.aipie.player.app.words.bean.Translate;
import cool.aipie.player.app.words.bean.Word;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The word book, and the word database under it. */
public class WordBookTest extends AppTestBase {
    /**
     * Holds v0.mp4, the only video that exists on disk.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Snapshot for inserted rows; tests read its width of 4 back.
     */
    private final Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    /**
     * Every helper insert uses seek 12.5, later checked as the player's seek extra.
     */
    private void insert(String word, String sentence, String source) {
        WordDatabase.get().insert(word, sentence, LookUpTest.translation(word), source, 12.5f, 0, frame);
    }

    /** Pulls the list past its end (dy < 0) or its start (dy > 0), as a finger does. */
    private void pull(SmartRefreshLayout layout, RecyclerView list, int dy) {
        // Shows the last or first item so the drag works at the end where loading or refreshing
        // begins.
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        idle();
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2, y = layout.getHeight() / 2;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, each adding a tenth of dy: for -400 the finger goes 40 px up
            // per step.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Gives the load or refresh the drag set off time to finish.
        idleFor(2000);
    }

    /**
     * Scrolls and idles so the holder is laid out; findViewHolderForAdapterPosition gives null for
     * a position not laid out.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int background(View row) {
        // Throws ClassCastException if the row background is not a ColorDrawable.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void wordBookPagesFiltersAndOpensAWord() throws Exception {
        // 35 words w0..w34 (w34 newest) from 12 videos v0..v11; only v0 exists; w34 was also met in v0
        RuntimeEnvironment.getApplication();
        String dir = tmp.getRoot().getAbsolutePath();
        new File(dir, "v0.mp4").createNewFile();
        // i % 12 sends w0, w12, w24 to v0 and w10, w22, w34 to v10, so v0 holds four words and w34
        // two sentences.
        for (int i = 0; i < 35; i++) insert("w" + i, "s" + i, dir + "/v" + (i % 12) + ".mp4");
        insert("w34", "second", dir + "/v0.mp4");
        // Last query time 1000 + index makes w34 newest and w0 oldest.
        for (Word w : Word.listAll(Word.class)) {
            w.setLastQueryTime(1000 + Integer.parseInt(w.getWord().substring(1)));
            w.save();
        }
        // Word audio off so selecting a row creates no player; only the read button does.
        StorageFactory.get().save("SETTING_DO_WORD_AUDIO", false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.host() + "word_player/tts?word=w33"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> voices = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voices.add(shadow));

        WordsActivity a = start(new Intent(RuntimeEnvironment.getApplication(), WordsActivity.class));
        RecyclerView list = a.findViewById(R.id.rv_words_list_container);
        SmartRefreshLayout words = a.findViewById(R.id.srl_words_list_refresh);
        // First page is 30 of the 35 words.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(List.of("单词本", "全部", "最近查询", "w34", "n. w34-zh "), texts(a).subList(0, 5));
        // Pulling past the end loads the last five; row 34 is the oldest, w0.
        pull(words, list, -400);
        assertEquals(35, list.getAdapter().getItemCount());
        assertNotNull(find(row(list, 34), "w0"));
        pull(words, list, -400);
        assertEquals(35, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, words.getState());
        // A second pull adds nothing and leaves the layout idle.
        assertFalse(words.autoLoadMore()); // no more data
        // pull to refresh: paging restarts with the newest word first
        insert("x1", "s", dir + "/v1.mp4");
        pull(words, list, 600);
        assertEquals(30, list.getAdapter().getItemCount());
        // Refresh reloads one page of 30 with x1 on top, so rows 1 and 2 are w34 and w33.
        assertNotNull(find(row(list, 0), "x1"));

        // a row is highlighted and its word shown
        View w33 = row(list, 2);
        w33.performClick();
        // The tapped row is highlighted and the word panel shows its translation lines, a blank
        // line and its tags.
        assertEquals(0xFF9AB7CF, background(w33));
        assertEquals(View.VISIBLE, a.findViewById(R.id.wdv_words).getVisibility());
        assertEquals("w33", ((TextView) a.findViewById(R.id.tv_word_display_title)).getText().toString());
        assertEquals("/x/\nn. w33-zh\n\nlike:apply", ((TextView) a.findViewById(R.id.tv_word_display_translate)).getText().toString());
        assertEquals(0, voices.size());
        a.findViewById(R.id.iv_word_display_read).performClick();
        idle();
        // The read button plays even with word audio off.
        assertEquals(ShadowMediaPlayer.State.STARTED, voices.get(0).getState());
        View w34 = row(list, 1);
        w34.performClick();
        assertEquals(0xFF9AB7CF, background(w34));
        // Selecting w34 returns w33 to white.
        assertEquals(0xFFFFFFFF, background(row(list, 2)));

        // sentence pages; the source opens the player at its seek when the file is there
        TextView page = a.findViewById(R.id.tv_word_display_sentence_page);
        TextView source = a.findViewById(R.id.tv_word_display_source);
        // w34's first sentence page is "second" from v0.
        assertEquals(List.of("1/2", "v0.mp4", "second"), List.of(page.getText().toString(), source.getText().toString(),
                ((TextView) a.findViewById(R.id.tv_word_display_sentence)).getText().toString()));
        // v0.mp4 exists, so the player starts with that source and seek 12.5.
        source.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(DefaultPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(dir + "/v0.mp4", play.getStringExtra("source"));
        assertEquals(12.5f, play.getFloatExtra("seek", 0), 0);
        a.findViewById(R.id.iv_word_display_sentence_next).performClick();
        assertEquals("2/2 v10.mp4", page.getText() + " " + source.getText());
        // Page 2 comes from v10.mp4, which does not exist, so no activity starts.
        source.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.iv_word_display_sentence_next).performClick();
        a.findViewById(R.id.iv_word_display_sentence_last).performClick();
        // Next at the last page followed by last leaves page 1/2.
        assertEquals("1/2", page.getText().toString());

        // filter: the scene list, 10 a page, newest first, with the snapshot
        a.findViewById(R.id.ll_words_list_filter).performClick();
        idle();
        RecyclerView scenes = a.findViewById(R.id.rv_words_scene_container);
        assertEquals("选择场景", texts(a).get(0));
        // Twelve scenes, ten a page, newest first: v11 at row 0 and v0 at row 11 once all are
        // loaded.
        assertEquals(10, scenes.getAdapter().getItemCount());
        View v11 = row(scenes, 0);
        assertNotNull(find(v11, "v11.mp4"));
        assertNotNull(find(v11, dir + "/v11.mp4"));
        // The thumbnail comes from the stored snapshot.
        assertNotNull(((ImageView) v11.findViewById(R.id.iv_word_scene_item_thumbnail)).getDrawable());
        SmartRefreshLayout more = a.findViewById(R.id.srl_words_scene_refresh);
        pull(more, scenes, -400);
        assertEquals(12, scenes.getAdapter().getItemCount());
        assertEquals(RefreshState.None, more.getState());
        // picking v0 shows only its words, and pressing the filter again shows all
        row(scenes, 11).performClick();
        idle();
        list = a.findViewById(R.id.rv_words_list_container);
        assertEquals("场景", ((TextView) a.findViewById(R.id.tv_words_list_filter)).getText().toString());
        // Filtering to v0 lists its four words, w34 newest first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(find(row(list, 0), "w34"));
        a.findViewById(R.id.ll_words_list_filter).performClick();
        assertEquals("全部", ((TextView) a.findViewById(R.id.tv_words_list_filter)).getText().toString());
        // Pressing the filter again returns to all words, one page of 30.
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void wordBookOutlivesARecreationWithTheScenesOpen() {
        RuntimeEnvironment.getApplication();
        insert("cat", "a cat", "/v/a.mp4");
        WordsActivity a = start(new Intent(RuntimeEnvironment.getApplication(), WordsActivity.class));
        a.findViewById(R.id.ll_words_list_filter).performClick();
        idle();
        ActivityController<WordsActivity> screen = controller(a);
        // Recreates the activity while the scene list is open; afterwards, and again after a back
        // press, the book page's header and its cat row are shown.
        a = screen.recreate().get();
        idle();
        assertEquals("单词本", texts(a).get(0));
        a.onBackPressed();
        idle();
        assertEquals("单词本", texts(a).get(0));
        assertNotNull(find(row(a.findViewById(R.id.rv_words_list_container), 0), "cat"));
    }

    @Test
    public void databaseKeepsAWordOnceAndEachSentenceOnce() throws Exception {
        RuntimeEnvironment.getApplication();
        WordDatabase db = WordDatabase.get();
        // Of five inserts, the repeated (cat, a cat, /a.mp4) adds no Translate row, leaving four
        // sentences.
        db.insert("cat", "a cat", "{}", "/a.mp4", 1, 0, null);
        db.insert("cat", "a cat", LookUpTest.translation("cat"), "/a.mp4", 2, 0, frame);
        db.insert("cat", "the cat", "{}", "/a.mp4", 3, 0, frame);
        db.insert("cat", "a cat", "{}", "/b.mp4", 4, 0, null);
        db.insert("dog", "a dog", "{}", "/a.mp4", 5, 0, null);
        // looking a word up again moves it first and keeps its new translation
        for (Word w : Word.listAll(Word.class)) {
            w.setLastQueryTime(w.getWord().equals("cat") ? 1 : 2);
            w.save();
        }
        // A repeat of a kept sentence adds no row but moves cat ahead of dog's last query time of
        // 2.
        db.insert("cat", "a cat", LookUpTest.translation("cat"), "/b.mp4", 4, 0, null);
        assertEquals(List.of("cat", "dog"), words(db.queryWord(0, 10, "last_query_time desc")));
        assertEquals(2, Word.count(Word.class));
        assertEquals(4, Translate.count(Translate.class));
        assertEquals(3, db.queryTranslateByWord("cat").size());
        assertEquals(0, db.queryTranslateByWord("cow").size());
        // the scene is kept once a source, and takes the snapshot when one comes later
        List<Scene> scenes = db.queryScene(0, 10);
        // Scenes newest first: /b.mp4 first appeared after /a.mp4.
        assertEquals(List.of("/b.mp4", "/a.mp4"), List.of(scenes.get(0).getSource(), scenes.get(1).getSource()));
        assertNull(scenes.get(0).getSnapshot());
        // /b.mp4 only ever got null frames; /a.mp4 was made without one and took the 4x4 frame
        // from the second insert.
        assertEquals(4, ImageUtils.stringToBitmap(scenes.get(1).getSnapshot()).getWidth());
        assertEquals("/a.mp4", db.queryScene(1, 1).get(0).getSource());
        // a scene's words, paged by its sentences, each word once
        Scene a = scenes.get(1);
        assertEquals(List.of("dog", "cat"), words(db.queryWordByScene(a, 0, 10, "id")));
        assertEquals(List.of("cat"), words(db.queryWordByScene(a, 1, 2, "id")));
        assertEquals(List.of("cat", "dog"), words(db.queryWordByScene(null, 0, 10, "id")));
        assertEquals(List.of("dog"), words(db.queryWord(1, 1, "id")));

        // rows of user 5 are seen by user 5 only; rows of user -1 by everyone
        new Word("mine", "{}", 0, 0, 1, 0, 0, 5, null).save();
        assertEquals(List.of("cat", "dog"), words(db.queryWord(0, 10, "id")));
        Field data = User.class.getDeclaredField("mData");
        data.setAccessible(true);
        Object before = data.get(User.get());
        // Sets the current user to 5 and restores the previous one in finally so later tests see
        // the original user.
        data.set(User.get(), new UserEntity(5, "u5", "", "", 0, 0));
        try {
            assertEquals(List.of("cat", "dog", "mine"), words(db.queryWord(0, 10, "id")));
        } finally {
            data.set(User.get(), before);
        }

        // the list line holds only the "translation" entries; the page line each entry in its colour
        TranslationData cat = new Gson().fromJson(db.queryWord(0, 1, "id").get(0).getTranslate(), TranslationData.class);
        assertEquals("n. cat-zh ", cat.toSimpleText());
        assertEquals("/x/\nn. cat-zh\n", cat.toHtml().toString());
    }

    /**
     * Maps the rows to their words, keeping the query's order.
     */
    private static List<String> words(List<Word> list) {
        List<String> out = new ArrayList<>();
        for (Word w : list) out.add(w.getWord());
        return out;
    }
}
