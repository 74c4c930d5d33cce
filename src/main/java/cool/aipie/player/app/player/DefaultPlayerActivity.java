/*
 * Plays one media source full screen and links its subtitles to word lookup. onCreate reads the
 * source and start position from the Intent extras that open writes, resolves the source through
 * SourceInfo and, if it is playable, calls play. play creates the player and binds the controller,
 * the display or audio cover, the gesture view, the action bar and the subtitle view to it.
 * Tapping a subtitle word reports it, translates it, stores it in WordDatabase and refreshes the
 * word views. The playback position is tracked through the duration callback and written to
 * SeekHistoryStorage on pause and destroy, where open(context, source) reads it back.
 */
package cool.aipie.player.app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.appsdk.utils.JsonUtils;
import cool.aipie.appsdk.utils.SKV;
import cool.aipie.appsdk.utils.SdkUtils;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.architecture.view.ToastInfo;
import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.componse.storage.SeekHistoryStorage;
import cool.aipie.player.app.componse.subtitle.SubtitleView;
import cool.aipie.player.app.componse.translate.TranslateView;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.componse.translate.annex.WordImageView;
import cool.aipie.player.app.componse.translate.annex.WordSceneView;
import cool.aipie.player.app.componse.translate.annex.WordSimilarView;
import cool.aipie.player.app.componse.translate.annex.WordThesaurusView;
import cool.aipie.player.app.player.engine.adapter.AbsPlayer;
import cool.aipie.player.app.player.engine.adapter.ExoPlayerImpl;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerDurationCallback;
import cool.aipie.player.app.player.engine.display.AudioCoverView;
import cool.aipie.player.app.player.engine.display.PlayerDisplay;
import cool.aipie.player.app.player.engine.display.controller.SimplePlayerController;
import cool.aipie.player.app.player.engine.display.gesture.SimpleGestureView;
import cool.aipie.player.app.setting.SettingActivity;
import cool.aipie.player.app.utils.Utils;
import cool.aipie.player.app.words.WordDatabase;

import java.util.Objects;

public class DefaultPlayerActivity extends BaseActivity {
    private SimplePlayerController spc_default_player_controller;
    private PlayerDisplay pd_default_player_display;
    private SimpleGestureView sgv_default_player_gesture;
    private SimpleActionBar sab_default_player_actionbar;
    private SubtitleView sv_default_player_subtitle;
    private TranslateView tv_default_player_trainslate;
    private AudioCoverView acv_default_player_cover;
    private WordSimilarView swv_default_player_similar;
    private WordSceneView ssv_default_player_scene;
    private WordThesaurusView twv_default_player_thesaurus;
    private WordImageView wiv_default_player_image;

    /**
     * The source string from the Intent; also the key for SeekHistoryStorage and the source
     * recorded with each saved word.
     */
    private String mSource;
    /**
     * Latest position reported by onPlaying; stays 0 until the first report arrives.
     */
    private float mCurrentSeek = 0;

