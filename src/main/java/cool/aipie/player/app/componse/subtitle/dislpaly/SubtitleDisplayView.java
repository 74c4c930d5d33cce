/*
 * Shows the current subtitle as rows of tappable word views and reports taps to listeners.
 * configure hands in a SubtitleReader; seek is then called with playback time, asks the reader for
 * the covering subtitle and redraws only when that subtitle changed or nothing is shown. Drawing
 * splits each line into words with a language-specific split tool and tags each word view with its
 * running position across all lines. A tap either goes straight to the word listeners or, in
 * multi-word mode, toggles a highlight until confirmMultiplyWord joins the selected words in
 * reading order.
 */
package cool.aipie.player.app.componse.subtitle.dislpaly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.componse.layouts.WarpLinearLayout;
import cool.aipie.player.app.componse.subtitle.engine.SubtitleObject;
import cool.aipie.player.app.componse.subtitle.wstool.AbsWstool;
import cool.aipie.player.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SubtitleDisplayView extends LinearLayout {
    /**
     * Fallback for the stored filter setting; init splits it on single spaces, and each token
     * becomes a string removed from tapped words and the sentence.
     */
    public static String sDefaultFilterWordsString = "</i> <i> , . \\ ! ? -- ‘ ” \" ";
    /**
     * Shared by all instances. Each init replaces it with the stored list as it is now.
     */
    private static List<String> sFilterWords = new ArrayList<>();

    /**
     * Used both as the text size and as the base for word padding; a new value affects only
     * subtitles drawn after it is set.
     */
    private int mFontSize = 32;

    private SubtitleReader mSubtitleReader;
    private SubtitleObject mLastSubtitle;
    private AbsWstool mWstool;

    /**
     * Every drawn line of the current subtitle, each followed by a newline; passed to change
     * callbacks and word listeners.
     */
    private String mSentence;
    /**
     * Kept in playback time, i.e. with the subtitle offset already taken off.
     */
    private float mSentenceStartTime;
    /**
     * True once at least one word view exists; lets seek redraw the same subtitle after the rows
     * were cleared.
     */
    private boolean mIsSentenceDisplay;

    private final int MAX_CONTAINER = 5;
    /**
     * One wrapping row per subtitle line; lines past the fifth are neither drawn nor added to
     * mSentence.
     */
    private final WarpLinearLayout[] mContainer = new WarpLinearLayout[MAX_CONTAINER];

    private boolean mMultiplyWord = false;
    /**
     * Selected word views in tap order; confirmMultiplyWord sorts them by their position tags.
     */
    private List<TextView> mMultiplyWordList = new LinkedList<>();

    private WordClickListener mWordClickListener = new WordClickListener();
    private List<OnWordClickListener> mOnWordClickListeners = new ArrayList<>();
    private List<SubtitleChangedCallback> mSubtitleChangedCallbacks = new ArrayList<>();


    public interface OnWordClickListener {
        void onWordClick(String word, String sentence, float sentence_time);
    }

    public interface SubtitleChangedCallback {
        void onChanged(String subtitle);
    }

    public SubtitleDisplayView(Context context) {
        super(context);
        init();
    }

    public SubtitleDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Reloads the filter list from storage each time a view is built, then stacks the fixed set of
     * centered rows vertically.
     */
    private void init() {
        String str = StorageFactory.get().loadString("SETTING_FILTER_WORDS", sDefaultFilterWordsString);
        String[] ss = str.split(" ");
        sFilterWords = new ArrayList<>(Arrays.asList(ss));

        mWstool = AbsWstool.create(Utils.getSrcLang());
        setOrientation(VERTICAL);
        for (int i = 0; i < MAX_CONTAINER; i++) {
            WarpLinearLayout wll = new WarpLinearLayout(getContext());
            wll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            wll.setGravity(WarpLinearLayout.GRAVITY_CENTER);
            mContainer[i] = wll;
            addView(wll);
        }
    }

    /**
     * Forgetting mLastSubtitle forces the next seek to ask the new reader instead of reusing a
     * subtitle from the old one.
     */
    public void configure(SubtitleReader sr) {
        mSubtitleReader = sr;
        mLastSubtitle = null;
        removeAllSubtitle();
    }

    public void setFontSize(int font_size) {
        mFontSize = font_size;
    }

    public void addWordClickListener(OnWordClickListener listener) {
        mOnWordClickListeners.add(listener);
    }

    public void removeWordClickListener(OnWordClickListener listener) {
        mOnWordClickListeners.remove(listener);
    }

    public void addSubtitleChangedCallback(SubtitleChangedCallback callback) {
        mSubtitleChangedCallbacks.add(callback);
    }

    public void removeSubtitleChangedCallback(SubtitleChangedCallback callback) {
        mSubtitleChangedCallbacks.remove(callback);
    }

    /**
     * configure must have been called before the first seek, because mSubtitleReader is read here.
     */
    public void seek(float time) {
        if (!mSubtitleReader.isReady()) return;

        // The subtitle's own offset shifts playback time before lookup, so every later comparison
        // is in subtitle time; times handed back take the offset off again.
        time = time + mSubtitleReader.getSubtitlePath().getOffset();
        SubtitleObject subtitle;
        // While time stays inside the last subtitle's start-inclusive, end-exclusive range, the
        // reader is skipped; e.g. last subtitle 10–12 s and time 11.5 give 0, so the same object
        // is reused.
        if (mLastSubtitle == null || SubtitleReader.isSatisfy(time, mLastSubtitle) != 0)
            subtitle = mSubtitleReader.seek(time);
        else
            subtitle = mLastSubtitle;

        if (subtitle != null) {
            // Redraws and notifies once per subtitle change, not on every call with the same
            // subtitle.
            if (mLastSubtitle != subtitle || !mIsSentenceDisplay) {
                removeAllSubtitle();
                drawSubtitle(subtitle);
                mLastSubtitle = subtitle;
                mSentenceStartTime = subtitle.getStartTime() - mSubtitleReader.getSubtitlePath().getOffset();

                for (SubtitleChangedCallback callback : mSubtitleChangedCallbacks)
                    callback.onChanged(mSentence);
            }
        } else {
            // A gap between subtitles empties the rows but keeps mLastSubtitle.
            removeAllSubtitle();
        }
    }

    private void removeAllSubtitle() {
        for (int i = 0; i < MAX_CONTAINER; i++)
            mContainer[i].removeAllViews();
        mIsSentenceDisplay = false;
    }

    public float getSentenceStartTime() {
        return mSentenceStartTime;
    }


    /**
     * Start time of the entry offset positions away from the current one, e.g. -1 for the
     * previous, in playback time; 0 when nothing was shown yet or the reader gives no entry.
     */
    public float getOffsetSentenceStartTime(int offset) {
        if (mLastSubtitle == null) return 0f;

        int index = mLastSubtitle.getIndex() + offset;
        SubtitleObject subtitle = mSubtitleReader.getSubtitle(index);
        if (subtitle == null) return 0f;

        return subtitle.getStartTime() - mSubtitleReader.getSubtitlePath().getOffset();
    }

    private void drawSubtitle(SubtitleObject subtitle) {
        StringBuilder builder = new StringBuilder();
        // Carried across lines so each word's tag is its position in the whole subtitle, e.g. two
        // lines of three words get tags 0–2 and 3–5.
        int index = 0;
        for (int i = 0; i < subtitle.getLineCount(); i++) {
            if (i < MAX_CONTAINER) {
                String line = subtitle.getLine(i);
                index = drawOneLineString(mContainer[i], line, index);
                builder.append(line).append("\n");
            }
        }
        mSentence = builder.toString();
    }

    private int drawOneLineString(WarpLinearLayout wll, String one_line_string, int index) {
        List<String> list = mWstool.split(one_line_string);
        // Padding on each side scales with font size, e.g. size 32 with an interval of 0.25 gives
        // 8.
        int padding = (int) (mFontSize * mWstool.getSplitInterval());

        for (String str : list) {
            TextView text = new TextView(wll.getContext());
            text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text.setText(str);
            text.setTextColor(Color.WHITE);
            text.setTextSize(mFontSize);
            text.setPadding(padding, 0, padding, 0);
            text.setOnClickListener(mWordClickListener);
            text.setTag(index);
            wll.addView(text);
            index++;
            // Set only when a word is added, so a line that splits into nothing leaves the flag as
            // it was.
            mIsSentenceDisplay = true;
        }
        return index;
    }

    /**
     * Switching the mode either way drops the pending selection and its highlights.
     */
    public void setMultiplyWord(boolean multiplyWord) {
        mMultiplyWord = multiplyWord;
        for (TextView tv : mMultiplyWordList)
            tv.setBackgroundColor(0x00ffffff);
        mMultiplyWordList.clear();
    }

    public boolean isMultiplyWord() {
        return mMultiplyWord;
    }

    public void confirmMultiplyWord() {
        StringBuilder builder = new StringBuilder();
        // Tags hold reading position, so sorting undoes tap order before joining.
        Collections.sort(mMultiplyWordList, (o1, o2) -> (int) o1.getTag() - (int) o2.getTag());
        for (TextView tv : mMultiplyWordList)
            builder.append(filterWord(tv.getText().toString())).append(mWstool.getSplitChar());
        String word = builder.toString();
        // The selection is left in place after listeners are told.
        if (!word.isEmpty())
            for (OnWordClickListener listener : mOnWordClickListeners)
                listener.onWordClick(word, mSentence, mSentenceStartTime);
    }

    /**
     * Applies every filter token in list order, removing all of its occurrences.
     */
    private String filterWord(String word) {
        for (String filter : sFilterWords)
            word = word.replace(filter, "");
        return word;
    }

    private class WordClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            TextView text = (TextView) view;
            String word = text.getText().toString();
            word = filterWord(word);
            // mSentence itself is replaced by its filtered form, so later callbacks and listeners
            // receive the filtered text.
            mSentence = filterWord(mSentence);

            // In multi-word mode a tap only toggles selection and highlight; listeners hear on
            // confirmMultiplyWord.
            if (mMultiplyWord) {
                if (mMultiplyWordList.contains(text)) {
                    mMultiplyWordList.remove(text);
                    text.setBackgroundColor(0x00ffffff);
                } else {
                    mMultiplyWordList.add(text);
                    text.setBackgroundColor(0xff00b4d4);
                }
            } else {
                for (OnWordClickListener listener : mOnWordClickListeners) {
                    listener.onWordClick(word, mSentence, mSentenceStartTime);
                }
            }
        }
    }

}
