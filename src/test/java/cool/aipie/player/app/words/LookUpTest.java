/*
 * Robolectric tests for looking up a tapped subtitle word in the player. player() registers an
 * empty temporary video with shadow metadata and a one-cue srt, gives the test server canned
 * translate replies and tts media info, and records every created shadow media player in voices.
 * Each test taps a TextView located by its exact text and waits for a new translate_word request.
 * It then checks the translate panel, the Word, Scene and Translate rows kept, the stat events and
 * the audio state. lookUp and events both read the server's shared request log, and edit drives
 * the panel's edit dialog.
 */
package cool.aipie.player.app.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.R;
import cool.aipie.player.app.TestServer;
import cool.aipie.player.app.componse.layouts.TagView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Tap a subtitle word in the player and look it up. */
public class LookUpTest extends AppTestBase {
    /**
     * Each test gets a fresh directory; player() writes movie.mp4 and movie.srt into it with the
     * same base name.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Filled by the create listener set in player(), in creation order, so index 0 is the first
     * voice and size() - 1 the latest.
     */
    private final List<ShadowMediaPlayer> voices = new ArrayList<>();
    /**
     * Absolute movie path set by player(); tests use it to look up the Scene and Translate rows
     * kept for that source.
     */
    private String mMovie;

    /**
     * JSON body the fake translate endpoint returns: a phonetic entry, a "translation" entry "n.
     * <word>-zh", each with a colour and size, and a relative map like → apply. For "day" the
     * translation entry reads "n. day-zh". The word is pasted in unescaped, so it must hold no
     * quote or backslash. WordBookTest reuses it.
     */
    static String translation(String word) {
        return "{\"word\":\"" + word + "\",\"translation\":["
                + "{\"type\":\"phonetic\",\"data\":\"/x/\",\"color\":\"#757575\",\"size\":\"3\"},"
                + "{\"type\":\"translation\",\"data\":\"n. " + word + "-zh\",\"color\":\"#1565C0\",\"size\":\"5\"}],"
                + "\"relative\":{\"like\":\"apply\"}}";
    }

    /**
     * The tts URL expected as a voice's data source; player() registers media info for exactly
     * these URLs.
     */
    private String tts(String word) {
        return server.host() + "word_player/tts?word=" + word;
    }

