/*
 * Binds the layout_setting_cell_folder_selected layout: a Button, three TextViews and a plain View
 * under a ConstraintLayout root. The inflate overloads produce the view tree and pass it to bind,
 * or a caller binds an existing tree directly. bind resolves the five children in a fixed order
 * and throws on the first one absent, giving its resource name. Only then does it call the private
 * constructor, so every public field of a returned binding is non-null and final.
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

public final class LayoutSettingCellFolderSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingCellFolderSelected;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final TextView tvSettingCellTip;

  @NonNull
  public final TextView tvSettingCellValue;

  @NonNull
  public final View viewSettingCellSplit;

  /**
   * Private and called only from bind, after each argument has passed its null check.
   */
  private LayoutSettingCellFolderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingCellFolderSelected, @NonNull TextView tvSettingCellName,
      @NonNull TextView tvSettingCellTip, @NonNull TextView tvSettingCellValue,
      @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.btnSettingCellFolderSelected = btnSettingCellFolderSelected;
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
  public static LayoutSettingCellFolderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellFolderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is always the layout root; attaching to parent, when asked for, is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_setting_cell_folder_selected, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellFolderSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order matters: if the button and the value text were both missing, the button's id
      // is the one reported, since it is checked first.
      id = R.id.btn_setting_cell_folder_selected;
      Button btnSettingCellFolderSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingCellFolderSelected == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSettingCellFolderSelectedBinding((ConstraintLayout) rootView,
          btnSettingCellFolderSelected, tvSettingCellName, tvSettingCellTip, tvSettingCellValue,
          viewSettingCellSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
