/*
 * Shows one word's translation: it normalizes the word, shows it at once, asks TranslateApi for
 * the translation, then renders the result with one tag per related word and may speak the word.
 * The edit icon, the tags and the copy icon act on mCurrentWord, which translate() sets; edits and
 * tag taps rerun translate() and report the new word through onEdit. The WordVoice is released
 * when the view leaves the window.
 */
package cool.aipie.player.app.componse.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.funcntion.Function;
import cool.aipie.player.app.architecture.window.input.InputWindow;
import cool.aipie.player.app.componse.layouts.TagView;
import cool.aipie.player.app.componse.translate.tts.WordVoice;

import java.util.HashMap;
import java.util.Map;

public class TranslateView extends ConstraintLayout {
    private TranslateApi mApi = new TranslateApi();
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * view's context here.
     */
    private WordVoice mVoice = new WordVoice(getContext());

    /**
     * Lowercased, trimmed word last passed to translate(); read by copy, edit and replay.
     */
    private String mCurrentWord;

    private TextView tv_translate_content, tv_translate_word;
    private ImageView iv_translate_edit, iv_translate_copy;
    private TagView tv_translate_tag;
    private TranslateCallback mTranslateCallback;
    public void translate(String word, TranslateCallback callback){
        mTranslateCallback = callback;
        // Example: "  Apple " becomes "apple", which is what is shown, copied, searched and
        // spoken.
        word = word.toLowerCase().trim();
        mCurrentWord = word;

        // Listeners are replaced on every call; they read mCurrentWord at click time rather than
        // capturing this call's word.
        iv_translate_edit.setOnClickListener(v -> {
            InputWindow.show(getContext(), getContext().getString(R.string.common2_edit_word), mCurrentWord, new Function<String>() {
                @Override
                public void run(String editWord) {
                    // Compared before normalizing, so editing "apple" to "Apple" still passes and
                    // reruns the same lowercase search; blank input is ignored.
                    if(editWord.trim().length() > 0 && !editWord.equals(mCurrentWord)) {
                        translate(editWord, mTranslateCallback);
                        mTranslateCallback.onEdit(editWord);
                    }
                }
            });
        });

        iv_translate_copy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The word serves as both clip label and clip text.
            ClipData data = ClipData.newPlainText(mCurrentWord, mCurrentWord);
            cmb.setPrimaryClip(data);
            Toast.makeText(getContext(), R.string.common2_copy_success, Toast.LENGTH_SHORT).show();
        });
        normalSearch(word, callback);
    }

    public TranslateView(Context context) {
        super(context);
        init();
    }

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_translate, this, true);
        initView(v);
        tv_translate_content.setOnClickListener(v1 -> {
            replay();
        });
        tv_translate_word.setOnClickListener(v1 -> {
            replay();
        });

        // Tags are added only when a reply to translate() arrives, so mTranslateCallback is
        // already set by the time one is tapped.
        tv_translate_tag.addOnTagClickListener(v2 -> {
            String tag = v2.getTag().toString();
            translate(tag, mTranslateCallback);
            mTranslateCallback.onEdit(tag);
        });
    }

    /**
     * Clears the old translation and its tags before the request returns, so stale text is never
     * shown for the new word.
     */
    private void normalSearch(String word, TranslateCallback callback) {
        tv_translate_word.setText(word);
        tv_translate_content.setText("");
        tv_translate_tag.clear();
        mApi.translate(word, new TranslateApi.TranslateCallback() {
            @Override
            public void normal(TranslationData data) {
                tv_translate_content.setText(data.toHtml());
                // Cleared again so a reply that lands after another one does not stack its tags
                // onto the earlier set.
                tv_translate_tag.clear();
                HashMap<String, String> relative = data.getRelative();
                if (relative != null) {
                    for (Map.Entry<String, String> entry : relative.entrySet()) {
                        // The label reads key:value, and the bare value is passed alongside it.
                        tv_translate_tag.addTag(entry.getKey() + ":" + entry.getValue(), entry.getValue());
                    }
                }
                // Reports the normalized word captured for this request, not mCurrentWord.
                callback.normal(word, data);
            }

            @Override
            public void error(String text) {
                callback.error(text);
            }
        });

        // Speaks the word as soon as the request is sent rather than after the reply; the setting
        // counts as on when nothing is stored.
        if(StorageFactory.get().loadBool("SETTING_DO_WORD_AUDIO", true))
            mVoice.play(word);
    }

    /**
     * Does nothing before the first translate(); tapping the word or the translation text calls
     * this.
     */
    public void replay(){
        if(mCurrentWord != null)
            mVoice.play(mCurrentWord);
    }

    public interface TranslateCallback{
        void normal(String word, TranslationData data);
        void error(String text);
        void onEdit(String editResult);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the voice created in the field initializer.
        mVoice.release();
    }

    private void initView(View v){
        tv_translate_content = v.findViewById(R.id.tv_translate_content);
        tv_translate_word = v.findViewById(R.id.tv_translate_word);
        iv_translate_edit = v.findViewById(R.id.iv_translate_edit);
        iv_translate_copy = v.findViewById(R.id.iv_translate_copy);
        tv_translate_tag = v.findViewById(R.id.tv_translate_tag);
    }
}
