/*
 * Binds the layout_setting_cell_header layout, which has a TextView and a plain View under a
 * ConstraintLayout root. The inflate overloads create the tree and forward it to bind. bind finds
 * both children, throws on the first missing one, and wraps them with the root in a binding whose
 * fields are set once.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSettingCellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSettingCellName;

  @NonNull
  public final View viewSettingCellSplit;

  /**
   * Only bind calls this, once both views have been found.
   */
  private LayoutSettingCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSettingCellName, @NonNull View viewSettingCellSplit) {
    this.rootView = rootView;
    this.tvSettingCellName = tvSettingCellName;
    this.viewSettingCellSplit = viewSettingCellSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root; addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.layout_setting_cell_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_setting_cell_name;
      TextView tvSettingCellName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCellName == null) {
        break missingId;
      }

      id = R.id.view_setting_cell_split;
      View viewSettingCellSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingCellSplit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutSettingCellHeaderBinding((ConstraintLayout) rootView, tvSettingCellName,
          viewSettingCellSplit);
    }
    // If the TextView is missing, the View is never searched, so the TextView's id is reported
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
