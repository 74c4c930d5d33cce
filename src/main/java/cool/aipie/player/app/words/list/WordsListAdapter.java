/*
 * A RecyclerView adapter that shows each Word as its word text plus a short translation parsed
 * from JSON, and highlights one selected row. A click first reports the row and the previously
 * selected position to the listener, and only then moves the selection. The listener is expected
 * to redraw that earlier row, because this adapter recolors only the clicked one.
 */
package cool.aipie.player.app.words.list;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.utils.JsonUtils;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.adapter.BaseAdapter;
import cool.aipie.player.app.componse.translate.TranslationData;
import cool.aipie.player.app.words.bean.Word;

public class WordsListAdapter extends BaseAdapter<Word, WordsListAdapter.RealViewHolder> {
    /**
     * Position of the highlighted row; -1 means no row is selected yet.
     */
    private int mActivePos = -1;
    private WordsListAdapter.OnWordClickListener mOnWordClickListener;

    public static class RealViewHolder extends RecyclerView.ViewHolder {
        TextView tv_words_items_title;
        TextView tv_words_items_translate;

        public RealViewHolder(View view) {
            super(view);
            tv_words_items_title = view.findViewById(R.id.tv_words_items_title);
            tv_words_items_translate = view.findViewById(R.id.tv_words_items_translate);
        }
    }

    @Override
    public void convert(RealViewHolder holder, int position) {
        Word data = getData(position);
        String translate = data.getTranslate();
        try {
            // The stored translation is expected to be JSON for TranslationData; Gson returns null
            // for a null string, so toSimpleText then throws and the catch blocks below show an
            // empty text.
            TranslationData t = JsonUtils.sGson.fromJson(translate, TranslationData.class);
            translate = t.toSimpleText();
        } catch (Exception e) {
            //if it is not a TranslationData, show nothing
            AppLog.input.error("translation convert to json fail:" + e + "\n" + translate);
            translate = "";
        }
        holder.tv_words_items_title.setText(data.getWord());
        holder.tv_words_items_translate.setText(translate);
        holder.itemView.setOnClickListener(view -> {
            // The listener must be set before any click, and it gets the old mActivePos, for
            // example 2 when the selection moves from row 2 to row 5.
            this.mOnWordClickListener.onItemClick(data, position, this.mActivePos);
            // Update the selection mark.
            this.mActivePos = position;
            // Recolors only this row; the old highlighted row stays colored until something
            // rebinds it.
            updateColor(position, holder);
        });
        // Holders are reused, so every bind resets the colors; otherwise a recycled row could keep
        // another row's highlight.
        updateColor(position, holder);
    }

    private void updateColor(int position, RealViewHolder holder) {
        if (position == mActivePos) {
            holder.itemView.setBackgroundColor(0XFF9AB7CF);
            holder.tv_words_items_translate.setTextColor(Color.BLACK);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.tv_words_items_translate.setTextColor(0XFFAAAAAA);
        }
    }

    @Override
    public RealViewHolder getViewHolder(View view) {
        return new RealViewHolder(view);
    }


    public void setOnWordClickListener(OnWordClickListener onWordClickListener) {
        mOnWordClickListener = onWordClickListener;
    }

    public interface OnWordClickListener {
        //当前元素对象，当前的位置，上一个位置
        void onItemClick(Word word, int pos, int preSelectedPos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_word;
    }
}
