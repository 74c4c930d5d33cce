/*
 * Streams a word's pronunciation from a dictionary URL with MediaPlayer. play restarts the
 * existing player when the word equals the last word started, and otherwise builds a new player
 * for the new word. createPlayer releases any old player first, so at most one player is held.
 * Replay runs on an RxJava io thread.
 */
package cool.aipie.player.app.componse.translate.tts.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.componse.translate.tts.AbsTTS;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

/**
 * 有道
 */

public class LocalTTS extends AbsTTS{
    private MediaPlayer mPlayer;
    public LocalTTS(Context context) {
        super(context);
    }

    @Override
    public void release(){
        // The field is nulled after release, so a second call does nothing.
        if (mPlayer != null){
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 与上次相同的单词则重复播放
     */
    @Override
    public boolean play(String word){
        // The word must not be null, since equals is called on it; mLastWord is inherited from
        // AbsTTS.
        if (word.equals(mLastWord)){
            replay();
            return true;
        }else {
            // Uri.encode percent-encodes the word, so spaces and symbols stay inside the audio
            // query value.
            String url = "http://dict.youdao.com/dictvoice?type=0&audio="+ Uri.encode(word);
            createPlayer(word,url);
            return true;
        }
    }

    private void createPlayer(String word,String url){
        if (mPlayer != null) {
            // release also sets mPlayer to null before a fresh player is assigned.
            release();
        }
        mPlayer = new MediaPlayer();
        try {
            float volume = StorageFactory.get().loadFloat("SETTING_WORD_VOLUME",1.0f);
            mPlayer.setDataSource(url);
            // prepare is synchronous and blocks the calling thread until the stream is ready.
            mPlayer.prepare();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.start();
            mPlayer.setVolume(volume,volume);
            // Set only after start succeeds, so a word whose load threw is fetched again with a
            // new player on its next play.
            mLastWord = word;
        } catch (IOException e) {
            AppLog.input.error(e);
        }
    }

    public void replay(){
        if (mPlayer != null){
            Observable
                    .create(emitter -> {
                        // The field is copied to a local first, so a release on another thread
                        // that sets it to null between the check and start causes no
                        // NullPointerException.
                        MediaPlayer player = mPlayer;
                        if (player != null) {
                            player.start();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    @Override
    public String getServerName() {
        return "LocalTTS";
    }
}
