/*
 * Lets the user pick a subtitle for a playback source, either a local file or an online search
 * result, and set its time offset. open() keeps the caller's callback statically and passes the
 * source key and current path in the Intent. onCreate edits a copy of that path, so the original
 * changes only when Confirm copies the edits into it and stores it under the source key. However
 * the screen closes, onDestroy hands the original path object to the callback once.
 */
package cool.aipie.player.app.componse.subtitle.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.componse.FileSelectedActivity;
import cool.aipie.player.app.componse.storage.BindSubtitleStorage;
import cool.aipie.player.app.componse.subtitle.SubtitlePath;
import cool.aipie.player.app.setting.SettingView;
import cool.aipie.player.app.setting.cells.SeekBarSettingCell;

import java.io.File;

public class SubtitleSelectorActivity extends BaseActivity {
    private static SubtitleSelectorCallback sSubtitleSelectorCallback;

    private SimpleActionBar sab_subtitle_selector_actionbar;
    private TextView tv_subtitle_selector_path;
    private Button btn_subtitle_selector_local;
    private Button btn_subtitle_selector_online;
    private Button btn_subtitle_selector_cancel;
    private Button btn_subtitle_selector_confirm;
    private SettingView sv_subtitle_selector_offset;

    /**
     * The working selection that the buttons and slider edit; it is null until a path was passed
     * in or one is chosen.
     */
    private SubtitlePath mSubtitlePath;
    /**
     * The path passed in by the caller; it is changed only by Confirm and is the value reported on
     * close.
     */
    private SubtitlePath mSrcSubtitlePath;
    /**
     * The offset the slider shows; a newly chosen subtitle takes it.
     */
    private float mOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtitle_selector);

        initView();

        Intent intent = getIntent();
        // This key is used with BindSubtitleStorage when Confirm stores the result.
        String source = intent.getStringExtra("source");
        mSrcSubtitlePath = intent.getParcelableExtra("subtitlePath");
        if (mSrcSubtitlePath != null) {
            // A copy is taken so that edits before Confirm leave the caller's object untouched.
            mSubtitlePath = new SubtitlePath(mSrcSubtitlePath);
            tv_subtitle_selector_path.setText(mSubtitlePath.toString(this));
        } else {
            tv_subtitle_selector_path.setText(R.string.common_no_subtitle);
        }

        btn_subtitle_selector_local.setOnClickListener(v -> {
            String subtitlePath = null;
            // Online or missing selections give no start folder, so the file browser opens at its
            // default location.
            if (mSubtitlePath != null && !mSubtitlePath.isOnline()) {
                subtitlePath = mSubtitlePath.getPath();
            }
            String firstPath = subtitlePath == null ? null : new File(mSubtitlePath.getPath()).getParent();
            FileSelectedActivity.open(this, (subtitleFilePath) -> {
                // A null path means the user left the file browser without picking a file.
                if (subtitleFilePath != null) {
                    mSubtitlePath = new SubtitlePath(subtitleFilePath);
                    // A newly chosen file takes the offset the slider currently shows.
                    mSubtitlePath.setOffset(mOffset);
                    tv_subtitle_selector_path.setText(mSubtitlePath.toString(this));
                    StatService.get().sendEvent("select_local_sub", subtitleFilePath);
                }
            }, firstPath);
        });

        btn_subtitle_selector_online.setOnClickListener(v -> {
            OnlineSubtitleActivity.open(this, new OnlineSubtitleActivity.OnSelectedOnlineSubtitleCallback() {
                @Override
                public void onSelected(OnlineSubtitle onlineSubtitle) {
                    mSubtitlePath = new SubtitlePath(onlineSubtitle);
                    mSubtitlePath.setOffset(mOffset);
                    tv_subtitle_selector_path.setText(mSubtitlePath.toString(SubtitleSelectorActivity.this));

                    // The download name is logged for the chosen online result.
                    StatService.get().sendEvent("select_online_sub", onlineSubtitle.getDownload_name());
                }
            });
        });

        // The slider starts at the existing subtitle's offset, or 0 when none was passed in.
        float offset = (mSubtitlePath == null ? 0f : mSubtitlePath.getOffset());
        mOffset = offset;

        SeekBarSettingCell cell = new SeekBarSettingCell(this);
        // The slider range is -10 to 10.
        cell.configureSeekBar(-10.0f, 10.0f);
        cell.configure(getString(R.string.setting_subtitle_offset), getString(R.string.setting_subtitle_offset_tip),
                offset, (newOffset) -> {
            mOffset = newOffset;
            // With no subtitle chosen yet, the next one chosen takes the slider's value.
            if (mSubtitlePath != null) {
                mSubtitlePath.setOffset(newOffset);
            }
        });
        sv_subtitle_selector_offset.addCell(cell);

        btn_subtitle_selector_confirm.setOnClickListener(v -> {
            if (mSubtitlePath != null) {
                // When the caller passed no path, one is created from the working selection so
                // there is an object to store and report.
                if (mSrcSubtitlePath == null) {
                    mSrcSubtitlePath = new SubtitlePath(mSubtitlePath);
                }
                mSrcSubtitlePath.copyFrom(mSubtitlePath);
                // The stored object is the same instance that onDestroy later passes to the
                // callback.
                BindSubtitleStorage.get().put(source, mSrcSubtitlePath);
            }

            finish();
        });

        btn_subtitle_selector_cancel.setOnClickListener(v -> {
            // Cancel leaves the original path unchanged, so the callback receives it as it was
            // passed in.
            finish();
        });
    }

    /**
     * The path travels as a Parcelable extra, so onCreate receives a separate object from the one
     * passed here.
     */
    public static void open(Context context, String source, SubtitlePath subtitlePath, SubtitleSelectorCallback subtitleSelectorCallback) {
        sSubtitleSelectorCallback = subtitleSelectorCallback;

        Intent intent = new Intent(context, SubtitleSelectorActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("subtitlePath", subtitlePath);
        context.startActivity(intent);
    }

    public interface SubtitleSelectorCallback {
        public void onSelect(SubtitlePath subtitlePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs once on every close, whether Confirm, Cancel or Back, but not when the screen is only
        // recreated. It passes the original path, which is null when none was given and nothing
        // was confirmed.
        if (isFinishing() && sSubtitleSelectorCallback != null) {
            sSubtitleSelectorCallback.onSelect(mSrcSubtitlePath);
            sSubtitleSelectorCallback = null;
        }
    }

    /**
     * Must run after setContentView in onCreate.
     */
    private void initView() {
        sab_subtitle_selector_actionbar = findViewById(R.id.sab_subtitle_selector_actionbar);
        tv_subtitle_selector_path = findViewById(R.id.tv_subtitle_selector_path);
        btn_subtitle_selector_local = findViewById(R.id.btn_subtitle_selector_local);
        btn_subtitle_selector_online = findViewById(R.id.btn_subtitle_selector_online);
        btn_subtitle_selector_cancel = findViewById(R.id.btn_subtitle_selector_cancel);
        btn_subtitle_selector_confirm = findViewById(R.id.btn_subtitle_selector_confirm);
        sv_subtitle_selector_offset = findViewById(R.id.sv_subtitle_selector_offset);
    }
}
