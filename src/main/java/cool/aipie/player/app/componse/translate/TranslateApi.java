/*
 * Sends a word and the current source language to the translate endpoint, then passes the decoded
 * TranslationData or the failure text to the caller's callback. Nothing is cached, so every call
 * makes a new request.
 */
package cool.aipie.player.app.componse.translate;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.player.app.utils.Utils;

public class TranslateApi {
    String mResultString = "";
    public void translate(String word, TranslateCallback callback) {
        // Each reply goes to the callback passed with its own request.
        onlineTranslate(word, callback);
    }

    /**
     * Two outcomes: normal with the decoded data, or error with the failure text.
     */
    public interface TranslateCallback{
        void normal(TranslationData data);
        void error(String text);
    }

    private void onlineTranslate(String word, TranslateCallback callback){
        // Builds a fresh request per call; the TypeToken tells the SDK to decode the reply as
        // BaseData wrapping TranslationData.
        new SdkServer()
                .add("word", word)
                .add("src_lang", Utils.getSrcLang())
                .post(SdkServer.SERVER_HOST+"word_player/translate_word", new TypeToken<BaseData<TranslationData>>(){}.getType(), new SdkHttpCallback<TranslationData>() {
                    @Override
                    public void onSuccess(TranslationData data) {
                        callback.normal(data);
                    }
                    @Override
                    public void onFail(String error) {
                        callback.error(error);
                    }
                });
    }
}
