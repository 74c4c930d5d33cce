/*
 * Pronounces a word by streaming audio from the SDK server's word_player/tts endpoint through a
 * MediaPlayer. play URL-encodes the word into the request, prepares asynchronously, and the
 * prepared listener starts playback at the stored volume setting. mPlayer, mPrepared and mLastWord
 * are shared between play, replay, start and release. play calls release before each new load, so
 * one player exists at a time.
 */
package cool.aipie.player.app.componse.translate.tts.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.componse.translate.tts.AbsTTS;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 我们自己的 tts 服务器
 */
public class SdkWebTTS extends AbsTTS {
    /**
     * The current player. It is null before the first load and after release.
     */
    private MediaPlayer mPlayer;
    /**
     * Set only by the current player's prepared listener. replay checks it so seekTo and start
     * never run on a player that is still loading.
     */
    private boolean mPrepared = false;

    public SdkWebTTS(Context context) {
        super(context);
    }

    /**
     * 与上次相同的单词则重复播放。Loading is asynchronous, so true means the audio was requested;
     * only a word that cannot even be requested gives false.
     */
    @Override
    public boolean play(String word) {
        if (word == null || word.isEmpty()) return false;
        // A repeat needs both the same word and a live player. After a load error mLastWord is
        // null, so the same word loads again.
        if (word.equals(mLastWord) && mPlayer != null) {
            replay();
            return true;
        }
        // Frees the previous player and resets mPrepared to false before the new one is built.
        release();
        try {
            String url = SdkServer.SERVER_HOST + "word_player/tts?word=" + URLEncoder.encode(word, "UTF-8");
            MediaPlayer player = new MediaPlayer();
            // Assigned before setDataSource, so if that throws, the release in the catch frees
            // this player too.
            mPlayer = player;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                mPrepared = true;
                start();
            });
            // 失败后清掉 mLastWord，下次会重新加载
            player.setOnErrorListener((mp, what, extra) -> {
                AppLog.input.error("SdkWebTTS error:" + what + "," + extra + " " + word);
                mLastWord = null;
                return true;
            });
            player.prepareAsync();
            // Set now, so a repeat tap while loading does not fetch again.
            mLastWord = word;
            return true;
        } catch (IOException | RuntimeException e) {
            AppLog.input.error(e);
            release();
            return false;
        }
    }

    // 还在加载时什么都不做，加载完会自动播放
    private void replay() {
        if (mPrepared) {
            mPlayer.seekTo(0);
            start();
        }
    }

    private void start() {
        // The volume setting is read on every start, so a changed setting applies on the next
        // replay.
        float volume = StorageFactory.get().loadFloat("SETTING_WORD_VOLUME", 1.0f);
        mPlayer.setVolume(volume, volume);
        mPlayer.start();
    }

    @Override
    public void release() {
        // Calling this twice is harmless, because the second call finds mPlayer null and only
        // resets the flags.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mLastWord = null;
    }

    @Override
    public String getServerName() {
        return "SdkWebTTS";
    }
}
