package cool.aipie.player.app.words;

import cool.aipie.player.app.architecture.view.BaseFragment;

public class BaseWordsFragment extends BaseFragment {
    /**
     * Null until setAttachActivity is called. Subclasses must not use it earlier.
     */
    protected WordsActivity mWordsActivity;

    public void setAttachActivity(WordsActivity activity) {
        mWordsActivity = activity;
    }
}
