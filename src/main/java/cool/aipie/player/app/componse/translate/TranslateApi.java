package cool.aipie.player.app.componse.translate;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.player.app.utils.Utils;

/**
 * Looks up a word through the server's translate_word endpoint.
 */
public class TranslateApi {
    String mResultString = "";
    public void translate(String word, TranslateCallback callback) {
        // The callback is stored on the instance, so a reply to an earlier request goes to
        // whichever callback was passed most recently.
        mTranslateCallback = callback;
        onlineTranslate(word);
    }

    public interface TranslateCallback{
        void normal(TranslationData data);
        void error(String text);
    }

    protected TranslateCallback mTranslateCallback;

    /**
     * Sends the word together with the current source language. The reply is parsed as BaseData
     * wrapping TranslationData.
     */
    private void onlineTranslate(String word){
        new SdkServer()
                .add("word", word)
                .add("src_lang", Utils.getSrcLang())
                .post(SdkServer.SERVER_HOST+"word_player/translate_word", new TypeToken<BaseData<TranslationData>>(){}.getType(), new SdkHttpCallback<TranslationData>() {
                    @Override
                    public void onSuccess(TranslationData data) {
                        mTranslateCallback.normal(data);
                    }
                    @Override
                    public void onFail(String error) {
                        mTranslateCallback.error(error);
                    }
                });
    }
}
