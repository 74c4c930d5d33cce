/*
 * Gives typed access to the children of a subtitle layout: a SubtitleDisplayView, six text views
 * (bind, mul, reply, reply2, reply3 and tap), and two plain views, bottom and split. inflate
 * inflates the layout, optionally adds the root to a parent, and always passes that root to bind.
 * bind finds all nine children by ID in a fixed order. It builds the binding only when each one is
 * present, and otherwise throws NullPointerException naming the first missing ID. This has the
 * most children of the bindings here, so a layout change is most likely to trip this check.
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
import cool.aipie.player.app.componse.subtitle.dislpaly.SubtitleDisplayView;

public final class LayoutSubtitleBinding implements ViewBinding {
  /**
   * Root of the subtitle hierarchy, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SubtitleDisplayView, so the lookup in bind assigns straight to that type. A view with
   * this ID of another class would throw ClassCastException at that assignment.
   */
  @NonNull
  public final SubtitleDisplayView sdvSubtitleViewDisplay;

  @NonNull
  public final TextView tvSubtitleViewBind;

  @NonNull
  public final TextView tvSubtitleViewMul;

  @NonNull
  public final TextView tvSubtitleViewReply;

  @NonNull
  public final TextView tvSubtitleViewReply2;

  @NonNull
  public final TextView tvSubtitleViewReply3;

  @NonNull
  public final TextView tvSubtitleViewTap;

  @NonNull
  public final View viewSubtitleViewBottom;

  @NonNull
  public final View viewSubtitleViewSplit;

  /**
   * Takes the root and nine children in the same order that bind looks them up and passes them.
   */
  private LayoutSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubtitleDisplayView sdvSubtitleViewDisplay, @NonNull TextView tvSubtitleViewBind,
      @NonNull TextView tvSubtitleViewMul, @NonNull TextView tvSubtitleViewReply,
      @NonNull TextView tvSubtitleViewReply2, @NonNull TextView tvSubtitleViewReply3,
      @NonNull TextView tvSubtitleViewTap, @NonNull View viewSubtitleViewBottom,
      @NonNull View viewSubtitleViewSplit) {
    this.rootView = rootView;
    this.sdvSubtitleViewDisplay = sdvSubtitleViewDisplay;
    this.tvSubtitleViewBind = tvSubtitleViewBind;
    this.tvSubtitleViewMul = tvSubtitleViewMul;
    this.tvSubtitleViewReply = tvSubtitleViewReply;
    this.tvSubtitleViewReply2 = tvSubtitleViewReply2;
    this.tvSubtitleViewReply3 = tvSubtitleViewReply3;
    this.tvSubtitleViewTap = tvSubtitleViewTap;
    this.viewSubtitleViewBottom = viewSubtitleViewBottom;
    this.viewSubtitleViewSplit = viewSubtitleViewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attaching is done separately, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The block falls through to the throw only through a break; the return inside it is the only
    // way to leave it successfully.
    missingId: {
      id = R.id.sdv_subtitle_view_display;
      SubtitleDisplayView sdvSubtitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (sdvSubtitleViewDisplay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_bind;
      TextView tvSubtitleViewBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewBind == null) {
        break missingId;
      }

      // Lookups go top to bottom, so with both tv_subtitle_view_mul and view_subtitle_view_bottom
      // missing, the message names tv_subtitle_view_mul and the later lookups are skipped.
      id = R.id.tv_subtitle_view_mul;
      TextView tvSubtitleViewMul = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewMul == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_reply;
      TextView tvSubtitleViewReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewReply == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_reply2;
      TextView tvSubtitleViewReply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewReply2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_reply3;
      TextView tvSubtitleViewReply3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewReply3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_tap;
      TextView tvSubtitleViewTap = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleViewTap == null) {
        break missingId;
      }

      id = R.id.view_subtitle_view_bottom;
      View viewSubtitleViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitleViewBottom == null) {
        break missingId;
      }

      id = R.id.view_subtitle_view_split;
      View viewSubtitleViewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitleViewSplit == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new LayoutSubtitleBinding((ConstraintLayout) rootView, sdvSubtitleViewDisplay,
          tvSubtitleViewBind, tvSubtitleViewMul, tvSubtitleViewReply, tvSubtitleViewReply2,
          tvSubtitleViewReply3, tvSubtitleViewTap, viewSubtitleViewBottom, viewSubtitleViewSplit);
    }
    // Resolves the stored ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
