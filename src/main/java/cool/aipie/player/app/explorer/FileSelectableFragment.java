/*
 * Base for picker pages; it holds the callback, set by the host through setCallback, to which
 * subclasses report paths.
 */
package cool.aipie.player.app.explorer;

import androidx.fragment.app.Fragment;

public abstract class FileSelectableFragment extends Fragment {

  protected FileSelectedCallback mSelectedCallback;

  public void setCallback(FileSelectedCallback mSelectedCallback) {
    this.mSelectedCallback = mSelectedCallback;
  }
}
