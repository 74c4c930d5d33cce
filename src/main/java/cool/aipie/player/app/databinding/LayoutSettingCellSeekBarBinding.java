/*
 * Gives typed access to the children of a settings-cell layout: a seek bar, three text views and a
 * split view, held as public final fields. A binding comes either from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a view that already exists. bind looks up
 * every child by ID and throws NullPointerException naming the first one it cannot find, so every
 * binding that is returned has all fields set.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSettingCellSeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbSettingCellSeekBar;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final TextView tvSettingCellTip;

  @NonNull
  public final TextView tvSettingCellValue;

  @NonNull
  public final View viewSettingCellSplit;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LayoutSettingCellSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbSettingCellSeekBar, @NonNull TextView tvSettingCellName,
      @NonNull TextView tvSettingCellTip, @NonNull TextView tvSettingCellValue,
      @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.sbSettingCellSeekBar = sbSettingCellSeekBar;
    this.tvSettingCellName = tvSettingCellName;
    this.tvSettingCellTip = tvSettingCellTip;
    this.tvSettingCellValue = tvSettingCellValue;
    this.viewSettingCellSplit = viewSettingCellSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCellSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching layout params.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_setting_cell_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellSeekBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A successful pass returns from inside this labeled block. Reaching the code after it means a
    // lookup broke out, with id still set to the ID that was not found.
    missingId: {
      id = R.id.sb_setting_cell_seek_bar;
      SeekBar sbSettingCellSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingCellSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_setting_cell_name;
      TextView tvSettingCellName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCellName == null) {
        break missingId;
      }

      id = R.id.tv_setting_cell_tip;
      TextView tvSettingCellTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCellTip == null) {
        break missingId;
      }

      id = R.id.tv_setting_cell_value;
      TextView tvSettingCellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCellValue == null) {
        break missingId;
      }

      id = R.id.view_setting_cell_split;
      View viewSettingCellSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingCellSplit == null) {
        break missingId;
      }

      // Example: if tv_setting_cell_tip were absent, the block would exit at that check with id
      // set to it, and the value and split lookups would never run.
      return new LayoutSettingCellSeekBarBinding((ConstraintLayout) rootView, sbSettingCellSeekBar,
          tvSettingCellName, tvSettingCellTip, tvSettingCellValue, viewSettingCellSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
