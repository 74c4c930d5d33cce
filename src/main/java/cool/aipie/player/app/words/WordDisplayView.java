/*
 * A compound view that shows one saved word: its translation, rendered from JSON, and a pager over
 * the sentences it was captured in. Each sentence shows its source file name, and tapping the name
 * reopens the player at the saved position. Every handler reads mData, so setData must run before
 * the view is used. A single WordVoice speaks words and sentences and is released when the view
 * detaches.
 */
package cool.aipie.player.app.words;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.JsonUtils;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.layouts.TagView;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.componse.translate.tts.WordVoice;
import cool.aipie.player.app.player.DefaultPlayerActivity;
import cool.aipie.player.app.utils.FileUtils;
import cool.aipie.player.app.words.bean.Translate;
import cool.aipie.player.app.words.bean.WordTranslates;

public class WordDisplayView extends ConstraintLayout {
    private WordTranslates mData;
    /**
     * Created once per view and released in onDetachedFromWindow; nothing in this class creates a
     * new one afterwards.
     */
    private final WordVoice mVoice = new WordVoice(getContext());
    private TextView tv_word_display_title;
    private ImageView iv_word_display_read;
    private TextView tv_word_display_translate;
    private TextView tv_word_display_source;
    private TextView tv_word_display_sentence;
    private ImageView iv_word_display_sentence_last;
    private TextView tv_word_display_sentence_page;
    private ImageView iv_word_display_sentence_next;
    private TagView tv_word_display_tag;
    /**
     * Zero-based index into mData.getTranslates(); setData resets it to 0.
     */
    private int mSentencePage = 0;

    public WordDisplayView(Context context) {
        super(context);
        init();
    }

    public WordDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_display, this, true);
        initView(view);

        // Together with the next button, this keeps the page within 0 to size - 1; clicks at
        // either end do nothing.
        iv_word_display_sentence_last.setOnClickListener(v -> {
            if (mSentencePage > 0) {
                mSentencePage--;
                update();
            }
        });
        iv_word_display_sentence_next.setOnClickListener(v -> {
            if (mSentencePage < mData.getTranslates().size() - 1) {
                mSentencePage++;
                update();
            }
        });
        iv_word_display_read.setOnClickListener(v -> mVoice.play(mData.getWord().getWord()));
    }

    public void setData(WordTranslates data) {
        mData = data;
        mSentencePage = 0;
        // Speaks the word as soon as it is shown unless the SETTING_DO_WORD_AUDIO setting is
        // false; it defaults to true.
        if (StorageFactory.get().loadBool("SETTING_DO_WORD_AUDIO", true)) {
            mVoice.play(mData.getWord().getWord());
        }
        update();
    }

    /**
     * Rebuilds every field from mData and mSentencePage. The sentence list must not be empty,
     * since even the first display reads entry 0.
     */
    private void update() {
        String translate = mData.getWord().getTranslate();
        try {
            // The word's translate field holds TranslationData JSON. If the text is empty, Gson
            // returns null and the resulting exception also lands in the catch, leaving the
            // translation blank.
            TranslationData translationData = JsonUtils.sGson.fromJson(translate, TranslationData.class);
            tv_word_display_translate.setText(translationData.toHtmlWithRelative());
        } catch (Exception e) {
            AppLog.input.error("translation convert to json fail:" + e + "\n" + translate);
            tv_word_display_translate.setText("");
        }

        tv_word_display_title.setText(mData.getWord().getWord());

        Translate translateRecord = mData.getTranslates().get(mSentencePage);
        tv_word_display_source.setText(FileUtils.getFileName(translateRecord.getSource()));
        tv_word_display_sentence.setText(translateRecord.getSentence());
        // These listeners are bound again on each update so they capture the record of the page
        // now shown.
        tv_word_display_sentence.setOnClickListener(v -> mVoice.play(translateRecord.getSentence()));
        tv_word_display_source.setOnClickListener(v -> {
            // Opens the player only if a file still exists at the recorded path; otherwise the tap
            // does nothing.
            if (FileUtils.isFileExist(translateRecord.getSource())) {
                DefaultPlayerActivity.open(getContext(), translateRecord.getSource(), translateRecord.getSeek());
            }
        });

        // Shows the page one-based: index 0 of 3 sentences reads "1/3".
        tv_word_display_sentence_page.setText(String.format("%d/%d", mSentencePage + 1, mData.getTranslates().size()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVoice.release();
    }

    private void initView(View view) {
        tv_word_display_title = view.findViewById(R.id.tv_word_display_title);
        iv_word_display_read = view.findViewById(R.id.iv_word_display_read);
        tv_word_display_translate = view.findViewById(R.id.tv_word_display_translate);
        tv_word_display_source = view.findViewById(R.id.tv_word_display_source);
        tv_word_display_sentence = view.findViewById(R.id.tv_word_display_sentence);
        iv_word_display_sentence_last = view.findViewById(R.id.iv_word_display_sentence_last);
        tv_word_display_sentence_page = view.findViewById(R.id.tv_word_display_sentence_page);
        iv_word_display_sentence_next = view.findViewById(R.id.iv_word_display_sentence_next);
        tv_word_display_tag = view.findViewById(R.id.tv_word_display_tag);
    }
}
