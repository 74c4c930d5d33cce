/*
 * A card, built on WordCardsView, that loads similar words from the app server only when asked.
 * init hides the header, and setIntentWord resets the card, stores the word and shows the header
 * again. The inherited show click then calls search, which posts the word and the source language.
 * A success for the word still current goes to setData and hides the progress bar.
 */
package cool.aipie.player.app.componse.translate.annex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.utils.Utils;

import java.util.List;
import java.util.Objects;

public class WordSimilarView extends WordCardsView{
    /**
     * The most recent word from setIntentWord; the request callback compares against it to tell a
     * stale reply from a current one.
     */
    private String mIntentWord;
    public WordSimilarView(Context context) {
        super(context);
    }

    public WordSimilarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(){
        super.init();
        setViewName(getContext().getString(R.string.common2_similar_word));
        cl_word_card_header.setVisibility(GONE);
    }

    public void setIntentWord(String word){
        // reset runs before the new word is stored, so it never sees the new word.
        reset();
        mIntentWord = word;
        cl_word_card_header.setVisibility(VISIBLE);
    }

    @Override
    protected void onShowClick() {
        search(mIntentWord);
    }

    private void search(String word){
        // Stays visible until the request fails or a reply for the current word arrives.
        pb_word_card.setVisibility(VISIBLE);
        new SdkServer()
                .add("word",word)
                .add("src_lang", Utils.getSrcLang())
                .post(SdkServer.SERVER_HOST+"word_player/similar_word",
                        new TypeToken<BaseData<List<TranslationData>>>(){}.getType(),
                        new SdkHttpCallback<List<TranslationData>>(){
                            @Override
                            public void onSuccess(List<TranslationData> translationData) {
                                // A reply for an earlier word is dropped.
                                if (!Objects.equals(word, mIntentWord)) {
                                    return;
                                }
                                setData(translationData);
                                pb_word_card.setVisibility(GONE);
                            }

                            @Override
                            public void onFail(String msg) {
                                // The failure is only logged; the card's data is left as it was
                                // and no retry is made.
                                AppLog.input.error(msg);
                                pb_word_card.setVisibility(GONE);
                            }
                        });
    }
}
