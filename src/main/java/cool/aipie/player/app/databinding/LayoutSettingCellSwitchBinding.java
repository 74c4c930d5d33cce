/*
 * Gives typed access to the children of a settings-cell layout built around a switch: the switch,
 * name and tip text views, and a split view. The path runs from inflate through bind, or straight
 * into bind for an existing view. bind finds the four children in order and returns a binding only
 * when all are present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSettingCellSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchSettingCell;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final TextView tvSettingCellTip;

  @NonNull
  public final View viewSettingCellSplit;

  /**
   * Unlike the seek-bar and button cells, this constructor takes no value text view, only four
   * children besides the root.
   */
  private LayoutSettingCellSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchSettingCell, @NonNull TextView tvSettingCellName,
      @NonNull TextView tvSettingCellTip, @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.switchSettingCell = switchSettingCell;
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
  public static LayoutSettingCellSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_cell_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, so if both the switch and the tip are missing, the message
    // names switch_setting_cell.
    missingId: {
      id = R.id.switch_setting_cell;
      SwitchCompat switchSettingCell = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingCell == null) {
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

      return new LayoutSettingCellSwitchBinding((ConstraintLayout) rootView, switchSettingCell,
          tvSettingCellName, tvSettingCellTip, viewSettingCellSplit);
    }
    // Reached only by a break out of the labeled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
