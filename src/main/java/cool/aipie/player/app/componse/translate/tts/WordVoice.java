/*
 * Plays a word's pronunciation by trying each TTS backend in list order and stopping at the first
 * whose play returns true. The constructor registers only SdkWebTTS. The name of the first backend
 * that plays is logged and sent as a stat event once per instance. release is passed on to every
 * registered backend.
 */
package cool.aipie.player.app.componse.translate.tts;

import android.content.Context;

import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.componse.translate.tts.impl.SdkWebTTS;

import java.util.ArrayList;
import java.util.List;

/**
 * 发音
 */
public class WordVoice {
    private final List<AbsTTS> mTTSServer = new ArrayList<>();
    /**
     * One-shot flag, so later plays by any backend send no further event.
     */
    private boolean mServerStatSent = false;

    public WordVoice(Context context){
        // 使用我们自己的tts 服务器
        mTTSServer.add(new SdkWebTTS(context));
    }

    public void play(String word) {
        for (AbsTTS server : mTTSServer) {
            // A false return means this backend could not play, so the next one in the list is
            // tried.
            if (server.play(word)){
                statServer(server.getServerName());
                break;
            }
        }
    }

    public void release(){
        for (AbsTTS server : mTTSServer) {
            server.release();
        }
    }

    public void statServer(String server){
        if (mServerStatSent) return;
        mServerStatSent = true;
        AppLog.output.info("use tts server:"+server);
        StatService
                .get()
                .sendEvent("tts server", server);
    }
}
