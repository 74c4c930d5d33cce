package cool.aipie.player.app.words;

import android.content.Context;

import androidx.annotation.NonNull;

import cool.aipie.player.app.architecture.view.BaseFragment;

public class BaseWordsFragment extends BaseFragment {
    /**
     * Null until setAttachActivity is called, or until a fragment the fragment manager restored is
     * attached. Subclasses must not use it earlier.
     */
    protected WordsActivity mWordsActivity;

    public void setAttachActivity(WordsActivity activity) {
        mWordsActivity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof WordsActivity) {
            mWordsActivity = (WordsActivity) context;
        }
    }
}
