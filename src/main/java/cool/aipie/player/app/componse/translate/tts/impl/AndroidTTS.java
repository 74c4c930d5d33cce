/*
 * Wraps the platform TextToSpeech engine. Setup is asynchronous: onInit marks the engine ready
 * only when it started and US English data is available. Until then play returns false, so a
 * caller such as WordVoice can move on to another backend. release stops and shuts the engine
 * down, after which it cannot be used.
 */
package cool.aipie.player.app.componse.translate.tts.impl;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.componse.translate.tts.AbsTTS;

import java.util.Locale;

/**
 * 系统 TextToSpeech
 */

public class AndroidTTS extends AbsTTS{
    private final TextToSpeech mTextToSpeech;
    /**
     * Set only from the init callback, so early play calls return false until the engine is ready.
     */
    private boolean mReady = false;
    public AndroidTTS(Context context) {
        super(context);
        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result =mTextToSpeech.setLanguage(Locale.US);
                    // Missing or unsupported language data leaves mReady false, so every play
                    // returns false.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        AppLog.input.error("AndroidTTS ENGLISH not supported.");
                    }else {
                        mReady = true;
                    }
                } else {
                    AppLog.input.error("AndroidTTS init fail.:"+status);
                }
            }
        });
    }

    @Override
    public boolean play(String word) {
        if (!mReady) return false;
        // QUEUE_FLUSH drops any utterance still playing or queued, so a new word cuts off the
        // previous one.
        int result = mTextToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, null);
        AppLog.output.info("AndroidTTS ret:"+result);
        // Returns true whatever speak returned; the result code is only logged.
        return true;
    }

    @Override
    public void release(){
        mTextToSpeech.stop();
        mTextToSpeech.shutdown();
    }

    @Override
    public String getServerName() {
        return "AndroidTTS";
    }
}
