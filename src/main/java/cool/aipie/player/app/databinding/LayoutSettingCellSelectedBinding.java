/*
 * Gives typed access to the children of a settings-cell layout whose control is a button,
 * alongside name, tip and value text views and a split view. inflate inflates the layout,
 * optionally adds the root to a parent, and then always passes the root to bind. bind resolves
 * each child in a fixed order and builds the binding only when all five are present. Otherwise it
 * throws NullPointerException with the resource name of the first missing ID.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSettingCellSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingCellSelected;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final TextView tvSettingCellTip;

  @NonNull
  public final TextView tvSettingCellValue;

  @NonNull
  public final View viewSettingCellSplit;

  private LayoutSettingCellSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingCellSelected, @NonNull TextView tvSettingCellName,
      @NonNull TextView tvSettingCellTip, @NonNull TextView tvSettingCellValue,
      @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.btnSettingCellSelected = btnSettingCellSelected;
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
  public static LayoutSettingCellSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the inflated
    // root, not the parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_setting_cell_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of the
    // block, id names that failed lookup.
    missingId: {
      id = R.id.btn_setting_cell_selected;
      Button btnSettingCellSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingCellSelected == null) {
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

      return new LayoutSettingCellSelectedBinding((ConstraintLayout) rootView,
          btnSettingCellSelected, tvSettingCellName, tvSettingCellTip, tvSettingCellValue,
          viewSettingCellSplit);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
