/*
 * Defines the contract a playback engine meets: it loads and controls a source, attaches a display
 * surface, reports status and position to registered callbacks, and exposes a name. ExoPlayerImpl
 * is the one implementation shown here. It treats seek targets and positions as seconds, and it
 * moves between the status constants below as play, pause, resume and release are called.
 */
package cool.aipie.player.app.player.engine.adapter;

import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerDurationCallback;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerRenderCallback;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerStatusCallback;
import cool.aipie.player.app.player.engine.display.PlayerDisplay;

public abstract class AbsPlayer {

    /**
     * Status values returned by getStatus and passed to PlayerStatusCallback.onPlayStatusChanged;
     * ExoPlayerImpl starts in NOMEDIA and ends in STOP after release.
     */
    public static int PLAYER_STATUS_NOMEDIA = 0;
    public static int PLAYER_STATUS_PLAY = 1;
    public static int PLAYER_STATUS_PAUSE = 2;
    public static int PLAYER_STATUS_STOP = 3;


    /**
     * Values meant for setCodecType; ExoPlayerImpl ignores them, because its setter does nothing.
     */
    public static int CODEC_TYPE_AUTO = 0;
    public static int CODEC_TYPE_FPG = 1;
    public static int CODEC_TYPE_MID = 2;


    /**
     * Values meant for setSeekType, which ExoPlayerImpl likewise ignores.
     */
    public static int SEEK_TYPE_KEY = 0;
    public static int SEEK_TYPE_ANY = 1;

    public abstract void initAudio();


    public abstract void initVideo(PlayerDisplay mPlayerDisplay);
    public abstract void surfaceChanged(PlayerDisplay mPlayerDisplay);
    public abstract void destroySurface();
    public abstract void setVolume(float volume);

    public abstract void play(SourceInfo mInputInfo);
    public abstract void seek(float duration);
    public abstract void pause();
    public abstract void resume();
    public abstract void release();

    public abstract int getStatus();
    public abstract float getCurrentDuration();

    public abstract void addDurationCallbacks(PlayerDurationCallback mPlayerDurationCallback);
    public abstract void removeDurationCallbacks(PlayerDurationCallback mPlayerDurationCallback);

    public abstract void addPlayerStatusCallbacks(PlayerStatusCallback mPlayerStatusCallback);
    public abstract void removePlayerStatusCallbacks(PlayerStatusCallback mPlayerStatusCallback);

    public abstract void addPlayerRenderCallbackCallbacks(PlayerRenderCallback playerRenderCallback);
    public abstract void removePlayerRenderCallbackCallbacks(PlayerRenderCallback playerRenderCallback);


    public abstract String getImplName();


    public abstract void setCodecType(int codecType);

    public abstract void setSeekType(int seekType);

}
