/*
 * Abstract panel listing word cards, each showing a word and its plain translation, with a tap
 * that speaks the word. A subclass sets the title with setViewName, reacts to a header tap in
 * onShowClick, and passes results to setData; reset clears the panel. Only five cards show until
 * the more label is tapped, and card holders are created on demand and cached by position so
 * redraws reuse them.
 */
package cool.aipie.player.app.componse.translate.annex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.adapter.BaseAdapter;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.componse.translate.tts.WordVoice;

import java.util.ArrayList;
import java.util.List;

public abstract class WordCardsView extends ConstraintLayout {
    private String mViewName;
    private LinearLayout ll_word_cards;
    private TextView tv_word_card_title,tv_word_cards_more,tv_word_card_show, tv_word_card_no_word;
    /**
     * True once the more label is tapped; setData sets it back to false.
     */
    private boolean mExpanded;

    private WordVoice mVoice = new WordVoice(getContext());

    private WordCardsAdapter mWordCardsAdapter;
    /**
     * Holds the list given to setData itself, not a copy; starts empty.
     */
    private List<TranslationData> mData = new ArrayList<>();
    /**
     * Holder cache indexed by card position; it only grows, so holders outlive data changes.
     */
    private List<WordCardsAdapter.RealViewHolder> mWordCardsHolder = new ArrayList<>();

    /**
     * Left to subclasses to show progress; reset hides it.
     */
    protected ProgressBar pb_word_card;
    protected ConstraintLayout cl_word_card_header;

    public WordCardsView(Context context) {
        super(context);
        init();
    }

    public WordCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    protected void init(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_cards, this, true);
        initView(v);
        mWordCardsAdapter = new WordCardsAdapter();
        tv_word_cards_more.setVisibility(GONE);
        tv_word_cards_more.setOnClickListener(v1 -> {
            // show all
            mExpanded = true;
            drawSimilarWord();
        });

        // Hides the show label, then hands control to the subclass.
        cl_word_card_header.setOnClickListener(v1 -> {
            tv_word_card_show.setVisibility(GONE);
            onShowClick();
        });
    }

    protected abstract void onShowClick();

    protected void setViewName(String viewName){
        mViewName = viewName;
        tv_word_card_title.setText(viewName);
        // Fills the format placeholder of the more and no-word labels with the view name.
        tv_word_cards_more.setText(String.format(getContext().getString(R.string.common2_show_all_word), mViewName));
        tv_word_card_no_word.setText(String.format(getContext().getString(R.string.common2_no_word), mViewName));
    }

    public void setData(List<TranslationData> data) {
        mData = data;
        mExpanded = false;
        drawSimilarWord();
    }

    /**
     * Returns the panel to its untouched state: no cards, no progress, only the show label
     * visible.
     */
    protected void reset() {
        pb_word_card.setVisibility(GONE);
        tv_word_card_show.setVisibility(VISIBLE);
        ll_word_cards.removeAllViews();

        tv_word_cards_more.setVisibility(GONE);
        tv_word_card_no_word.setVisibility(GONE);
    }

    private void drawSimilarWord(){
        // Example: eight items when collapsed show five cards plus the more label; after more is
        // tapped all eight show, and holders for positions five to seven are created.
        tv_word_card_no_word.setVisibility(mData.size() > 0 ? GONE : VISIBLE);
        tv_word_cards_more.setVisibility(mData.size() > 5 && !mExpanded ? VISIBLE : GONE);

        // Must run before the loop, because cached holder views still sit in this layout from the
        // last draw and a view that already has a parent cannot be added again.
        ll_word_cards.removeAllViews();
        // The adapter is never attached to a RecyclerView; it only supplies data to convert, and
        // this view calls its create and bind methods directly.
        mWordCardsAdapter.setData(mData);

        for (int i = 0; i < mData.size(); i++) {
            if (i < 5 || mExpanded) {
                WordCardsAdapter.RealViewHolder holder;
                // A position past the end of the cache gets a new holder, appended so its index
                // matches i.
                if(mWordCardsHolder.size() <= i) {
                    holder = mWordCardsAdapter.onCreateViewHolder(ll_word_cards, 0);
                    mWordCardsHolder.add(holder);
                }else{
                    holder = mWordCardsHolder.get(i);
                }

                mWordCardsAdapter.convert(holder, i);
                ll_word_cards.addView(holder.itemView);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVoice.release();
    }

    private void initView(View v) {
        ll_word_cards = v.findViewById(R.id.ll_word_card);
        tv_word_card_title = v.findViewById(R.id.tv_word_card_title);
        tv_word_cards_more = v.findViewById(R.id.tv_word_card_more);
        tv_word_card_show = v.findViewById(R.id.tv_word_card_show);
        pb_word_card = v.findViewById(R.id.pb_word_card);
        cl_word_card_header = v.findViewById(R.id.cl_word_card_header);
        tv_word_card_no_word = v.findViewById(R.id.tv_word_card_no_word);
    }

    private class WordCardsAdapter extends BaseAdapter<TranslationData, WordCardsAdapter.RealViewHolder>{
        @Override
        public void convert(RealViewHolder viewHolder, int position) {
            TranslationData translationData = getData(position);
            viewHolder.tv_similar_word_item_word.setText(translationData.getWord());
            viewHolder.tv_similar_word_item_translation.setText(translationData.toSimpleText());
            // Each bind sets a new click listener, so a reused holder speaks its current word.
            viewHolder.itemView.setOnClickListener(v -> mVoice.play(translationData.getWord()));
        }

        @Override
        public RealViewHolder getViewHolder(View view) {
            return new RealViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.rv_word_card;
        }

        private class RealViewHolder extends RecyclerView.ViewHolder {
            TextView tv_similar_word_item_word,tv_similar_word_item_translation;

            public RealViewHolder(View itemView) {
                super(itemView);
                tv_similar_word_item_word = itemView.findViewById(R.id.tv_similar_word_item_word);
                tv_similar_word_item_translation = itemView.findViewById(R.id.tv_similar_word_item_translation);
            }
        }
    }


}
