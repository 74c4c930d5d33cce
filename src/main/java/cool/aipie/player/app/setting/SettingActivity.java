/*
 * Builds the settings screen as a vertical list of cells grouped under headers for translation,
 * playback gesture, subtitle and decoding. Each cell gets a label, a tip and the value stored
 * through StorageFactory under a fixed key, or a default when nothing is stored. It also gets a
 * callback that saves the new value under the same key. Cells appear in the order they are added,
 * so moving an addCell call reorders the screen.
 */
package cool.aipie.player.app.setting;

import android.os.Bundle;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.componse.subtitle.dislpaly.SubtitleDisplayView;
import cool.aipie.player.app.setting.cells.FolderSelectedSettingCell;
import cool.aipie.player.app.setting.cells.HeaderSettingCell;
import cool.aipie.player.app.setting.cells.InputSettingCell;
import cool.aipie.player.app.setting.cells.SeekBarSettingCell;
import cool.aipie.player.app.setting.cells.SelectedLangSettingCell;
import cool.aipie.player.app.setting.cells.SwitchSettingCell;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    private SettingView sv_setting_main;

    private SimpleActionBar sab_setting_actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The views must be looked up before any addCell call, because each one goes through
        // sv_setting_main.
        initView();

        // Which languages are offered depends on the app's destination-language string resource.
        List<String> langData = getLangData();
        //********************
        sv_setting_main.addCell(new HeaderSettingCell(this).configure(
                getString(R.string.setting_translate)));

        // The stored target language defaults to the source-language string resource, which need
        // not be one of the entries in langData.
        sv_setting_main.addCell(new SelectedLangSettingCell(this)
                .configureSelector(langData)
                .configure(getString(R.string.setting_target_lang),
                        getString(R.string.setting_target_lang_tip),
                        StorageFactory.get().loadString("SETTING_TARGET_LANG",
                                getString(R.string.app_lang_src_default)),
                        value -> {
                            StorageFactory.get().save("SETTING_TARGET_LANG", value);
                        }));

        // Filter words are kept as one string; when unset, the default is the constant that
        // SubtitleDisplayView exposes.
        sv_setting_main.addCell(new InputSettingCell(this).configure(
                getString(R.string.setting_word_filter),
                getString(R.string.setting_word_filter_tip),
                StorageFactory.get().loadString("SETTING_FILTER_WORDS", SubtitleDisplayView.sDefaultFilterWordsString),
                value -> {
                    StorageFactory.get().save("SETTING_FILTER_WORDS", value);
        }));

        sv_setting_main.addCell(new SwitchSettingCell(this).configure(
                getString(R.string.setting_do_word_audio),
                getString(R.string.setting_word_volume_tip),
                StorageFactory.get().loadBool("SETTING_DO_WORD_AUDIO", true),
                checked -> {
                    // The callback receives a boxed Boolean, which is unboxed before it is saved.
                    StorageFactory.get().save("SETTING_DO_WORD_AUDIO", checked.booleanValue());
                }));

        // Like the other seek-bar cells, this one gets a boxed Float in its callback and stores
        // the primitive float.
        sv_setting_main.addCell(new SeekBarSettingCell(this)
                .configureSeekBar(0.1f, 10f)
                .configure(
                getString(R.string.setting_word_volume),
                getString(R.string.setting_word_volume_tip),
                StorageFactory.get().loadFloat("SETTING_WORD_VOLUME", 1f),
                value -> {
                    StorageFactory.get().save("SETTING_WORD_VOLUME", value.floatValue());
                }));

        //********************
        sv_setting_main.addCell(new HeaderSettingCell(this).configure(
                getString(R.string.setting_play_gesture)));

        // When unset, the fast-forward speed is 0.1, inside the 0.01 to 0.5 pair passed to
        // configureSeekBar.
        sv_setting_main.addCell(new SeekBarSettingCell(this)
                .configureSeekBar(0.01f, 0.5f)
                .configure(
                        getString(R.string.setting_fast_forward_speed),
                        getString(R.string.setting_fast_forward_speed_tip),
                        StorageFactory.get().loadFloat("SETTING_FAST_SPEED", 0.1f),
                        value -> {
                            StorageFactory.get().save("SETTING_FAST_SPEED", value.floatValue());
                        }));

        //********************
        sv_setting_main.addCell(new HeaderSettingCell(this).configure(
                getString(R.string.setting_subtitle)));

        // The folder is stored as a plain path string, and the emulated external storage root is
        // used until one is picked.
        sv_setting_main.addCell(new FolderSelectedSettingCell(this).configure(
                getString(R.string.setting_subtitle_folder),
                getString(R.string.setting_subtitle_folder_tip),
                StorageFactory.get().loadString("SETTING_SUBTITLE_FOLDER",
                        "/storage/emulated/0/"),
                value -> {
                    StorageFactory.get().save("SETTING_SUBTITLE_FOLDER", value);
                }));

        sv_setting_main.addCell(new SeekBarSettingCell(this)
                .configureSeekBar(12f, 64f)
                .configure(
                getString(R.string.setting_subtitle_font_size),
                getString(R.string.setting_subtitle_font_size_tip),
                StorageFactory.get().loadFloat("SETTING_SUBTITLE_FONT_SIZE", 32f),
                value -> {
                    StorageFactory.get().save("SETTING_SUBTITLE_FONT_SIZE", value.floatValue());
                }));

        //********************
        sv_setting_main.addCell(new HeaderSettingCell(this).configure(
                getString(R.string.setting_decode)));

        // Player volume is the only cell under the decode header, with an unset default of 1.
        sv_setting_main.addCell(new SeekBarSettingCell(this)
                .configureSeekBar(0.1f, 1f)
                .configure(
                        getString(R.string.setting_media_volume),
                        getString(R.string.setting_media_volume_tip),
                        StorageFactory.get().loadFloat("SETTING_PLAYER_VOLUME", 1f),
                        value -> {
                            StorageFactory.get().save("SETTING_PLAYER_VOLUME", value.floatValue());
                        }));
    }

    /**
     * zh gets en and jp, jp gets en, en gets jp and se, and any other value gets an empty list. At
     * most one branch matches, because the value equals at most one of these strings.
     */
    private List<String> getLangData() {
        List<String> result = new ArrayList<>();
        String dstLang = getString(R.string.app_lang_dst);
        if ("zh".equals(dstLang)) {
            result.add("en");
            result.add("jp");
        }
        if ("jp".equals(dstLang)) {
            result.add("en");
        }
        if ("en".equals(dstLang)) {
            result.add("jp");
            result.add("se");
        }
        return result;
    }

    private void initView() {
        sv_setting_main = findViewById(R.id.sv_setting_main);
        sab_setting_actionbar = findViewById(R.id.sab_setting_actionbar);
    }
}
