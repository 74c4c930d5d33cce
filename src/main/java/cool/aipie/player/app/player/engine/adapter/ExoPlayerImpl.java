/*
 * Adapts an ExoPlayer instance to AbsPlayer and keeps its own status value alongside it. The
 * constructor builds the player, registers a listener that moves the status from NOMEDIA to PLAY
 * the first time playback really starts, and starts a 10 ms timer that pushes the current position
 * to the duration callbacks until release disposes it. play loads only in NOMEDIA, pause acts only
 * in PLAY and resume only in PAUSE. Each of these transitions, and release, notifies the status
 * callbacks.
 */
package cool.aipie.player.app.player.engine.adapter;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerDurationCallback;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerRenderCallback;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerStatusCallback;
import cool.aipie.player.app.player.engine.display.PlayerDisplay;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class ExoPlayerImpl extends AbsPlayer {

    private final Context mContext;
    private ExoPlayer mPlayer;
    private Disposable mSubscribe;

    public ExoPlayerImpl(Context context) {
        mContext = context;

        // Enables index seeking for MP3 sources, so seek positions come from a time-to-byte index
        // built while the file is read.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                .setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_INDEX_SEEKING);

        mPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context, extractorsFactory))
                .build();
        // Repeat-one loops the item, so after the end the position wraps back toward zero instead
        // of playback stopping.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

        mPlayer.addListener(new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only the first start after loading leaves NOMEDIA. That start applies the volume
                // stored by setVolume, then sends PLAY to the status callbacks and the SourceInfo
                // duration to onStartPlay. Later starts just set PLAY without notifying anyone.
                if (isPlaying) {
                    if (mState == PLAYER_STATUS_NOMEDIA) {
                        mState = PLAYER_STATUS_PLAY;
                        mPlayer.setVolume(mVolume);
                        AppLog.input.info("ExoPlayerImpl, mTotalDuration:" + mDuration);
                        for (PlayerStatusCallback callback : mPlayerStatusCallback) {
                            callback.onPlayStatusChanged(mState);
                        }
                        for (PlayerDurationCallback callback : mDurationCallback) {
                            callback.onStartPlay(mDuration);
                        }
                    }
                    mState = PLAYER_STATUS_PLAY;
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }
        });
        // Ticks are observed on the Android main thread, so onPlaying callbacks run there; the
        // position they receive is 0 until playback has started.
        mSubscribe = Observable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Throwable {

                        float currentDuration = getCurrentDuration();
                        for (PlayerDurationCallback callback : mDurationCallback) {
                            callback.onPlaying(currentDuration);
                        }

                    }
                });
    }

    @Override
    public void initAudio() {
    }

    @Override
    public void initVideo(PlayerDisplay playerDisplay) {
        // PlayerDisplay is a TextureView, so ExoPlayer renders straight into it; surfaceChanged
        // repeats the same call to follow a replaced texture.
        mPlayer.setVideoTextureView(playerDisplay);
    }

    @Override
    public void surfaceChanged(PlayerDisplay playerDisplay) {
        mPlayer.setVideoTextureView(playerDisplay);
    }

    @Override
    public void destroySurface() {
    }

    /**
     * Kept so the value can be reapplied when the first playback start is seen, in case setVolume
     * ran before then.
     */
    private float mVolume = 1f;

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
        mPlayer.setVolume(volume);
    }

    /**
     * Total length in seconds, copied from SourceInfo in play; it is sent to onStartPlay and used
     * as the cap in getCurrentDuration.
     */
    private float mDuration;

    private volatile int mState = PLAYER_STATUS_NOMEDIA;
    final private LinkedList<PlayerDurationCallback> mDurationCallback = new LinkedList<>();
    final private LinkedList<PlayerStatusCallback> mPlayerStatusCallback = new LinkedList<>();
    final private LinkedList<PlayerRenderCallback> mPlayerRenderCallback = new LinkedList<>();


    @Override
    public void setCodecType(int codecType) {

    }

    @Override
    public void setSeekType(int seekType) {

    }


    @Override
    public void play(SourceInfo inputInfo) {
        // The status stays NOMEDIA until the listener sees playback start, so a second call before
        // then loads a new item again. After release the status is STOP, and nothing is loaded.
        if (mState != PLAYER_STATUS_NOMEDIA) {
            return;
        }
        mDuration = inputInfo.getDuration();
        MediaItem mediaItem = MediaItem.fromUri(inputInfo.getSource());
        mPlayer.setMediaItem(mediaItem);
        mPlayer.prepare();
        mPlayer.play();
    }

    private volatile float mLastPos = 0;

    @Override
    public void seek(float duration) {

        if (mState == PLAYER_STATUS_NOMEDIA) {
            return;
        }
        // Converts seconds to milliseconds and truncates, so 12.5 becomes 12500. Calls made before
        // the first playback start are dropped.
        mPlayer.seekTo((int) (duration * 1000));
    }

    @Override
    public void pause() {
        // Only a playing source is paused. The status is set and reported here rather than by the
        // listener, which ignores the not-playing case.
        if (mState != PLAYER_STATUS_PLAY) {
            return;
        }
        mPlayer.pause();
        mState = PLAYER_STATUS_PAUSE;
        for (PlayerStatusCallback callback : mPlayerStatusCallback) {
            callback.onPlayStatusChanged(mState);
        }
    }

    @Override
    public void resume() {
        // Only a paused source resumes. PLAY is reported at once, and the listener's later
        // isPlaying event leaves the status as it is.
        if (mState != PLAYER_STATUS_PAUSE) {
            return;
        }

        mPlayer.play();

        mState = PLAYER_STATUS_PLAY;
        for (PlayerStatusCallback callback : mPlayerStatusCallback) {
            callback.onPlayStatusChanged(mState);
        }
    }

    @Override
    public void release() {
        // Pause and stop run only once a source has got past NOMEDIA. Status callbacks hear STOP
        // before the player is released and the timer disposed, so this object cannot play again.
        if (mState != PLAYER_STATUS_NOMEDIA) {
            mPlayer.pause();
            mPlayer.stop();
        }
        mState = PLAYER_STATUS_STOP;
        for (PlayerStatusCallback callback : mPlayerStatusCallback) {
            callback.onPlayStatusChanged(mState);
        }
        mPlayer.release();
        mSubscribe.dispose();
    }

    @Override
    public int getStatus() {
        return mState;
    }

    @Override
    public float getCurrentDuration() {
        if (mState == PLAYER_STATUS_NOMEDIA) {
            return 0;
        }
        // Converts milliseconds to seconds. A position at or past the SourceInfo duration reads as
        // 0; for example, 30500 ms against a 30 s duration returns 0 rather than 30.5.
        float position = mPlayer.getCurrentPosition() / 1000f;
        if (position >= mDuration) {
            return 0;
        }
        return position;
    }

    @Override
    public void addDurationCallbacks(PlayerDurationCallback mPlayerDurationCallback) {
        // A LinkedList allows duplicates, so a callback added twice is notified twice, and remove
        // drops only one copy.
        mDurationCallback.add(mPlayerDurationCallback);
    }

    @Override
    public void removeDurationCallbacks(PlayerDurationCallback mPlayerDurationCallback) {
        mDurationCallback.remove(mPlayerDurationCallback);
    }

    @Override
    public void addPlayerStatusCallbacks(PlayerStatusCallback mPlayerStatusCallback) {
        this.mPlayerStatusCallback.add(mPlayerStatusCallback);
    }

    @Override
    public void removePlayerStatusCallbacks(PlayerStatusCallback mPlayerStatusCallback) {
        this.mPlayerStatusCallback.remove(mPlayerStatusCallback);
    }

    @Override
    public void addPlayerRenderCallbackCallbacks(PlayerRenderCallback playerRenderCallback) {
        this.mPlayerRenderCallback.add(playerRenderCallback);
    }

    @Override
    public void removePlayerRenderCallbackCallbacks(PlayerRenderCallback playerRenderCallback) {
        this.mPlayerRenderCallback.remove(playerRenderCallback);
    }


    @Override
    public String getImplName() {
        // The player name that play_media events have always reported.
        return "EoxPlayerImpl";
    }


}
