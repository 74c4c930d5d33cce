/*
 * Tests choosing media through the selector that Main's play button opens, and the file picker
 * that shares its file browser. Before each test a fresh temporary tree holds an empty a.wav at
 * its root and an empty b.mp4 in a subfolder, and the history and favourite lists are emptied.
 * selector() opens the selector at one of its four tabs. close() runs the finishing selector to
 * destroy, then reads Main's queue of started activities to learn whether a player was started and
 * with which source. Later tests cover the media tab through a fake content provider, a row
 * rebound during its probe, and FileSelectedActivity's callback results.
 */
package cool.aipie.player.app.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.MainActivity;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.FileSelectedActivity;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.componse.storage.HistoryStorage;
import cool.aipie.player.app.explorer.files.FilesFragment;
import cool.aipie.player.app.player.DefaultPlayerActivity;
import cool.aipie.player.app.utils.MediaUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Pick a media file from Main's play button, and the rules its tabs rest on. */
public class PickFileTest extends AppTestBase {
    /**
     * Gives each test a new directory that is removed afterwards, so one test's files never appear
     * in another's listing.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by files() before every test: a sits in root, and b sits in the subfolder dir.
     */
    private File root, dir, a, b;
    private MainActivity main;

    @Before
    public void files() throws Exception {
        // The tree is root/a.wav and root/dir/b.mp4, and both files are created empty.
        root = tmp.newFolder("media");
        dir = new File(root, "dir");
        dir.mkdir();
        a = new File(root, "a.wav");
        a.createNewFile();
        b = new File(dir, "b.mp4");
        b.createNewFile();
        main = home();
        // Both storages are reached through static get() calls, so their lists are emptied here;
        // the order and size checks below count from an empty history and an empty favourite list.
        HistoryStorage.get().getRecords().clear();
        FavourStorage.get().getRecords().clear();
    }

    /** Opens the selector from Main at a tab; the files tab shows the test's folder. */
    private VideoSelectorActivity selector(int tab) {
        // Only the files tab, at index 3, reads the preset. It is set before the click so that the
        // files page lists root.
        if (tab == 3) FilesFragment.sPresetPath = root.getPath();
        main.findViewById(R.id.btn_main_play_video).performClick();
        VideoSelectorActivity selector = next(main);
        // Empties Main's queue of started intents, so the only intent close() can find is one
        // started by the selector as it closes.
        shadowOf(main).clearNextStartedActivities();
        ((TabLayout) selector.findViewById(R.id.tl_explorer_tab)).getTabAt(tab).select();
        // Lets the selected page load and lay out its rows; row() needs view holders, and those
        // exist only for rows that have been laid out.
        idleFor(1000);
        return selector;
    }

