/*
 * Panel that shows one picture for a chosen word, fetched on demand. setIntentWord resets the
 * panel and reveals its header; the first header tap posts the word to the image endpoint, and
 * each later tap, once data has arrived, shows another image chosen at random from the same list.
 * Replies for a word that has since been replaced are ignored, and the header stays hidden until a
 * word is set.
 */
package cool.aipie.player.app.componse.translate.annex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.translate.License;
import cool.aipie.player.app.utils.Utils;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class WordImageView extends ConstraintLayout {
    /**
     * Null until a reply for the current word arrives; null is what makes a header tap search
     * rather than reshuffle.
     */
    private WordImageData mData;

    private TextView tv_word_image_show;
    private ProgressBar pb_word_image;
    private ImageView iv_word_image;
    private TextView tv_word_image_no_image;
    /**
     * Word the panel currently belongs to; search replies are matched against it.
     */
    private String mIntentWord;
    private ConstraintLayout cl_word_image_header;

    public WordImageView(Context context) {
        super(context);
        init();
    }
    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_images, this, true);
        initView(v);
        // Hidden until setIntentWord gives the panel a word to search.
        cl_word_image_header.setVisibility(GONE);

        cl_word_image_header.setOnClickListener(v1 -> {
            // After a failed search mData stays null, so the next tap searches again.
            if(mData == null){
                tv_word_image_show.setVisibility(GONE);
                onShowClick();
            }else {
                // With data present, a tap only picks a new random image and sends no request.
                setData(mData);
            }
        });
    }

    public void setIntentWord(String word) {
        // Clearing mData first means the next header tap fetches images for the new word instead
        // of reusing old ones.
        reset();
        mIntentWord = word;
        cl_word_image_header.setVisibility(VISIBLE);
    }

    private void reset() {
        mData = null;
        pb_word_image.setVisibility(GONE);
        tv_word_image_show.setVisibility(VISIBLE);
        tv_word_image_show.setText(R.string.common2_click_to_show);
        iv_word_image.setVisibility(GONE);
        tv_word_image_no_image.setVisibility(GONE);
    }

    private void onShowClick(){
        search(mIntentWord);
    }

    private void search(String word) {
        // Shown for the whole request; both outcomes for the current word hide it.
        pb_word_image.setVisibility(VISIBLE);
        // Posts the word and source language, with the reply decoded as BaseData wrapping
        // WordImageData.
        new SdkServer()
                .add("word", word)
                .add("src_lang", Utils.getSrcLang())
                .post(SdkServer.SERVER_HOST+"word_player/word_images", new TypeToken<BaseData<WordImageData>>(){}.getType(), new SdkHttpCallback<WordImageData>() {
                    @Override
                    public void onSuccess(WordImageData data) {
                        // A reply for an earlier word is dropped.
                        if (!Objects.equals(word, mIntentWord)) {
                            return;
                        }
                        setData(data);
                        pb_word_image.setVisibility(GONE);
                    }

                    @Override
                    public void onFail(String error) {
                        // Failures are only logged; the panel shows no error text.
                        AppLog.input.error(error);
                        pb_word_image.setVisibility(GONE);
                    }
                });
    }

    private void setData(WordImageData data) {
        // An empty list still sets mData, so later taps redraw the no-image message without
        // searching again.
        mData = data;
        // When the list is empty, only the no-image message shows, and the show label keeps its
        // earlier text.
        if(mData.getImages().size() == 0){
            tv_word_image_no_image.setVisibility(VISIBLE);
            iv_word_image.setVisibility(GONE);
            return;
        }
        tv_word_image_show.setText(R.string.common2_word_images_changed);
        tv_word_image_show.setVisibility(VISIBLE);
        iv_word_image.setVisibility(VISIBLE);
        tv_word_image_no_image.setVisibility(GONE);

        // Example: with three images nextInt(3) returns 0, 1 or 2, so repeated taps may show the
        // same picture again.
        int index = new Random().nextInt(mData.getImages().size());
        // Glide loads the chosen entry asynchronously into the image view, tied to this view's
        // context.
        Glide.with(getContext()).load(mData.images.get(index)).into(iv_word_image);
    }

    private void initView(View v) {
        tv_word_image_show = v.findViewById(R.id.tv_word_image_show);
        pb_word_image = v.findViewById(R.id.pb_word_image);
        iv_word_image = v.findViewById(R.id.iv_word_image);
        tv_word_image_no_image = v.findViewById(R.id.tv_word_image_no_image);
        cl_word_image_header = v.findViewById(R.id.cl_word_image_header);
    }

    /**
     * Plain holder for an image reply: key, language, image list, engine, metadata and license.
     */
    public static class WordImageData{
        private String key;
        private String lang;
        private List<String> images;
        private String engine;
        private String metadata;
        private License license;

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getImages() {
            return images;
        }

        public void setEngine(String engine) {
            this.engine = engine;
        }

        public String getEngine() {
            return engine;
        }

        public void setMetadata(String metadata) {
            this.metadata = metadata;
        }

        public String getMetadata() {
            return metadata;
        }

        public void setLicense(License license) {
            this.license = license;
        }

        public License getLicense() {
            return license;
        }
    }
}
