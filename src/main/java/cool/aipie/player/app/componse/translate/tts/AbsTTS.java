package cool.aipie.player.app.componse.translate.tts;

import android.content.Context;

/**
 * 发音服务的基类
 */
public abstract class AbsTTS {
    /**
     * 上一次成功加载的单词，子类用来判断是否重复播放
     */
    protected String mLastWord;

    public AbsTTS(Context context) {
    }

    /**
     * Returns true when this server takes the word, so WordVoice stops trying later servers.
     */
    public abstract boolean play(String word);

    public abstract void release();

    public abstract String getServerName();
}
