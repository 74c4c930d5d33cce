/*
 * Exercises the subtitle view inside the player screen under Robolectric. player() fakes the media
 * metadata and waits until the screen shows the file name; seek moves the subtitle view to a time,
 * and shown, click and find read and tap the word views it builds. The selector screens (local
 * file, online search, cancel) run as chained activities taken with next, and the tests check the
 * bound subtitle store, the test server's recorded requests and saved Translate rows. record swaps
 * in a listener so word taps and the reply buttons' seeks land in a list of strings.
 */
package cool.aipie.player.app.componse.subtitle;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.R;
import cool.aipie.player.app.TestServer;
import cool.aipie.player.app.componse.FileSelectedActivity;
import cool.aipie.player.app.componse.storage.BindSubtitleStorage;
import cool.aipie.player.app.componse.subtitle.selector.OnlineSubtitleActivity;
import cool.aipie.player.app.componse.subtitle.selector.SubtitleSelectorActivity;
import cool.aipie.player.app.player.DefaultPlayerActivity;
import cool.aipie.player.app.words.bean.Translate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subtitles while playing and choosing a subtitle, from the player screen. The
 * player can't play here, so the tests move the subtitle view along the player's own position path.
 */
public class SubtitleViewTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The first cue has six text lines, but the view and the reported sentence show only the first
     * five, through "f", as the assertions below expect.
     */
    private static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nHello, \"world\"!\nb c\nd\ne\nf\ng\n\n"
            + "2\n00:00:03,000 --> 00:00:04,000\nlast one\n";

    private File write(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(UTF_8));
        return file;
    }

    private DefaultPlayerActivity player(File media) {
        String path = media.getPath();
        // The shadow retriever reports these values for this path, so the player treats the empty
        // file as a 10 s video at 640 by 360.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        Application app = RuntimeEnvironment.getApplication();
        DefaultPlayerActivity player = start(new Intent(app, DefaultPlayerActivity.class).putExtra("source", path));
        // Waiting for the file name on screen makes sure the player has finished opening before
        // the test reads or moves the subtitle.
        waitFor(() -> texts(player).contains(media.getName()));
        return player;
    }

    private static SubtitleView subtitle(Activity player) {
        return player.findViewById(R.id.sv_default_player_subtitle);
    }

    /** The shown subtitle: words joined by spaces, lines by "|". */
    private static String shown(Activity player) {
        // The display holds one ViewGroup per line, each a row of TextView words; rows without
        // words are left out of the result.
        ViewGroup display = player.findViewById(R.id.sdv_subtitle_view_display);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < display.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) display.getChildAt(i);
            List<String> words = new ArrayList<>();
            for (int j = 0; j < line.getChildCount(); j++) words.add(((TextView) line.getChildAt(j)).getText().toString());
            if (!words.isEmpty()) lines.add(String.join(" ", words));
        }
        return String.join("|", lines);
    }

    /** Clicks the view that shows text, or the nearest parent that takes clicks. */
    private static View click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        View target = view;
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        target.performClick();
        return view;
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped so an invisible view with the same text can't match; the
        // search is depth first and returns the first match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void playerShowsTheSubtitleBesideTheMediaAndATapLooksTheWordUp() throws Exception {
        write("movie.srt", SRT);
        DefaultPlayerActivity player = player(tmp.newFile("movie.mp4"));
        subtitle(player).seek(3.5f);
        assertEquals("last one", shown(player));
        subtitle(player).seek(1.5f);
        assertEquals("Hello, \"world\"!|b c|d|e|f", shown(player));
        click(player, "\"world\"!");
        waitFor(() -> !server.requests("word_player/translate_word").isEmpty());
        // The tapped word "\"world\"!" is sent as "world": quotes and punctuation are stripped
        // before the lookup.
        assertEquals("world", server.requests("word_player/translate_word").get(0).fields.get("word"));
    }

    @Test
    public void chosenLocalSubtitleIsBoundWithItsOffsetAndShown() throws Exception {
        File own = write("movie.srt", SRT);
        File other = write("other.srt", "1\n00:00:03,000 --> 00:00:04,000\nother words\n\n"
                + "2\n00:00:06,000 --> 00:00:07,000\nnext line\n");
        File media = tmp.newFile("movie.mp4");
        DefaultPlayerActivity player = player(media);
        subtitle(player).seek(3.5f);
        assertEquals("last one", shown(player));
        player.findViewById(R.id.tv_subtitle_view_bind).performClick();
        SubtitleSelectorActivity selector = next(player);
        // The selector lists the subtitle that was found beside the media.
        assertTrue(texts(selector).contains(own.getPath()));

        selector.findViewById(R.id.btn_subtitle_selector_local).performClick();
        // The local file chooser opens in the folder of the current subtitle.
        assertEquals(tmp.getRoot().getPath(), shadowOf(selector).peekNextStartedActivity().getStringExtra("path"));
        FileSelectedActivity files = next(selector);
        click(files, "other.srt");
        assertTrue(files.isFinishing());
        // The finished chooser is taken through the rest of its lifecycle by hand before the
        // selector is checked for the chosen file.
        controller(files).pause().stop().destroy();
        assertTrue(texts(selector).contains(other.getPath()));

        SeekBar offset = selector.findViewById(R.id.sb_setting_cell_seek_bar);
        // Progress 60 is stored as a 2 s offset, as the assertion below checks.
        offset.setProgress(60);
        // setProgress does not call onStopTrackingTouch, and the change only takes effect through
        // that call, so it is made by hand.
        shadowOf(offset).getOnSeekBarChangeListener().onStopTrackingTouch(offset);
        selector.findViewById(R.id.btn_subtitle_selector_confirm).performClick();
        assertEquals(other.getPath(), BindSubtitleStorage.get().get(media.getPath()).getPath());
        assertEquals(2f, BindSubtitleStorage.get().get(media.getPath()).getOffset(), 0.001f);
        controller(selector).pause().stop().destroy();

        // the new file's line at 3.5 s on its own clock, not the old line still shown there
        subtitle(player).seek(1.5f);
        // With the 2 s offset, player time 1.5 reads the new file at 3.5, inside its first cue
        // from 3 to 4.
        assertEquals("other words", shown(player));

        // times handed back to the player are on the player's clock
        server.reply("word_player/translate_word", f -> TestServer.ok("{\"word\":\"words\",\"translation\":[]}"));
        click(player, "words");
        waitFor(() -> Translate.count(Translate.class) == 1);
        // The saved seek is 1.0: the cue's start of 3.0 less the 2 s offset, on the player's
        // clock.
        assertEquals(1f, Translate.listAll(Translate.class).get(0).getSeek(), 0);
        List<String> got = record(player);
        player.findViewById(R.id.tv_subtitle_view_reply).performClick();
        player.findViewById(R.id.tv_subtitle_view_reply3).performClick();
        // Both seeks are cue starts less the offset: 3.0 gives 1.0 and 6.0 gives 4.0.
        assertEquals(Arrays.asList("seek 1.0", "seek 4.0"), got);
    }

    @Test
    public void onlineSubtitleIsSearchedPickedAndDownloadedOnce() throws Exception {
        File media = tmp.newFile("film.mp4");
        DefaultPlayerActivity player = player(media);
        player.findViewById(R.id.tv_subtitle_view_bind).performClick();
        SubtitleSelectorActivity selector = next(player);
        assertTrue(texts(selector).contains(selector.getString(R.string.common_no_subtitle)));

        // One search result; its source_color "ff8800" becomes the badge's color filter
        // 0xffff8800, fully opaque, in ADD mode.
        server.reply("word_player/search_subtitle", f -> TestServer.ok("[{\"type\":\"t\",\"subtitle_metadata\":\"m1\","
                + "\"download_name\":\"film.srt\",\"name\":\"Film\",\"source\":\"subhd\",\"source_color\":\"ff8800\"}]"));
        // The download reply carries the SRT text as a JSON string in data.
        server.reply("word_player/download_subtitle", f -> TestServer.ok(new Gson().toJson(SRT)));
        selector.findViewById(R.id.btn_subtitle_selector_online).performClick();
        OnlineSubtitleActivity online = next(selector);
        ((EditText) online.findViewById(R.id.et_online_subtitle)).setText("film");
        online.findViewById(R.id.btn_online_subtitle_search).performClick();
        String count = String.format(online.getString(R.string.common2_search_result), 1);
        waitFor(() -> texts(online).contains(count));
        assertEquals("film", server.requests("word_player/search_subtitle").get(0).fields.get("key"));
        TextView tap = online.findViewById(R.id.tv_online_subtitle_tap);
        // A successful search shows its count in green.
        assertEquals(Color.GREEN, tap.getCurrentTextColor());
        TextView badge = (TextView) find(online.getWindow().getDecorView(), "subhd");
        assertEquals(new PorterDuffColorFilter(0xffff8800, PorterDuff.Mode.ADD), badge.getBackground().getColorFilter());

        click(online, "Film");
        assertTrue(online.isFinishing());
        assertTrue(texts(selector).contains(selector.getString(R.string.common_online_subtitle_prefix) + "Film"));
        selector.findViewById(R.id.btn_subtitle_selector_confirm).performClick();
        controller(selector).pause().stop().destroy();
        TextView status = player.findViewById(R.id.tv_subtitle_view_tap);
        // Right after confirming, the status shows the loading text, before the download has
        // finished.
        assertEquals(player.getString(R.string.common2_loading_subtitle), status.getText().toString());

        // The downloaded file is cached under its download_name in the app's external "dlsub"
        // folder.
        File cached = new File(player.getExternalFilesDir("dlsub"), "film.srt");
        waitFor(() -> status.getVisibility() == View.GONE);
        // The download asks with the metadata value from the chosen search result.
        assertEquals("m1", server.requests("word_player/download_subtitle").get(0).fields.get("metadata"));
        assertTrue(cached.exists());
        subtitle(player).seek(3.0f);
        assertEquals("last one", shown(player));

        DefaultPlayerActivity again = player(media);
        subtitle(again).seek(3.0f);
        assertEquals("last one", shown(again));
        // A second player for the same media finds the cached file and shows the subtitle without
        // a second download request.
        assertEquals(1, server.requests("word_player/download_subtitle").size());
    }

    /** Replaces the player's listener, recording what the subtitle view reports. */
    private static List<String> record(Activity player) {
        // The list fills as the view calls back, so the caller can assert on it after clicking.
        List<String> out = new ArrayList<>();
        subtitle(player).setSubtitleViewListener(new SubtitleView.SubtitleViewListener() {
            public void onWordClick(String word, String sentence, float startSec) {
                out.add(word + "|" + sentence + "|" + startSec);
            }

            public void onRequestSeek(float startSec) {
                out.add("seek " + startSec);
            }
        });
        return out;
    }

    @Test
    public void wordsAreFilteredSelectedInOrderAndSentencesSeek() throws Exception {
        RuntimeEnvironment.getApplication();
        // The saved font size of 20 reaches each word view as 20 sp converted with the display
        // metrics.
        StorageFactory.get().save("SETTING_SUBTITLE_FONT_SIZE", 20f);
        write("movie.srt", SRT);
        DefaultPlayerActivity player = player(tmp.newFile("movie.mp4"));
        List<String> got = record(player);
        SubtitleView sv = subtitle(player);
        sv.seek(0.5f);
        // Before the first cue nothing is shown.
        assertEquals("", shown(player));
        sv.seek(1.2f);
        // Outside multi-select a tap reports at once: "world" with its sentence, punctuation
        // removed and the five lines joined by "\n", and the cue start 1.0.
        TextView world = (TextView) click(player, "\"world\"!");
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, player.getResources().getDisplayMetrics()),
                world.getTextSize(), 0.01f);
        player.findViewById(R.id.tv_subtitle_view_reply3).performClick();

        TextView mul = player.findViewById(R.id.tv_subtitle_view_mul);
        mul.performClick();
        // Multi-select turns the button into a confirm button.
        assertEquals(player.getString(R.string.common1_confirm), mul.getText().toString());
        // "d" is tapped twice and so is deselected, ending with a transparent background, while
        // "c" stays highlighted. On confirm the words come in sentence order, "Hello c ", not tap
        // order.
        for (String word : new String[]{"c", "Hello,", "d", "d"}) click(player, word);
        assertEquals(0xff00b4d4, ((ColorDrawable) find(player.getWindow().getDecorView(), "c").getBackground()).getColor());
        assertEquals(0x00ffffff, ((ColorDrawable) find(player.getWindow().getDecorView(), "d").getBackground()).getColor());
        mul.performClick();
        assertEquals(player.getString(R.string.common2_multi_select), mul.getText().toString());
        mul.performClick();
        // The selection of "b" is never confirmed: after seeking through the gap to the next cue
        // the button is back to multi-select and nothing was reported.
        click(player, "b");
        sv.seek(2.5f);
        assertEquals("", shown(player));
        sv.seek(3.0f);
        assertEquals(player.getString(R.string.common2_multi_select), mul.getText().toString());
        click(player, "one");
        // Of the three reply buttons, two report a seek at this cue, to 3.0 and to 1.0, as the
        // expected list shows.
        for (int id : new int[]{R.id.tv_subtitle_view_reply, R.id.tv_subtitle_view_reply2, R.id.tv_subtitle_view_reply3}) {
            player.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("world|Hello world\nb c\nd\ne\nf\n|1.0", "seek 3.0", "Hello c |Hello world\nb c\nd\ne\nf\n|1.0",
                "one|last one\n|3.0", "seek 3.0", "seek 1.0"), got);
    }

    @Test
    public void eachPlayerFiltersWithTheWordsSetNow() throws Exception {
        RuntimeEnvironment.getApplication();
        // The filter setting changes between two players on the same media; the second player,
        // opened after the change to ".", still reports "dark", so each player uses the words set
        // when it opens.
        StorageFactory.get().save("SETTING_FILTER_WORDS", "dark .");
        write("movie.srt", "1\n00:00:01,000 --> 00:00:02,000\ndark. night\n");
        File media = tmp.newFile("movie.mp4");
        player(media);
        StorageFactory.get().save("SETTING_FILTER_WORDS", ".");
        DefaultPlayerActivity player = player(media);
        List<String> got = record(player);
        subtitle(player).seek(1.5f);
        click(player, "dark.");
        assertEquals(Arrays.asList("dark|dark night\n|1.0"), got);
    }

    @Test
    public void japaneseIsSplitByKuromojiAndJoinedWithoutSpaces() throws Exception {
        RuntimeEnvironment.getApplication();
        // With Japanese as the target language the line is split into separate word views, and a
        // multi-selection joins the chosen words in sentence order without spaces, 私猫.
        StorageFactory.get().save("SETTING_TARGET_LANG", "jp");
        write("anime.srt", "1\n00:00:01,000 --> 00:00:02,000\n私は猫です\n");
        DefaultPlayerActivity player = player(tmp.newFile("anime.mp4"));
        List<String> got = record(player);
        subtitle(player).seek(1.0f);
        assertEquals("私 は 猫 です", shown(player));
        player.findViewById(R.id.tv_subtitle_view_mul).performClick();
        click(player, "猫");
        click(player, "私");
        player.findViewById(R.id.tv_subtitle_view_mul).performClick();
        assertEquals(Arrays.asList("私猫|私は猫です\n|1.0"), got);
    }

    @Test
    public void failuresAndCancelKeepTheOldSubtitle() throws Exception {
        File broken = write("movie.srt", "not a subtitle\n");
        File media = tmp.newFile("movie.mp4");
        DefaultPlayerActivity player = player(media);
        TextView status = player.findViewById(R.id.tv_subtitle_view_tap);
        // A file that won't parse shows the failure message with its path, in red.
        assertEquals(player.getString(R.string.subtitle_load_analyse_fail) + broken.getPath(), status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());

        player.findViewById(R.id.tv_subtitle_view_bind).performClick();
        SubtitleSelectorActivity selector = next(player);
        selector.findViewById(R.id.btn_subtitle_selector_online).performClick();
        OnlineSubtitleActivity online = next(selector);
        TextView tap = online.findViewById(R.id.tv_online_subtitle_tap);
        server.reply("word_player/search_subtitle", f -> TestServer.ok("[]"));
        online.findViewById(R.id.btn_online_subtitle_search).performClick();
        waitFor(() -> tap.getText().length() > 0);
        // An empty result list shows a count of 0 in blue; the code 0 reply below shows the search
        // error in red.
        assertEquals(String.format(online.getString(R.string.common2_search_result), 0), tap.getText().toString());
        assertEquals(Color.BLUE, tap.getCurrentTextColor());
        server.reply("word_player/search_subtitle", f -> "{\"code\":0,\"data\":\"busy\"}");
        online.findViewById(R.id.btn_online_subtitle_search).performClick();
        waitFor(() -> tap.getCurrentTextColor() == Color.RED);
        assertEquals(online.getString(R.string.common2_search_error), tap.getText().toString());

        // cancel hands back the old subtitle, which the player loads again (mended meanwhile)
        Files.write(broken.toPath(), SRT.getBytes(UTF_8));
        selector.findViewById(R.id.btn_subtitle_selector_cancel).performClick();
        controller(selector).pause().stop().destroy();
        // Cancel leaves no binding for the media, so the player reloads the same path it had and
        // now parses it.
        assertEquals(null, BindSubtitleStorage.get().get(media.getPath()));
        subtitle(player).seek(3.0f);
        assertEquals("last one", shown(player));
    }
}