    /** The player showing "an apple a day" from a video with its srt beside it. */
    private DefaultPlayerActivity player() throws Exception {
        // The file stays empty; the shadow retriever answers for this path with the metadata and
        // frame set below.
        File movie = tmp.newFile("movie.mp4");
        // One cue from 0 to 9 s, so "an apple a day" is on screen at the start; the blank line
        // closes the cue.
        Files.writeString(tmp.getRoot().toPath().resolve("movie.srt"), "1\n00:00:00,000 --> 00:00:09,000\nan apple a day\n\n");
        mMovie = movie.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(mMovie, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(mMovie, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(mMovie, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(mMovie, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // An 8x6 frame at time 1; the Scene snapshot is later checked to be 8 wide.
        ShadowMediaMetadataRetriever.addFrame(mMovie, 1, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        // "nothing" gets a code-0 reply carrying a message, which the panel test expects in the
        // error toast; any other word gets ok(translation(word)).
        server.reply("word_player/translate_word", f -> f.get("word").equals("nothing")
                ? "{\"code\":0,\"data\":\"no translation found\"}" : TestServer.ok(translation(f.get("word"))));
        for (String w : new String[]{"apple", "apply", "day"}) {
            // "apply" lasts 100 ms so a test can idle past its end and see PLAYBACK_COMPLETED; the
            // others last 60 s and stay STARTED.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tts(w)), new ShadowMediaPlayer.MediaInfo(w.equals("apply") ? 100 : 60000, 0));
        }
        // Set before the activity starts so that the players it creates are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voices.add(shadow));
        DefaultPlayerActivity a = start(new Intent(RuntimeEnvironment.getApplication(), DefaultPlayerActivity.class)
                .putExtra("source", mMovie));
        // Returns once a TextView holding exactly "apple" exists, so the subtitle is shown as
        // separate word views.
        waitFor(() -> find(a, "apple") != null);
        return a;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Pre-order depth-first search returning the first TextView whose whole text equals the
     * string; the loop re-checks instanceof on each pass so a plain View has no children visited,
     * and null means no match.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Counts translate_word requests before the tap so repeated lookups of one word still see a
     * new request, waits for that request and for "<word>-zh" in the content, then asserts the
     * first new request (index before) asked for this word.
     */
    private TextView lookUp(Activity a, TextView tap, String word) {
        int before = server.requests("word_player/translate_word").size();
        tap.performClick();
        waitFor(() -> server.requests("word_player/translate_word").size() > before);
        TextView content = a.findViewById(R.id.tv_translate_content);
        waitFor(() -> content.getText().toString().contains(word + "-zh"));
        assertEquals(word, server.requests("word_player/translate_word").get(before).fields.get("word"));
        return content;
    }

    private long events(String name) {
        // Counts stat events posted with the given event_name.
        return server.requests("sdk/insert_app_stat_event").stream().filter(r -> r.fields.get("event_name").equals(name)).count();
    }

    @Test
    public void tapSubtitleWordShowsTranslationAndKeepsTheWord() throws Exception {
        RuntimeEnvironment.getApplication();
        // An earlier entry for apple from another source, giving the same-scene list "old
        // sentence" to show.
        WordDatabase.get().insert("apple", "old sentence", translation("apple"), "/other.mp4", 3, 0, null);
        // With target language en the stat event carries src en and dst zh.
        StorageFactory.get().save("SETTING_TARGET_LANG", "en");
        DefaultPlayerActivity a = player();

        TextView content = lookUp(a, find(a, "apple"), "apple");
        assertEquals("apple", ((TextView) a.findViewById(R.id.tv_translate_word)).getText().toString());
        // One line per translate entry, phonetic first; colours[1] is then the translation entry's
        // colour, 1565C0 with full alpha.
        assertEquals("/x/\nn. apple-zh\n", content.getText().toString());
        ForegroundColorSpan[] colours = ((Spanned) content.getText()).getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(0xFF1565C0, colours[1].getForegroundColor());
        assertNotNull(find(a, "like:apply"));
        waitFor(() -> events("translate") == 1);
        assertTrue(server.requests("sdk/insert_app_stat_event").stream().anyMatch(r -> r.fields.get("event_name").equals("translate")
                && r.fields.get("event_value").contains("\"src\":\"en\",\"dst\":\"zh\"")));
        // the word is spoken, and the tts server is reported once
        idle();
        // The first voice is the apple tts URL, and it has started.
        assertEquals(DataSource.toDataSource(tts("apple")), voices.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, voices.get(0).getState());
        // same-scene: the word's other sentence from the database
        assertNotNull(find(a, "old sentence"));
        // also for the word edited with a capital, as the book keeps it lowercased
        edit(a, "Apple");
        assertNotNull(find(a, "old sentence"));
        // The edited "Apple" sends a second translate_word request.
        waitFor(() -> server.requests("word_player/translate_word").size() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.wiv_default_player_image).getVisibility());

        Word word = Word.find(Word.class, "word = ?", "apple").get(0);
        // The Word row holds this lookup's translation; toSimpleText keeps only the "translation"
        // entry and ends with a space.
        assertEquals("n. apple-zh ", new Gson().fromJson(word.getTranslate(), TranslationData.class).toSimpleText());
        Scene scene = Scene.find(Scene.class, "source = ?", mMovie).get(0);
        // The snapshot is the 8x6 frame registered in player().
        assertEquals(8, ImageUtils.stringToBitmap(scene.getSnapshot()).getWidth());
        Translate kept = Translate.find(Translate.class, "source = ?", mMovie).get(0);
        // Sentence is the cue text with its trailing newline, at seek 0 since playback has not
        // moved.
        assertEquals("an apple a day\n", kept.getSentence());
        assertEquals(0f, kept.getSeek(), 0);
        assertEquals((long) scene.getId(), kept.getSceneId());

        // again: once per sentence, and one tts report
        lookUp(a, find(a, "apple"), "apple");
        // Two Translate rows: the one inserted at the start and this sentence; the repeated lookup
        // adds none, and the word stays a single Word row.
        assertEquals(2, Translate.count(Translate.class));
        assertEquals(1, Word.count(Word.class));
        waitFor(() -> events("translate") == 2);
        // Two translate events, yet the tts server event only once.
        assertEquals(1, events("tts server"));

        // the word book lists it
        WordsActivity book = start(new Intent(a, WordsActivity.class));
        assertNotNull(find(book, "n. apple-zh "));
    }

    @Test
    public void translatePanelTagsEditCopyAndErrors() throws Exception {
        DefaultPlayerActivity a = player();
        lookUp(a, find(a, "apple"), "apple");

        // a related-word tag looks that word up
        lookUp(a, find(a, "like:apply"), "apply");
        assertEquals("apply", ((TextView) a.findViewById(R.id.tv_translate_word)).getText().toString());
        ShadowMediaPlayer voice = voices.get(voices.size() - 1);
        assertEquals(DataSource.toDataSource(tts("apply")), voice.getDataSource());
        // 300 ms passes the 100 ms "apply" clip.
        idleFor(300);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, voice.getState());
        // tapping the word or the translation replays it
        a.findViewById(R.id.tv_translate_content).performClick();
        // The tap restarts the same player, not a new one.
        assertEquals(ShadowMediaPlayer.State.STARTED, voice.getState());

        // copy
        a.findViewById(R.id.iv_translate_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the looked-up word, not its translation, and toasts the copy-success string.
        assertEquals("apply", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.common2_copy_success), ShadowToast.getTextOfLatestToast());

        // edit: a blank word is ignored, a new one is looked up (lowercased)
        int asked = server.requests("word_player/translate_word").size();
        // Whitespace only: the panel keeps "apply".
        edit(a, "  ");
        assertEquals("apply", ((TextView) a.findViewById(R.id.tv_translate_word)).getText().toString());
        // "Nothing" is sent lowercased as "nothing", which the server answers with its failure
        // reply.
        edit(a, "Nothing");
        waitFor(() -> server.requests("word_player/translate_word").size() > asked);
        assertEquals("nothing", server.requests("word_player/translate_word").get(asked).fields.get("word"));
        // a failed lookup says why
        waitFor(() -> ShadowToast.getTextOfLatestToast().equals("翻译引擎加载失败:no translation found"));
        // The failed lookup leaves no related-word tag.
        assertNull(find(a, "like:apply"));

        // no word audio when the setting is off
        StorageFactory.get().save("SETTING_DO_WORD_AUDIO", false);
        int players = voices.size();
        lookUp(a, find(a, "day"), "day");
        // With word audio off the lookup creates no media player.
        assertEquals(players, voices.size());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void tagsMadeInCodeTakeTheirDefaultSizeInDip() {
        TagView tags = new TagView(RuntimeEnvironment.getApplication());
        tags.addTag("apply", "apply");
        // At xhdpi the density is 2, so 24 px is 12 dip.
        assertEquals(24f, ((TextView) tags.getChildAt(0)).getTextSize(), 0.01f);
    }

    @Test
    public void quickTapsKeepEachWordWithItsOwnTranslation() throws Exception {
        DefaultPlayerActivity a = player();
        // Two taps with no wait in between.
        find(a, "apple").performClick();
        find(a, "day").performClick();
        // Waits for both Word rows, then checks neither got the other word's translation.
        waitFor(() -> Word.count(Word.class) == 2);
        for (String w : new String[]{"apple", "day"}) {
            String kept = Word.find(Word.class, "word = ?", w).get(0).getTranslate();
            assertEquals("n. " + w + "-zh ", new Gson().fromJson(kept, TranslationData.class).toSimpleText());
        }
    }

    @Test
    public void sidePanelsLoadWhenTheirHeaderIsTapped() throws Exception {
        StringBuilder seven = new StringBuilder("[");
        // Seven entries s1..s7 joined with commas into one JSON array.
        for (int i = 1; i <= 7; i++) seven.append(i > 1 ? "," : "").append(translation("s" + i));
        server.reply("word_player/similar_word", f -> TestServer.ok(seven + "]"));
        server.reply("word_player/thesaurus_word", f -> TestServer.ok("[]"));
        // One image URL on the test server for any word.
        server.reply("word_player/word_images", f -> TestServer.ok("{\"key\":\"apple\",\"images\":[\"" + server.host() + "a.png\"]}"));
        DefaultPlayerActivity a = player();
        lookUp(a, find(a, "apple"), "apple");
        View similar = a.findViewById(R.id.swv_default_player_similar);
        ViewGroup cards = similar.findViewById(R.id.ll_word_card);
        TextView more = similar.findViewById(R.id.tv_word_card_more);
        // For apple, and then again after looking up day, the card list starts empty and fills
        // only when its header is tapped, and each load asks for the current word.
        for (String word : new String[]{"apple", "day"}) {
            if (word.equals("day")) lookUp(a, find(a, "day"), "day");
            assertEquals(0, cards.getChildCount());
            similar.findViewById(R.id.cl_word_card_header).performClick();
            waitFor(() -> cards.getChildCount() > 0);
            List<TestServer.Request> asked = server.requests("word_player/similar_word");
            assertEquals(word, asked.get(asked.size() - 1).fields.get("word"));
            // five shown, then all
            assertEquals(5, cards.getChildCount());
            assertEquals("显示全部相似词", more.getText().toString());
            assertEquals(View.VISIBLE, more.getVisibility());
            more.performClick();
            assertEquals(7, cards.getChildCount());
            assertEquals(View.GONE, more.getVisibility());
        }
        assertNotNull(find(cards, "n. s7-zh "));

        View thesaurus = a.findViewById(R.id.twv_default_player_thesaurus);
        thesaurus.findViewById(R.id.cl_word_card_header).performClick();
        View none = thesaurus.findViewById(R.id.tv_word_card_no_word);
        // An empty thesaurus reply shows the no-word view with its text.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无同义词", ((TextView) none).getText().toString());

        // word images: hidden for this channel, but working when shown
        View images = a.findViewById(R.id.wiv_default_player_image);
        // Forced visible, as the player keeps it GONE; the request then asks for day, the last
        // word looked up.
        images.setVisibility(View.VISIBLE);
        images.findViewById(R.id.cl_word_image_header).performClick();
        waitFor(() -> images.findViewById(R.id.iv_word_image).getVisibility() == View.VISIBLE);
        assertEquals("day", server.requests("word_player/word_images").get(0).fields.get("word"));
        assertEquals("换一张", ((TextView) images.findViewById(R.id.tv_word_image_show)).getText().toString());
    }

    /**
     * Taps the edit icon, types into the first EditText of the latest dialog, confirms with the
     * positive button and idles so the new lookup starts.
     */
    private void edit(Activity a, String text) {
        a.findViewById(R.id.iv_translate_edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search for the first EditText under v, or null.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
