/*
 * A card, built on WordCardsView, that loads thesaurus words for one word from the app server on
 * demand. init hides the header, and setIntentWord resets the card, records the word and shows the
 * header again. The inherited show click then calls search, which posts the word with the source
 * language. A reply is passed to setData only if the word is still the current one.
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

public class WordThesaurusView extends WordCardsView{
    /**
     * Last word given to setIntentWord, checked in the callback so that a reply for an older word
     * is ignored.
     */
    private String mIntentWord;
    public WordThesaurusView(Context context) {
        super(context);
    }

    public WordThesaurusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(){
        super.init();
        setViewName(getContext().getString(R.string.common2_thesaurus_word));
        cl_word_card_header.setVisibility(GONE);
    }

    public void setIntentWord(String word){
        // reset is called while mIntentWord still holds the previous word.
        reset();
        mIntentWord = word;
        cl_word_card_header.setVisibility(VISIBLE);
    }

    @Override
    protected void onShowClick() {
        search(mIntentWord);
    }

    private void search(String word){
        // Hidden again on failure or on a reply that matches the current word.
        pb_word_card.setVisibility(VISIBLE);
        new SdkServer()
                .add("word",word)
                .add("src_lang", Utils.getSrcLang())
                .post(SdkServer.SERVER_HOST+"word_player/thesaurus_word",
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
                                // Only logged; the cards keep whatever data they held before.
                                AppLog.input.error(msg);
                                pb_word_card.setVisibility(GONE);
                            }
                        });
    }
}
