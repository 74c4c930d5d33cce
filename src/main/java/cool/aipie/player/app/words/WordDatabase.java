/*
 * Stores and reads saved words through the com.orm query API as three linked tables: Word rows
 * keyed by text, Scene rows keyed by media source, and Translate rows that tie a word and a scene
 * to a sentence and a seek position. insert writes them in that order because each Translate row
 * needs the ids of the other two. The paged readers return rows whose user_id is either the
 * current user or -1.
 */
package cool.aipie.player.app.words;

import android.graphics.Bitmap;

import com.orm.query.Condition;
import com.orm.query.Select;

import cool.aipie.appsdk.user.User;
import cool.aipie.appsdk.utils.DateUtils;
import cool.aipie.player.app.utils.ImageUtils;
import cool.aipie.player.app.words.bean.Scene;
import cool.aipie.player.app.words.bean.Translate;
import cool.aipie.player.app.words.bean.Word;
import cool.aipie.player.app.words.bean.WordTranslates;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WordDatabase {
    /**
     * Stored as the fromType of new Word and Translate rows.
     */
    public static int FROM_TYPE_PLAYER_EDITED = 1;
    public static int FROM_TYPE_PLAYER_FIRST = 0;

    private WordDatabase() {
    }

    public static WordDatabase get() {
        return SingletonHolder.sInstance;
    }

    /**
     * Holder idiom: the instance is created on the first get() call, and class initialisation
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final WordDatabase sInstance = new WordDatabase();
    }

    /**
     * An existing word has its translate text overwritten with the latest value and its last query
     * time refreshed; the fromType argument is applied only to new words and new Translate rows.
     */
    public void insert(String word, String sentence, String translate, String source, float seek, int fromType, Bitmap bitmap) {
        int userId = User.get().getUserIntId();
        // Matches on the word text alone with no user filter, so an existing row is reused
        // whatever its user_id.
        Word unique = queryWord(word);
        if (unique == null) {
            unique = new Word(word, translate, now(), now(), 1, fromType, 0, userId, null);
            unique.save();
        } else {
            unique.setTranslate(translate);
            unique.setLastQueryTime(now());
            unique.save();
        }

        Scene scene = queryScene(source);
        if (scene == null) {
            String snapshot = null;
            // The scene snapshot is Base64 JPEG text. A scene saved without one is filled the
            // first time a bitmap arrives, and a snapshot is never replaced once set.
            if (bitmap != null) {
                snapshot = ImageUtils.bitmapToString(bitmap);
            }

            scene = new Scene(source, snapshot, userId);
            scene.save();
        } else if (scene.getSnapshot() == null && bitmap != null) {
            scene.setSnapshot(ImageUtils.bitmapToString(bitmap));
            scene.save();
        }

        // not duplicate
        if (!isTranslateRecorded(unique.getId(), source, sentence)) {
            Translate translateRecord = new Translate(source, seek, sentence, unique.getId(), scene.getId(), now(), 0, fromType, 0, null, userId, null);
            translateRecord.save();
        }
    }

    private Word queryWord(String word) {
        List<Word> list = Select.from(Word.class).where(Condition.prop("word").eq(word)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    private Word queryWord(long id) {
        return Select.from(Word.class).where(Condition.prop("id").eq(id)).first();
    }

    /**
     * page is zero-based and becomes an "offset,count" limit: page 2 with size 20 gives "40,20".
     * order goes in as a raw ORDER BY clause.
     */
    public List<Word> queryWord(int page, int size, String order) {
        return Word.find(Word.class,
                "user_id = -1 or user_id = ?",
                new String[]{String.valueOf(User.get().getUserIntId())},
                null, order, String.valueOf(page * size) + "," + size);
    }

    /**
     * Loads every sentence for the word, newest id first, with no paging.
     */
    public WordTranslates queryWordTranslates(Word word) {
        List<Translate> list = Translate.find(Translate.class,
                "word_id = ? and (user_id = -1 or user_id = ?)",
                new String[]{String.valueOf(word.getId()), String.valueOf(User.get().getUserIntId())},
                null, "id desc", null);
        return new WordTranslates(word, list);
    }

    /**
     * A null scene means all words. Otherwise the paging counts Translate rows rather than words,
     * so a page of 20 sentences can give fewer than 20 words once repeats are dropped; each word
     * costs one more query.
     */
    public List<Word> queryWordByScene(Scene scene, int page, int size, String order) {
        if (scene == null) {
            return queryWord(page, size, order);
        } else {
            List<Translate> translateList = Translate.find(Translate.class,
                    "scene_id = ? and (user_id = -1 or user_id = ?)",
                    new String[]{String.valueOf(scene.getId()), String.valueOf(User.get().getUserIntId())},
                    null, "id desc", String.valueOf(page * size) + "," + size);

            List<Word> words = new LinkedList<>();
            for (Translate translate : translateList) {
                Word w = queryWord(translate.getWordId());
                if (!words.contains(w)) {
                    words.add(w);
                }
            }
            return words;
        }
    }

    /**
     * No user filter is applied here; an unknown word gives an empty list.
     */
    public List<Translate> queryTranslateByWord(String word) {
        Word selectWord = queryWord(word);
        if (selectWord != null) {
            return Select.from(Translate.class).where(Condition.prop("word_id").eq(selectWord.getId())).list();
        }
        return new ArrayList<>();
    }

    private boolean isTranslateRecorded(long wordId, String source, String sentence) {
        List<Translate> list = Select.from(Translate.class).where(
                Condition.prop("sentence").eq(sentence),
                Condition.prop("source").eq(source),
                Condition.prop("word_id").eq(wordId)
        ).list();
        return list.size() > 0;
    }

    private Scene queryScene(String source) {
        List<Scene> list = Select.from(Scene.class).where(
                Condition.prop("source").eq(source)
        ).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<Scene> queryScene(int page, int size) {
        return Scene.find(Scene.class,
                "user_id = -1 or user_id = ?",
                new String[]{String.valueOf(User.get().getUserIntId())},
                null, "id desc", String.valueOf(page * size) + "," + size);
    }

    private long now() {
        return DateUtils.timestampLong();
    }
}
