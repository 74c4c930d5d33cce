/*
 * Opens the settings screen from Main and checks, cell by cell, the default each cell shows and
 * the key each change is stored under. It then reopens the screen to confirm the stored values are
 * shown. Cells are found by their child index in the SettingView, so reordering the cells means
 * changing the indexes here. The subtitle folder is chosen through FolderSelectedActivity, whose
 * callback receives only a folder that was confirmed.
 */
package cool.aipie.player.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.appsdk.composes.storage.IStorage;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.MainActivity;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.FolderSelectedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The settings screen stores each value under the key its reader uses. */
public class SettingTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static View cell(SettingActivity screen, int index, int id) {
        // Looks up a view by id inside the setting cell at the given child index.
        return ((SettingView) screen.findViewById(R.id.sv_setting_main)).getChildAt(index).findViewById(id);
    }

    private static void drag(SettingActivity screen, int index, int progress) {
        SeekBar bar = (SeekBar) cell(screen, index, R.id.sb_setting_cell_seek_bar);
        bar.setProgress(progress);
        // Sends the stop-tracking call that a finished drag sends; the stored value is checked
        // after it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void cellsShowDefaultsAndStoreChanges() throws Exception {
        File subs = tmp.newFolder("subs");
        MainActivity main = home();
        main.findViewById(R.id.btn_main_setting).performClick();
        SettingActivity screen = next(main);
        IStorage storage = StorageFactory.get();

        // target language: the choices from app_lang_dst (zh), shown by name
        assertEquals("英语", ((TextView) cell(screen, 1, R.id.tv_setting_cell_value)).getText().toString());
        cell(screen, 1, R.id.btn_setting_cell_selected).performClick();
        // The dialog offers two languages; choosing item 1 stores the code "jp", and the cell then
        // shows that language's name.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, choices.getCount());
        choices.performItemClick(null, 1, 1);
        assertEquals("jp", storage.loadString("SETTING_TARGET_LANG", null));
        assertEquals("日语", ((TextView) cell(screen, 1, R.id.tv_setting_cell_value)).getText().toString());

        ((EditText) cell(screen, 2, R.id.et_setting_cell)).setText("the a");
        assertEquals("the a", storage.loadString("SETTING_FILTER_WORDS", null));
        SwitchCompat audio = (SwitchCompat) cell(screen, 3, R.id.switch_setting_cell);
        assertTrue(audio.isChecked());
        audio.performClick();
        // The fallback passed in is true, so reading false proves that a value was written.
        assertFalse(storage.loadBool("SETTING_DO_WORD_AUDIO", true));

        // seek bars map min..max onto 0..100
        String[] shown = {"1.00", "0.10", "32.00", "1.00"};
        // Child indexes of the word volume, fast speed, subtitle font size and player volume bars,
        // in the order of the keys checked below.
        int[] bars = {4, 6, 9, 11};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], ((TextView) cell(screen, bars[i], R.id.tv_setting_cell_value)).getText().toString());
        }
        // The font size default, 32.00, sits at progress 38.
        assertEquals(38, ((SeekBar) cell(screen, 9, R.id.sb_setting_cell_seek_bar)).getProgress());
        // Progress 100 gives the word volume 10, the top of its range, and progress 0 gives the
        // player volume 0.1, the bottom of its range. Progress 50 gives the fast speed 0.255, the
        // midpoint, so that bar's min and max add up to 0.51.
        drag(screen, 4, 100);
        drag(screen, 6, 50);
        drag(screen, 9, 25);
        drag(screen, 11, 0);
        assertEquals(10f, storage.loadFloat("SETTING_WORD_VOLUME", 0), 1e-4);
        assertEquals(0.255f, storage.loadFloat("SETTING_FAST_SPEED", 0), 1e-4);
        assertEquals(25f, storage.loadFloat("SETTING_SUBTITLE_FONT_SIZE", 0), 1e-4);
        assertEquals(0.1f, storage.loadFloat("SETTING_PLAYER_VOLUME", 0), 1e-4);
        assertEquals("25.00", ((TextView) cell(screen, 9, R.id.tv_setting_cell_value)).getText().toString());

        assertEquals("/storage/emulated/0/", ((TextView) cell(screen, 8, R.id.tv_setting_cell_value)).getText().toString());

        // the screen shows the stored values when opened again
        storage.save("SETTING_SUBTITLE_FOLDER", tmp.getRoot().getPath());
        main.findViewById(R.id.btn_main_setting).performClick();
        screen = next(main);
        List<String> texts = texts(screen);
        // The stored fast speed 0.255 is shown with two decimals, as 0.25.
        for (String value : new String[]{"日语", "the a", "10.00", "0.25", tmp.getRoot().getPath(), "25.00", "0.10"}) {
            assertTrue(value, texts.contains(value));
        }
        // The switch reloads in the off position.
        assertFalse(((SwitchCompat) cell(screen, 3, R.id.switch_setting_cell)).isChecked());

        // subtitle folder through FolderSelectedActivity: a folder is confirmed, cancel keeps it
        cell(screen, 8, R.id.btn_setting_cell_folder_selected).performClick();
        FolderSelectedActivity picker = next(screen);
        idleFor(100);
        RecyclerView list = picker.findViewById(R.id.rv_files_content);
        // The picker starts at the stored folder, the temporary root, whose only entry is subs;
        // entering subs and then confirming stores it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_files_item_folder).performClick();
        idleFor(100);
        picker.findViewById(R.id.btn_folder_selected_confirm).performClick();
        assertTrue(picker.isFinishing());
        controller(picker).pause().stop().destroy();
        assertEquals(subs.getPath(), storage.loadString("SETTING_SUBTITLE_FOLDER", null));
        assertEquals(subs.getPath(), ((TextView) cell(screen, 8, R.id.tv_setting_cell_value)).getText().toString());
        cell(screen, 8, R.id.btn_setting_cell_folder_selected).performClick();
        picker = next(screen);
        picker.findViewById(R.id.btn_folder_selected_cancel).performClick();
        controller(picker).pause().stop().destroy();
        assertEquals(subs.getPath(), storage.loadString("SETTING_SUBTITLE_FOLDER", null));

        // a picker that another app comes in front of hands on nothing, not an earlier folder
        List<String> picked = new ArrayList<>();
        FolderSelectedActivity.open(main, picked::add, tmp.getRoot().getPath());
        picker = next(main);
        // Confirming at the start folder hands that folder to the callback.
        picker.findViewById(R.id.btn_folder_selected_confirm).performClick();
        controller(picker).pause().stop().destroy();
        FolderSelectedActivity.open(main, picked::add, tmp.getRoot().getPath());
        // The second picker is stopped without a confirm, so the list keeps a single entry.
        controller(next(main)).pause().stop();
        assertEquals(List.of(tmp.getRoot().getPath()), picked);
    }
}
