/*
 * Binds the layout_setting_cell_input layout, whose ConstraintLayout root holds an
 * AppCompatEditText, two TextViews and a plain View. Either inflate overload builds the tree and
 * passes it to bind, which a caller may also use on an existing tree. bind resolves the four
 * children in order and throws naming the first one absent. Only then does it construct the
 * binding, so none of its fields is null.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSettingCellInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSettingCell;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final TextView tvSettingCellTip;

  @NonNull
  public final View viewSettingCellSplit;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private LayoutSettingCellInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSettingCell, @NonNull TextView tvSettingCellName,
      @NonNull TextView tvSettingCellTip, @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.etSettingCell = etSettingCell;
    this.tvSettingCellName = tvSettingCellName;
    this.tvSettingCellTip = tvSettingCellTip;
    this.viewSettingCellSplit = viewSettingCellSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCellInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_setting_cell_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With the edit text and the tip both absent, this first lookup fails and the edit text's id
      // is the one in the message.
      id = R.id.et_setting_cell;
      AppCompatEditText etSettingCell = ViewBindings.findChildViewById(rootView, id);
      if (etSettingCell == null) {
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

      id = R.id.view_setting_cell_split;
      View viewSettingCellSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingCellSplit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSettingCellInputBinding((ConstraintLayout) rootView, etSettingCell,
          tvSettingCellName, tvSettingCellTip, viewSettingCellSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
