package cool.aipie.player.app.player.engine.adapter.callback;

/**
 * Both methods receive times in seconds.
 */
public interface PlayerDurationCallback {

    /**
     * Called once, when playback first starts.
     */
    void onStartPlay(float totalDuration);

    /**
     * ExoPlayerImpl calls this about every 10 ms.
     */
    void onPlaying(float currentDuration);

}