    /**
     * Assigned only in play, so it stays null when the source is not playable or the SourceInfo
     * callback has not yet run; the lifecycle methods check for null.
     */
    private AbsPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen from turning off while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_default_player);
        initView();

        mSource = getIntent().getStringExtra("source");
        // Defaults to 0 when the extra is absent, which skips the start seek in onStartPlay.
        float seek = getIntent().getFloatExtra("seek", 0f);

        new SourceInfo(this, mSource, sourceInfo -> {
            if (sourceInfo.playable()) {
                play(sourceInfo, seek);
            } else {
                showToast(new ToastInfo("无法播放该媒体"));
            }
        });
    }

    private void play(SourceInfo source, float seek) {
         /*
        选择播放器
         */
        mPlayer = choicePlayer(source);
        // Volume comes from the saved setting, or 1.0 when none is stored.
        mPlayer.setVolume(StorageFactory.get().loadFloat("SETTING_PLAYER_VOLUME", 1.0f));

        AppLog.input.info("player use " + mPlayer.getImplName());
        spc_default_player_controller.bindPlayer(mPlayer); // 控制条绑定播放器
        /*
        视频
         */
        if (source.isVideo()) {
            acv_default_player_cover.setVisibility(View.GONE); // 影藏封面
            // 屏幕适配
            pd_default_player_display.setVideoSize(source.getWidth(), source.getHeight());
            // 开始渲染画面
            pd_default_player_display.bindPlayer(mPlayer, () -> {
                mPlayer.play(source); // 播放
            });
        } else {
            /*
            音乐
             */
            acv_default_player_cover.setVisibility(View.VISIBLE); // 显示封面
            pd_default_player_display.setVisibility(View.GONE); // 影藏画面
            acv_default_player_cover.setAlbum(source.getThumbnail());
            // Audio skips the display: initAudio is called first, then play starts at once.
            mPlayer.initAudio();
            mPlayer.play(source);
        }

        // 手势控制（播放器绑定）
        sgv_default_player_gesture.bindPlayer(mPlayer); //手势控制
        // Gesture seek speed comes from settings, 0.2 by default.
        float seekSpeed = StorageFactory.get().loadFloat("SETTING_FAST_SPEED", 0.2f);
        sgv_default_player_gesture.setSeekSpeed(seekSpeed);

        sab_default_player_actionbar.setTitle(source.getName()); // 标题
        sab_default_player_actionbar.setRightIconClickListener(v -> {
            startActivity(new Intent(this, SettingActivity.class));
        });

        // 字幕
        sv_default_player_subtitle.configure(source);
        // The font size is stored as a float and cut to an int; the default is 32.
        sv_default_player_subtitle.setFontSize((int) StorageFactory.get().loadFloat("SETTING_SUBTITLE_FONT_SIZE", 32));
        sv_default_player_subtitle.setSubtitleViewListener(new SubtitleView.SubtitleViewListener() {
            @Override
            public void onWordClick(String word, String sentence, float sentenceStartTime) {
                // 上报所选单词
                StatService.get().sendEvent("translate", new SKV()
                        .add("word", word)
                        .add("src", Utils.getSrcLang())
                        .add("dst", Utils.getDstLang())
                        .toJson());

                // 发起翻译
                tv_default_player_trainslate.translate(word, new TranslateView.TranslateCallback() {
                    @Override
                    public void normal(String word, TranslationData data) {
                        // 自动添加到单词本
                        WordDatabase.get().insert(word, sentence, JsonUtils.sGson.toJson(data), mSource, sentenceStartTime, WordDatabase.FROM_TYPE_PLAYER_FIRST, source.getThumbnail());
                    }

                    @Override
                    public void onEdit(String word) {
                        // Points the four word views at the word this callback receives, keeping
                        // the original sentence.
                        ssv_default_player_scene.search(word, sentence);
                        swv_default_player_similar.setIntentWord(word);
                        twv_default_player_thesaurus.setIntentWord(word);
                        wiv_default_player_image.setIntentWord(word);
                    }

                    @Override
                    public void error(String error) {
                        AppLog.input.error(error);
                        showToast(new ToastInfo("翻译引擎加载失败:" + error));
                    }
                });
                ssv_default_player_scene.search(word, sentence);
                swv_default_player_similar.setIntentWord(word);
                twv_default_player_thesaurus.setIntentWord(word);
                wiv_default_player_image.setIntentWord(word);
            }

            @Override
            public void onRequestSeek(float time) {
                // Jumps to the requested subtitle time and then resumes, so playback continues
                // even if it was paused.
                mPlayer.seek(time);
                mPlayer.resume();
            }
        });

        mPlayer.addDurationCallbacks(new PlayerDurationCallback() {
            @Override
            public void onStartPlay(float totalDuration) {

                // seek操作
                if (seek > 0) {
                    mPlayer.seek(seek - 1);
                }
            }

            @Override
            public void onPlaying(float currentDuration) {
                // 字幕进度
                sv_default_player_subtitle.seek(currentDuration);

                // seek记录
                mCurrentSeek = currentDuration;
            }
        });

        // 播放事件
        StatService.get().sendEvent("play_media", new SKV()
                .add("player", mPlayer.getImplName())
                .add("source", mSource)
                .toJson());

        // 非 myself 渠道隐藏单词图片
        if (!Objects.equals(SdkUtils.getAppMetaData(AppContext.get().getContext(), "CHANNEL"), "myself")) {
            wiv_default_player_image.setVisibility(View.GONE);
        }
    }


    /**
     * 播放器选择
     */
    private AbsPlayer choicePlayer(SourceInfo source) {
        // Gives every source a new ExoPlayerImpl bound to this activity.
        return new ExoPlayerImpl(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
            // Saves one unit before the current position, so open(context, source) later resumes
            // slightly earlier. Before playback has started there is no position, and the stored
            // one stays.
            if (mPlayer.getStatus() != AbsPlayer.PLAYER_STATUS_NOMEDIA) {
                SeekHistoryStorage.get().put(mSource, mCurrentSeek - 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            // Resumes playback that onPause paused; the player is null until play has run.
            mPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // The position is saved before release, once playback has started.
            if (mPlayer.getStatus() != AbsPlayer.PLAYER_STATUS_NOMEDIA) {
                SeekHistoryStorage.get().put(mSource, mCurrentSeek - 1);
            }
            // Released only after the save, because the status check above needs the live player.
            mPlayer.release();
        }
    }

    private void initView() {
        spc_default_player_controller = findViewById(R.id.spc_default_player_controller);
        pd_default_player_display = findViewById(R.id.pd_default_player_display);
        sgv_default_player_gesture = findViewById(R.id.sgv_default_player_gesture);
        sab_default_player_actionbar = findViewById(R.id.sab_default_player_actionbar);
        sv_default_player_subtitle = findViewById(R.id.sv_default_player_subtitle);
        tv_default_player_trainslate = findViewById(R.id.tv_default_player_trainslate);
        acv_default_player_cover = findViewById(R.id.acv_default_player_cover);
        swv_default_player_similar = findViewById(R.id.swv_default_player_similar);
        ssv_default_player_scene = findViewById(R.id.ssv_default_player_scene);
        twv_default_player_thesaurus = findViewById(R.id.twv_default_player_thesaurus);
        wiv_default_player_image = findViewById(R.id.wiv_default_player_image);
    }

    public static void open(Context context, String source) {
        // Starts from the position last saved for this source by onPause or onDestroy.
        open(context, source, SeekHistoryStorage.get().get(source));
    }

    public static void open(Context context, String source, float seek) {
        Intent intent = new Intent(context, DefaultPlayerActivity.class);
        intent.putExtra("source", source);
        // These keys match the ones onCreate reads.
        intent.putExtra("seek", seek);
        context.startActivity(intent);
    }

}