    private static View row(VideoSelectorActivity selector, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so
        // calling this before the list is laid out fails with a NullPointerException.
        return ((RecyclerView) selector.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Takes the finishing selector to onStop, which hands the path to Main. */
    private String close(VideoSelectorActivity selector) {
        assertTrue(selector.isFinishing());
        // The activity goes through pause, stop and destroy in the order a closing activity does,
        // and only then is Main's queue read.
        controller(selector).pause().stop().destroy();
        Intent play = shadowOf(main).getNextStartedActivity();
        // Null means the selector closed without starting a player, as happens after the back
        // button.
        if (play == null) return null;
        assertEquals(DefaultPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play.getStringExtra("source");
    }

    @Test
    public void fileFromFilesTabReachesThePlayer() {
        VideoSelectorActivity selector = selector(3);
        TabLayout tabs = selector.findViewById(R.id.tl_explorer_tab);
        // The four tab labels, checked in order, for the recent, favourite, media and files pages
        // that the later tests read.
        String[] labels = {"最近播放", "收藏", "媒体库", "文件"};
        for (int i = 0; i < 4; i++) assertEquals(labels[i], tabs.getTabAt(i).getText());

        // Row 0 is the folder dir, because folders are listed before files, so row 1 is a.wav;
        // clicking a file closes the selector with that file.
        row(selector, R.id.rv_files_content, 1).performClick();
        assertEquals(a.getPath(), close(selector));
        // Choosing a file also puts it first in the history.
        assertEquals(a.getPath(), HistoryStorage.get().getRecords().get(0).getSource());
    }

    @Test
    public void filesTabBrowsesFoldersAndTogglesFavour() {
        VideoSelectorActivity selector = selector(3);
        TextView path = selector.findViewById(R.id.tv_files_path);
        assertEquals("dir", text(row(selector, R.id.rv_files_content, 0), R.id.tv_files_item_folder_name));
        assertEquals("a.wav", text(row(selector, R.id.rv_files_content, 1), R.id.tv_files_item_filename));
        // The star on a file row adds that row's path to the favourites.
        row(selector, R.id.rv_files_content, 1).findViewById(R.id.iv_files_item_favour).performClick();
        assertTrue(FavourStorage.get().isContain(a.getPath()));
        // Clicking the folder area opens the folder: the path label and the list switch to dir,
        // whose only entry is b.mp4.
        row(selector, R.id.rv_files_content, 0).findViewById(R.id.cl_files_item_folder).performClick();
        idleFor(100);
        assertEquals(dir.getPath(), path.getText().toString());
        assertEquals("b.mp4", text(row(selector, R.id.rv_files_content, 0), R.id.tv_files_item_filename));
        // The left arrow goes up one level, back to root.
        selector.findViewById(R.id.iv_files_left).performClick();
        assertEquals(root.getPath(), path.getText().toString());

        // leaving the files tab keeps the selector open; back reports no path and opens nothing
        ((TabLayout) selector.findViewById(R.id.tl_explorer_tab)).getTabAt(0).select();
        idleFor(1000);
        assertFalse(selector.isFinishing());
        selector.findViewById(R.id.btn_video_selector_back).performClick();
        assertNull(close(selector));
    }

    @Test
    public void onlyAClosingSelectorHandsItsChoiceOn() {
        // The history holds a and the favourites hold the folder dir, so row 0 on the recent tab
        // is a and row 0 on the favourite tab is dir.
        HistoryStorage.get().saveRecord(a.getPath());
        FavourStorage.get().addFavour(dir.getPath());
        VideoSelectorActivity selector = selector(0);
        row(selector, R.id.rv_recent_content, 0).performClick();
        // another app comes in front before the choice is confirmed
        ActivityController<VideoSelectorActivity> screen = controller(selector);
        screen.pause().stop();
        // Stopping a selector that is not finishing starts no player, so the click on a is not
        // handed on at this point.
        assertNull(shadowOf(main).getNextStartedActivity());
        screen.restart().resume();
        for (int tab : new int[]{1, 3}) {
            // Set again before every selection and before recreate, so each files page made here
            // starts at root.
            FilesFragment.sPresetPath = root.getPath();
            ((TabLayout) selector.findViewById(R.id.tl_explorer_tab)).getTabAt(tab).select();
            idleFor(1000);
        }
        // a configuration change restores the pages, each with its callback and arguments
        FilesFragment.sPresetPath = root.getPath();
        // recreate builds a new activity instance, so the variable is reassigned and every later
        // lookup uses the new one.
        selector = screen.recreate().get();
        idleFor(1000);
        assertEquals(View.VISIBLE, row(selector, R.id.rv_files_content, 1).findViewById(R.id.iv_files_item_favour).getVisibility());
        ((TabLayout) selector.findViewById(R.id.tl_explorer_tab)).getTabAt(1).select();
        idleFor(1000);
        // Row 0 of the favourites is the folder dir. Clicking a folder switches to the files tab
        // at dir, which makes files row 0 b.mp4.
        row(selector, R.id.rv_favour_content, 0).performClick();
        idleFor(1000);
        row(selector, R.id.rv_files_content, 0).performClick();
        assertTrue(selector.isFinishing());
        screen.pause().stop().destroy();
        // Exactly one player is started, with b; the earlier click on a from the recent tab is not
        // handed on as well.
        assertEquals(b.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("source"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRowReboundDuringItsProbeKeepsTheNewRecord() {
        // The shadow retriever answers for a's path: the file has audio and lasts 95000 ms, which
        // the probe stores as 95 seconds.
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        ImageView thumbnail = new ImageView(main);
        TextView duration = new TextView(main);
        MediaRecord probed = new MediaRecord(a.getPath());
        // Starts the probe of a with these two views; the second binding below happens before that
        // probe ends.
        MediaUtils.loadMediaInfo(thumbnail, duration, probed);
        // the row is bound to a record already probed, with no duration, before the probe ends
        MediaRecord known = new MediaRecord(b.getPath());
        known.setThumbnail(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        MediaUtils.loadMediaInfo(thumbnail, duration, known);
        // Waits until the first probe has finished and has set a's duration to 95 seconds.
        waitFor(() -> probed.getDuration() == 95);
        // The duration view keeps the state set by the second binding, so the late result for a is
        // not shown in a row that is now bound to b.
        assertEquals(View.GONE, duration.getVisibility());
    }

    @Test
    public void recentAndFavourTabsKeepTheirOrder() {
        // Saving a, then b, then a again leaves two records with a first: a repeated path moves to
        // the front instead of being added twice.
        HistoryStorage.get().saveRecord(a.getPath());
        HistoryStorage.get().saveRecord(b.getPath());
        HistoryStorage.get().saveRecord(a.getPath());
        FavourStorage.get().addFavour(b.getPath());
        FavourStorage.get().addFavour(dir.getPath());
        FavourStorage.get().addFavour(a.getPath());
        // root was never added, so moving it to the front adds nothing and the favourites still
        // hold three entries.
        FavourStorage.get().moveToFirst(root.getPath());
        assertEquals(3, FavourStorage.get().getRecords().size());

        VideoSelectorActivity selector = selector(0);
        assertEquals(a.getPath(), text(row(selector, R.id.rv_recent_content, 0), R.id.tv_recent_item_fullname));
        assertEquals(b.getPath(), text(row(selector, R.id.rv_recent_content, 1), R.id.tv_recent_item_fullname));
        // a is a favourite, so its star on the recent row removes it from the favourites.
        row(selector, R.id.rv_recent_content, 0).findViewById(R.id.iv_recent_item_favour).performClick();
        assertFalse(FavourStorage.get().isContain(a.getPath()));
        // The remove icon drops a from the history, leaving only b, which moves up to row 0.
        row(selector, R.id.rv_recent_content, 0).findViewById(R.id.iv_recent_item_remove).performClick();
        idleFor(100);
        assertEquals(1, HistoryStorage.get().getRecords().size());
        assertEquals(b.getPath(), text(row(selector, R.id.rv_recent_content, 0), R.id.tv_recent_item_fullname));
        // Clicking a recent row copies its path into the input field instead of closing the
        // selector.
        row(selector, R.id.rv_recent_content, 0).performClick();
        assertEquals(b.getPath(), ((EditText) selector.findViewById(R.id.et_recent_input)).getText().toString());

        // favourites: folders first; a folder opens the files tab there
        ((TabLayout) selector.findViewById(R.id.tl_explorer_tab)).getTabAt(1).select();
        idleFor(100);
        // a was removed from the favourites on the recent tab, so two rows remain: dir, then b.
        assertEquals(dir.getPath(), text(row(selector, R.id.rv_favour_content, 0), R.id.tv_favour_item_folder_fullname));
        assertEquals(b.getPath(), text(row(selector, R.id.rv_favour_content, 1), R.id.tv_favour_item_fullname));
        // Removing b on the favourite tab also removes it from storage and leaves one row.
        row(selector, R.id.rv_favour_content, 1).findViewById(R.id.iv_favour_item_remove).performClick();
        idleFor(100);
        assertEquals(1, ((RecyclerView) selector.findViewById(R.id.rv_favour_content)).getAdapter().getItemCount());
        assertFalse(FavourStorage.get().isContain(b.getPath()));
        row(selector, R.id.rv_favour_content, 0).performClick();
        idleFor(100);
        assertEquals(dir.getPath(), ((TextView) selector.findViewById(R.id.tv_files_path)).getText().toString());

        // confirming the typed path puts it first in the history and the favourites
        FavourStorage.get().addFavour(b.getPath());
        FavourStorage.get().addFavour(a.getPath());
        // Confirm uses the text in the input field, which is b's path copied from the recent row
        // clicked above.
        selector.findViewById(R.id.btn_video_selector_confirm).performClick();
        assertEquals(b.getPath(), close(selector));
        assertEquals(b.getPath(), HistoryStorage.get().getRecords().get(0).getSource());
        assertEquals(b.getPath(), FavourStorage.get().getRecords().get(0).getSource());
    }

    /**
     * A fake media store. Each query returns one row: the video path when the URI's path contains
     * "video", and the audio path otherwise. The row holds a single value, so MatrixCursor accepts
     * it only when the query asks for exactly one column.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{uri.getPath().contains("video") ? "/v/clip.mp4" : "/a/song.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void mediaTabListsVideosThenAudio() {
        // Serves the "media" authority that MediaStore URIs use, so the media tab's queries reach
        // the fake provider.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider());
        VideoSelectorActivity selector = selector(2);
        // The row from the video query comes first, then the row from the audio query.
        assertEquals("/v/clip.mp4", text(row(selector, R.id.rv_media_content, 0), R.id.tv_media_item_fullname));
        assertEquals("/a/song.mp3", text(row(selector, R.id.rv_media_content, 1), R.id.tv_media_item_fullname));
        row(selector, R.id.rv_media_content, 1).performClick();
        assertEquals("/a/song.mp3", close(selector));
    }

    private void back(FileSelectedActivity picker) {
        // Sends a complete key press, down then up, and lets the handling run.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void fileSelectedActivityReturnsFileOrNull() {
        List<String> results = new ArrayList<>();
        // Starts the picker at root; every result the picker delivers, null included, is appended
        // to results.
        FileSelectedActivity.open(main, results::add, root.getPath());
        FileSelectedActivity picker = next(main);
        idleFor(100);
        TextView path = picker.findViewById(R.id.tv_files_path);
        RecyclerView list = picker.findViewById(R.id.rv_files_content);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_files_item_folder).performClick();
        assertEquals(dir.getPath(), path.getText().toString());
        // Back first goes up one level instead of closing the picker.
        back(picker);
        assertEquals(root.getPath(), path.getText().toString());
        idleFor(100);
        // Row 1 at root is a.wav; clicking it finishes the picker, which delivers a.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        controller(picker).pause().stop().destroy();

        // another app in front of a new picker hands on nothing, not the earlier pick
        FileSelectedActivity.open(main, results::add, root.getPath());
        picker = next(main);
        // results still holds only a, and the destroy below adds nothing either, as the size check
        // at the end shows.
        controller(picker).pause().stop();
        assertEquals(List.of(a.getPath()), results);
        controller(picker).destroy();

        // browsing stops above /storage/emulated/0; back there cancels
        FileSelectedActivity.open(main, results::add, null);
        picker = next(main);
        path = picker.findViewById(R.id.tv_files_path);
        picker.findViewById(R.id.iv_files_left).performClick();
        assertEquals("/storage/emulated/0/", path.getText().toString());
        back(picker);
        assertTrue(picker.isFinishing());
        controller(picker).pause().stop().destroy();
        // String concatenation turns the null result into the text "null"; the order shows that
        // the cancel came after a.
        assertEquals(a.getPath() + ",null", results.get(0) + "," + results.get(1));
        assertEquals(2, results.size());
    }
}
