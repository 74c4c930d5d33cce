/*
 * A subtitle panel that inflates layout_subtitle and wires its buttons to an inner
 * SubtitleDisplayView. configure(source) creates a SubtitleReader for the source and hands it to
 * the display, and the bind button can later swap in a reader for a subtitle the user picks. Load
 * progress and errors from the reader appear in tv_subtitle_view_tap. Word taps and the
 * sentence-replay buttons are forwarded to an optional SubtitleViewListener, and seek passes the
 * playback time on to the display.
 */
package cool.aipie.player.app.componse.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.componse.subtitle.dislpaly.SubtitleDisplayView;
import cool.aipie.player.app.componse.subtitle.dislpaly.SubtitleReader;
import cool.aipie.player.app.componse.subtitle.selector.SubtitleSelectorActivity;

public class SubtitleView extends ConstraintLayout {

    private SubtitleDisplayView sdv_subtitle_view_display;
    private TextView            tv_subtitle_view_mul;
    private TextView            tv_subtitle_view_bind;
    private TextView            tv_subtitle_view_tap;
    private TextView            tv_subtitle_view_reply;
    private TextView            tv_subtitle_view_reply2;
    private TextView            tv_subtitle_view_reply3;
    private SourceInfo          mSource;
    private SubtitleReader      mSubtitleReader;
    private SubtitleViewListener mSubtitleViewListener;

    /**
     * Shows loading tips in blue and failures in red in the tap text view, and hides and clears
     * that view once loading succeeds.
     */
    private class RealSubtitleLoadCallback implements SubtitleReader.SubtitleLoadCallback {

        @Override
        public void onLoadSuccess() {
            tv_subtitle_view_tap.setVisibility(GONE);
            tv_subtitle_view_tap.setText("");
        }

        @Override
        public void onLoading(String tips) {
            tv_subtitle_view_tap.setVisibility(VISIBLE);
            tv_subtitle_view_tap.setTextColor(Color.BLUE);
            tv_subtitle_view_tap.setText(tips);
        }

        @Override
        public void onLoadFail(String error) {
            tv_subtitle_view_tap.setVisibility(VISIBLE);
            tv_subtitle_view_tap.setTextColor(Color.RED);
            tv_subtitle_view_tap.setText(error);
        }
    }

    /**
     * Field initializers run after super() but before each constructor calls init(), so this
     * callback already exists when the bind handler and configure use it.
     */
    private final SubtitleReader.SubtitleLoadCallback mLoadCallback = new RealSubtitleLoadCallback();

    public SubtitleView(@NonNull Context context) {
        super(context);
        init();
    }

    public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Receives each clicked word with its sentence and start time, and requests to seek the player
     * to a given second.
     */
    public interface SubtitleViewListener{
        void onWordClick(String word, String sentence, float startSec);
        void onRequestSeek(float startSec);
    }
    private void init() {
        initView(LayoutInflater.from(getContext()).inflate(R.layout.layout_subtitle, this, true));
        // Toggles multi-word selection. The first tap turns it on and relabels the button as
        // confirm. The second tap confirms the chosen words, turns selection off and restores the
        // label.
        tv_subtitle_view_mul.setOnClickListener(v -> {
            if (sdv_subtitle_view_display.isMultiplyWord() == false) {
                sdv_subtitle_view_display.setMultiplyWord(true);
                tv_subtitle_view_mul.setText(R.string.common1_confirm);
            } else {
                sdv_subtitle_view_display.confirmMultiplyWord();
                sdv_subtitle_view_display.setMultiplyWord(false);
                tv_subtitle_view_mul.setText(R.string.common2_multi_select);
            }

        });
        // Any subtitle change cancels a pending multi-selection, so the display mode and the
        // button label stay in step.
        sdv_subtitle_view_display.addSubtitleChangedCallback(subtitle -> {
            sdv_subtitle_view_display.setMultiplyWord(false);
            tv_subtitle_view_mul.setText(R.string.common2_multi_select);
        });
        // Does nothing until configure() has set a source. That is also when mSubtitleReader first
        // becomes non-null, so the getSubtitlePath call below only runs after it.
        tv_subtitle_view_bind.setOnClickListener(v -> {
            if (mSource == null) {
                return;
            }
            SubtitleSelectorActivity.open(getContext(), mSource.getSource(), mSubtitleReader.getSubtitlePath(), path -> {
                // A null path from the selector leaves the current reader in place; otherwise a
                // new reader for the chosen path replaces it.
                if (path != null) {
                    mSubtitleReader = new SubtitleReader(path, mLoadCallback);
                    sdv_subtitle_view_display.configure(mSubtitleReader);
                }
            });
        });

        tv_subtitle_view_tap.setText("");
        sdv_subtitle_view_display.addWordClickListener((word, line, startSec) -> {
            if(mSubtitleViewListener!=null){
                mSubtitleViewListener.onWordClick(word,line,startSec);
            }
        });
        // Replays the current sentence by seeking to its start time.
        tv_subtitle_view_reply.setOnClickListener(v -> {
            if(mSubtitleViewListener!=null){
                mSubtitleViewListener.onRequestSeek(sdv_subtitle_view_display.getSentenceStartTime());
            }
        });
        // Seeks to the start of the sentence one step back, using offset -1.
        tv_subtitle_view_reply2.setOnClickListener(v -> {
            if(mSubtitleViewListener!=null){
                mSubtitleViewListener.onRequestSeek(sdv_subtitle_view_display.getOffsetSentenceStartTime(-1));
            }
        });
        // Seeks one sentence forward only when the returned time is above 0, so a result of 0 or
        // less causes no seek.
        tv_subtitle_view_reply3.setOnClickListener(v -> {
            if(mSubtitleViewListener!=null){
                float time = sdv_subtitle_view_display.getOffsetSentenceStartTime(1);
                if(time>0){
                    mSubtitleViewListener.onRequestSeek(time);
                }
            }
        });
    }


    /**
     * Each call builds a fresh reader for the source and reconfigures the display. The bind button
     * does nothing until this has been called.
     */
    public void configure(SourceInfo source) {
        mSource = source;
        mSubtitleReader = new SubtitleReader(mSource, mLoadCallback);
        sdv_subtitle_view_display.configure(mSubtitleReader);
    }
    public void setFontSize(int rawSize){
        sdv_subtitle_view_display.setFontSize(rawSize);
    }

    public void setSubtitleViewListener(SubtitleViewListener mSubtitleViewListener) {
        this.mSubtitleViewListener = mSubtitleViewListener;
    }

    public void removeWordClickListener(SubtitleDisplayView.OnWordClickListener listener){
        sdv_subtitle_view_display.removeWordClickListener(listener);
    }
    public void seek(float seek){
        sdv_subtitle_view_display.seek(seek);
    }

    private void initView(View view) {
        sdv_subtitle_view_display = view.findViewById(R.id.sdv_subtitle_view_display);
        tv_subtitle_view_mul = view.findViewById(R.id.tv_subtitle_view_mul);
        tv_subtitle_view_bind = view.findViewById(R.id.tv_subtitle_view_bind);
        tv_subtitle_view_tap = view.findViewById(R.id.tv_subtitle_view_tap);
        tv_subtitle_view_reply = view.findViewById(R.id.tv_subtitle_view_reply);
        tv_subtitle_view_reply2 = view.findViewById(R.id.tv_subtitle_view_reply2);
        tv_subtitle_view_reply3 = view.findViewById(R.id.tv_subtitle_view_reply3);
    }
}
