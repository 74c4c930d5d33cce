/*
 * Gives typed access to the children of a player-controller layout: a play image view, a time seek
 * bar, and text views for the current time and the total. inflate inflates the layout, optionally
 * adds the root to a parent, and then calls bind. bind finds the four children by ID, in order,
 * and either builds the binding or throws NullPointerException naming the first ID it could not
 * find. The fields are final, so a binding always refers to the views present when bind ran.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSimplePlayerControllerBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSimpleControllerPlay;

  @NonNull
  public final SeekBar sbSimpleControllerTime;

  @NonNull
  public final TextView tvSimpleControllerTime;

  @NonNull
  public final TextView tvSimpleControllerTotal;

  /**
   * Private so that a binding exists only when bind has found all four children.
   */
  private LayoutSimplePlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSimpleControllerPlay, @NonNull SeekBar sbSimpleControllerTime,
      @NonNull TextView tvSimpleControllerTime, @NonNull TextView tvSimpleControllerTotal) {
    this.rootView = rootView;
    this.ivSimpleControllerPlay = ivSimpleControllerPlay;
    this.sbSimpleControllerTime = sbSimpleControllerTime;
    this.tvSimpleControllerTime = tvSimpleControllerTime;
    this.tvSimpleControllerTotal = tvSimpleControllerTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimplePlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimplePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView returns the layout's root rather than
    // the parent, which is what bind needs. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_simple_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimplePlayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each step sets id first and then breaks on null, so the code after the block knows which
    // view was missing.
    missingId: {
      id = R.id.iv_simple_controller_play;
      ImageView ivSimpleControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleControllerPlay == null) {
        break missingId;
      }

      id = R.id.sb_simple_controller_time;
      SeekBar sbSimpleControllerTime = ViewBindings.findChildViewById(rootView, id);
      if (sbSimpleControllerTime == null) {
        break missingId;
      }

      id = R.id.tv_simple_controller_time;
      TextView tvSimpleControllerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleControllerTime == null) {
        break missingId;
      }

      id = R.id.tv_simple_controller_total;
      TextView tvSimpleControllerTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleControllerTotal == null) {
        break missingId;
      }

      // Example: a root containing all four IDs reaches this return, and the exception path below
      // is skipped.
      return new LayoutSimplePlayerControllerBinding((ConstraintLayout) rootView,
          ivSimpleControllerPlay, sbSimpleControllerTime, tvSimpleControllerTime,
          tvSimpleControllerTotal);
    }
    // getResourceName converts the stored ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
